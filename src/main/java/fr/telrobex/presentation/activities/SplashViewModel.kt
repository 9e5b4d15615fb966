/*
 * Gives the splash screen its launch decisions from SharedPreferences and runs the
 * current-territory reset. isOnBoardingDone and getCurrent read preference keys synchronously.
 * resetCurrentTerritory subscribes to ResetCurrentUseCase and only logs the result.
 */
package fr.telrobex.presentation.activities

import android.content.SharedPreferences
import com.google.gson.Gson
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.usecase.ResetCurrentUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.presentation.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val resetCurrentUseCase: ResetCurrentUseCase,
    private val gson: Gson,
) : BaseViewModel() {

    /**
     * A missing key returns the default "", so onboarding counts as done only once
     * principal_territory holds a non-empty value.
     */
    fun isOnBoardingDone(): Boolean {
        return sharedPreferences.getString("principal_territory", "") != ""
    }

    /**
     * A null preference becomes "" before Gson parses it into CurrentTerritoryEntity. Only its
     * currentTerritory field is returned.
     */
    fun getCurrent(): String = gson.fromJson(
        sharedPreferences.getString("current_territory", "") ?: "",
        CurrentTerritoryEntity::class.java,
    ).currentTerritory

    fun resetCurrentTerritory() {
        // Both outcomes are observed on the main thread and only logged. The failure log prints
        // the error's cause, not the error itself. The subscription is registered in
        // compositeDisposable.
        resetCurrentUseCase.execute().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.d("resetCurrentUseCase complete") }, { Timber.e("resetCurrentUseCase failed => ${it.cause}") }).disposedBy(compositeDisposable)
    }
}
