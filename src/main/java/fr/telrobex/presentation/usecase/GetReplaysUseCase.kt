/*
 * Loads the saved replay items from shared preferences, where SaveReplaysUseCase writes them as
 * Gson JSON under "program_replays".
 */
package fr.telrobex.presentation.usecase

import android.content.SharedPreferences

import com.google.gson.Gson

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.presentation.model.video.ReplayItems

import io.reactivex.Single

class GetReplaysUseCase(
    transformer: SingleTransformer<ReplayItems>,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SingleUseCase<String, ReplayItems>(transformer) {

    override fun createSingle(input: String?): Single<ReplayItems> {
        val replays = sharedPreferences.getString("program_replays", "{}")
        // Parsing happens when createSingle is called, not on subscription; with nothing saved,
        // the "{}" default parses to a ReplayItems with no fields set.
        return Single.just(gson.fromJson(replays, ReplayItems::class.java))
    }
}
