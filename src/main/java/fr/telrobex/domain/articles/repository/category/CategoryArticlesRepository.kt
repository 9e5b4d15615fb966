/*
 * Declares the contract for loading articles by territory and category under a cache policy, and
 * for looking up a single article by id.
 */
package fr.telrobex.domain.articles.repository.category

import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.articles.ArticleEntity

interface CategoryArticlesRepository {
    suspend fun getArticlesByCategory(
        territory: String,
        category: String,
        cachePolicy: CachePolicy
    ): Result<List<ArticleEntity>>

    fun getArticleById(id: Long): ArticleEntity?
}
