/*
 * Reads the stored analytics opt-out flag from shared preferences and emits it as a Boolean
 * through a Single.
 */
package fr.telrobex.domain.usecase

import android.content.SharedPreferences

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase

import io.reactivex.Single

class GetATInternetPrivacyModeUseCase(
        transformer: SingleTransformer<Boolean>,
        private val sharedPreferences: SharedPreferences
    ) : SingleUseCase<Unit, Boolean>(transformer) {

    override fun createSingle(input: Unit?): Single<Boolean> {
        return Single.create { emitter ->
            try {
                // The flag is stored as text. toBoolean gives true only for "true", ignoring case,
                // so any other text, or the "false" default when the key is absent, gives false.
                sharedPreferences.getString("optout_at", "false")?.let {
                    emitter.onSuccess(it.toBoolean())
                }
            } catch (e: Exception) {
                // A read failure, such as a ClassCastException when the key holds a non-string
                // value, reaches the subscriber as onError.
                emitter.onError(e)
            }
        }
    }
}
