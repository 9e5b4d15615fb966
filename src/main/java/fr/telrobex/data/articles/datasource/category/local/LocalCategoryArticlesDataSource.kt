/*
 * Defines a store of article lists where each entry is keyed by a territory and category pair. It
 * can save, read and clear one pair, and can look up a single article by id across every stored
 * list.
 */
package fr.telrobex.data.articles.datasource.category.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.articles.ArticleEntity

interface LocalCategoryArticlesDataSource {

    suspend fun save(
        articleEntityList: List<ArticleEntity>,
        territory: String,
        category: String,
        cachePolicy: CachePolicy
    )

    fun getAll(
        territory: String,
        category: String
    ): CacheEntry<List<ArticleEntity>>?

    suspend fun clear(territory: String, category: String)
    fun getArticleById(id: Long): ArticleEntity?
}
