/*
 * On every run it removes the epg_prompt, radio_prompt_first_run and video_prompt_first_run flags.
 * It then reports whether the favourites prompt should show, based on favoris_prompt_first_run,
 * which defaults to true, and sets that flag to false once it has read true. The Boolean input is
 * not used.
 */
package fr.telrobex.domain.usecase

import android.content.SharedPreferences

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase

import io.reactivex.Single

class ShouldDisplayPromptUseCase(
    transformer: SingleTransformer<Boolean>,
    private val sharedPreferences: SharedPreferences
) : SingleUseCase<Boolean, Boolean>(transformer) {

    override fun createSingle(input: Boolean?) = Single.create<Boolean> { emitter ->
        try {
            // Removing epg_prompt means ShouldDisplayEPGPromptUseCase reads its default of true
            // again on its next run.
            sharedPreferences.edit().remove("epg_prompt").apply()
            sharedPreferences.edit().remove("radio_prompt_first_run").apply()
            sharedPreferences.edit().remove("video_prompt_first_run").apply()
            val shouldDisplayPrompt = sharedPreferences.getBoolean("favoris_prompt_first_run", true)
            if (shouldDisplayPrompt) {
                sharedPreferences.edit().putBoolean("favoris_prompt_first_run", false).apply()
            }
            emitter.onSuccess(shouldDisplayPrompt)
        } catch (e: Exception) {
            // Any exception thrown while reading or editing the preferences reaches the subscriber
            // through onError.
            emitter.onError(e)
        }
    }
}
