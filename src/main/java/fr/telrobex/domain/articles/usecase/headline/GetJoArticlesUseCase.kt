/*
 * Declares a load and a refresh of articles for a territory, each a suspend call returning a
 * Result.
 */
package fr.telrobex.domain.articles.usecase.headline

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity

interface GetJoArticlesUseCase {
    suspend fun getArticles(currentTerritory: String): Result<List<ArticleEntity>>
    suspend fun refreshArticles(currentTerritory: String): Result<List<ArticleEntity>>

}
