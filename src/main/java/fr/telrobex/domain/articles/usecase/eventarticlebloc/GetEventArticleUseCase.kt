/*
 * Declares a suspend lookup of articles for a territory and a tag, returning a Result.
 */
package fr.telrobex.domain.articles.usecase.eventarticlebloc

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity

interface GetEventArticleUseCase {
    suspend fun getArticles(currentTerritory: String, tag: String): Result<List<ArticleEntity>>
}
