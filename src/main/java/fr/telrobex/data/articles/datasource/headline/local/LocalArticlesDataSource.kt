/*
 * Contract for an in-memory store of mapped headline articles keyed by territory, with whole-list
 * save, read and clear, plus lookup of a single article by id.
 */
package fr.telrobex.data.articles.datasource.headline.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.articles.ArticleEntity

interface LocalArticlesDataSource {
    fun save(articleEntityList: List<ArticleEntity>, territory: String, cachePolicy: CachePolicy)
    fun getAll(territory: String): CacheEntry<List<ArticleEntity>>?
    fun clear(territory: String)
    fun getArticleById(id: Long): ArticleEntity?
}
