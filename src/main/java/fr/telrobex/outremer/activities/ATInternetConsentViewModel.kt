/*
 * Loads and saves the AT Internet privacy mode behind a switch: the loaded value is posted into
 * switchState for the screen to observe, and each toggle is sent to the set use case. Both
 * subscriptions are added to the compositeDisposable inherited from BaseViewModel.
 */
package fr.telrobex.outremer.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.telrobex.domain.usecase.GetATInternetPrivacyModeUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.outremer.base.BaseViewModel
import fr.telrobex.outremer.usecase.cmp.SetATInternetPrivacyModeUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ATInternetConsentViewModel @Inject constructor(
    private val getATInternetPrivacyModeUseCase: GetATInternetPrivacyModeUseCase,
    private val setATInternetPrivacyModeUseCase: SetATInternetPrivacyModeUseCase
) : BaseViewModel() {

    private val _switchState = MutableLiveData<Boolean>()
    val switchState: LiveData<Boolean>
        get() = _switchState

    /**
     * An error leaves switchState unchanged, so it keeps its last value, or none if nothing was
     * loaded yet.
     */
    fun getAtInternetPrivacyMode() {
        getATInternetPrivacyModeUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ atInternetPrivacyMode ->
                _switchState.postValue(atInternetPrivacyMode)
            }, { error ->
            }).disposedBy(compositeDisposable)
    }

    fun setAtInternetPrivacyMode(checked: Boolean) {
        // The Boolean is passed as text, so true becomes "true" and false becomes "false".
        setATInternetPrivacyModeUseCase.execute(checked.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //No need to do anything if set is successful
            }, { error ->
            }).disposedBy(compositeDisposable)
    }
}
