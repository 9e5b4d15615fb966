/*
 * Declares the contract for loading a territory's articles under a cache policy, and for a
 * non-suspending lookup of one article by id.
 */
package fr.telrobex.domain.articles.repository.headline

import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity

interface ArticlesRepository {
    suspend fun getArticles(territory: String, cachePolicy: CachePolicy): Result<List<ArticleEntity>>
    fun getArticleById(id: Long): ArticleEntity?
}
