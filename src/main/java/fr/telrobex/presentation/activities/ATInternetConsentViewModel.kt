/*
 * Holds the state of the AT Internet privacy switch. getAtInternetPrivacyMode reads the mode
 * through a use case and publishes it on switchState, and setAtInternetPrivacyMode saves a new
 * value. Both subscriptions go into the compositeDisposable from BaseViewModel.
 */
package fr.telrobex.presentation.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import fr.telrobex.presentation.usecase.cmp.SetATInternetPrivacyModeUseCase

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ATInternetConsentViewModel @Inject constructor(
    private val getATInternetPrivacyModeUseCase: GetATInternetPrivacyModeUseCase,
    private val setATInternetPrivacyModeUseCase: SetATInternetPrivacyModeUseCase
): BaseViewModel() {

    /**
     * Only this class writes the backing field, and the screen reads it through switchState.
     */
    private val _switchState: MutableLiveData<Boolean> = MutableLiveData()
    val switchState: LiveData<Boolean> = _switchState

    fun getAtInternetPrivacyMode() {
        // Errors are swallowed, so after a failed read switchState keeps its previous value, or
        // has none if no read has succeeded.
        getATInternetPrivacyModeUseCase
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _switchState.postValue(it) },
                { }
            ).disposedBy(compositeDisposable)
    }

    fun setAtInternetPrivacyMode(checked: Boolean) {
        // The Boolean is sent in its string form, "true" or "false"; success and failure are both
        // ignored, so the switch is not reverted if saving fails.
        setATInternetPrivacyModeUseCase
            .execute(checked.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { }
            ).disposedBy(compositeDisposable)
    }
}
