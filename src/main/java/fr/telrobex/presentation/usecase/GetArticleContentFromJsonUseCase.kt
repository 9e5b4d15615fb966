/*
 * Parses a JSON string into an ArticleContent with Gson and delivers it as a Single, with the
 * parsing done only when the Single is subscribed.
 */
package fr.telrobex.presentation.usecase

import com.google.gson.Gson

import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.presentation.model.ArticleContent

import io.reactivex.Single

class GetArticleContentFromJsonUseCase(
    transformer: SingleTransformer<ArticleContent>,
    private val gson: Gson
) : SingleUseCase<String, ArticleContent>(transformer) {
    override fun createSingle(input: String?): Single<ArticleContent> =
        Single.create() { emitter ->
            try {
                emitter.onSuccess(gson.fromJson(input, ArticleContent::class.java))
            } catch (e: Exception) {
                // Any parse failure becomes a new error whose message carries only the exception's
                // cause, not the original exception.
                emitter.onError(Throwable("Couldn't serialize article ${e.cause}"))
            }
        }
}
