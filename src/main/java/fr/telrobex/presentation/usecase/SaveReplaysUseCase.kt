/*
 * Serializes replay items to JSON and stores them under "program_replays", the key that
 * GetReplaysUseCase reads back.
 */
package fr.telrobex.presentation.usecase

import android.content.SharedPreferences

import com.google.gson.Gson

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.presentation.model.video.ReplayItems

import io.reactivex.Completable

class SaveReplaysUseCase(
    transformer: CompletableTransformer,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : CompletableUseCase<ReplayItems>(transformer) {
    override fun createCompletable(input: ReplayItems?): Completable {
        // A null input leaves the stored value untouched, and the Completable still completes.
        if (input != null) {
            val json = gson.toJson(input)
            // apply() commits to disk asynchronously, and the write happens when createCompletable
            // runs rather than on subscription.
            sharedPreferences.edit().putString("program_replays", json).apply()
        }
        return Completable.complete()
    }
}
