/*
 * Reports whether the EPG prompt should be shown, using the epg_prompt preference, which defaults
 * to true. The first time it reports true it sets the flag to false, so later calls get false.
 */
package fr.telrobex.domain.usecase

import android.content.SharedPreferences

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase

import io.reactivex.Single

import kotlin.Unit

class ShouldDisplayEPGPromptUseCase(
    transformer: SingleTransformer<Boolean>,
    private val sharedPreferences: SharedPreferences
) : SingleUseCase<Unit, Boolean>(transformer) {

    override fun createSingle(input: Unit?) = Single.create<Boolean> { emitter ->
        try {
            val shouldDisplayPrompt = sharedPreferences.getBoolean("epg_prompt", true)
            if (shouldDisplayPrompt) {
                // apply writes to disk asynchronously, but the in-memory value changes at once, so
                // a call made right after this one already reads false.
                sharedPreferences.edit().putBoolean("epg_prompt", false).apply()
            }
            emitter.onSuccess(shouldDisplayPrompt)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
