/*
 * Reads launch state from shared preferences and starts the reset of the current territory.
 * Onboarding counts as done when the "principal_territory" string is stored and not empty; the
 * "current_territory" string holds JSON that Gson turns into a CurrentTerritoryEntity.
 */
package fr.telrobex.outremer.activities

import android.content.SharedPreferences
import com.google.gson.Gson
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.usecase.ResetCurrentUseCase
import fr.telrobex.domain.utils.disposedBy
import fr.telrobex.outremer.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val resetCurrentUseCase: ResetCurrentUseCase,
    private val gson: Gson,
) : BaseViewModel() {

    fun isOnBoardingDone(): Boolean {
        // A missing key yields the default "", so a fresh install returns false.
        return sharedPreferences.getString("principal_territory", "") != ""
    }

    fun getCurrent(): String {
        val gsonCurrentTerritory = sharedPreferences.getString("current_territory", "") ?: ""
        return gson.fromJson(gsonCurrentTerritory, CurrentTerritoryEntity::class.java).currentTerritory
    }

    fun resetCurrentTerritory() {
        // The reset runs asynchronously; its result is observed on the main thread, only logged,
        // and the subscription is handed to compositeDisposable.
        resetCurrentUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("resetCurrentUseCase complete")
            },
                { error -> Timber.e("resetCurrentUseCase failed => ${error.cause}") }
            ).disposedBy(compositeDisposable)
    }
}
