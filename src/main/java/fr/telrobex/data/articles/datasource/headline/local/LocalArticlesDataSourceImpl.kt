/*
 * Keeps headline articles in memory, one cache entry per territory, so repeated reads can skip the
 * network. save replaces any entry for the same territory, getAll and clear find an entry by
 * territory, and getArticleById scans the lists of every territory.
 */
package fr.telrobex.data.articles.datasource.headline.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.articles.ArticleEntity
import javax.inject.Inject

class LocalArticlesDataSourceImpl @Inject constructor() : LocalArticlesDataSource {

    /**
     * Holds at most one entry per territory because save removes the old entry before adding the
     * new one; entries stay in insertion order, so a territory that is saved again moves to the
     * end.
     */
    private val articleEntityListCache = mutableListOf<CacheEntry<List<ArticleEntity>>>()

    override fun save(articleEntityList: List<ArticleEntity>, territory: String, cachePolicy: CachePolicy) {
        articleEntityListCache.firstOrNull { it.territory == territory }?.run {
            articleEntityListCache.remove(this)
        }
        articleEntityListCache.add(
            CacheEntry(
                this::class.java.simpleName,
                articleEntityList,
                territory
            )
        )
    }

    override fun getAll(territory: String): CacheEntry<List<ArticleEntity>>? {
        return articleEntityListCache.firstOrNull { it.territory == territory }
    }

    override fun clear(territory: String) {
        articleEntityListCache.firstOrNull { it.territory == territory }?.run {
            articleEntityListCache.remove(this)
        }
    }

    /**
     * Searches every territory, not just one; if an id appears in two lists, the earlier entry
     * wins, e.g. after saving "fr" then "be" the "fr" article is returned.
     */
    override fun getArticleById(id: Long): ArticleEntity? = articleEntityListCache
        .flatMap { it.value }
        .firstOrNull { it.id == id }
}
