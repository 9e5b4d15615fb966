/*
 * Keeps category article lists in memory as an immutable list of cache entries that is replaced as
 * a whole on every write. save and clear run under one mutex: each copies the current list, drops
 * the entry matching the territory and category, optionally appends a new one, then swaps the
 * reference. getAll and getArticleById take no lock and read whichever list reference is current
 * at the time.
 */
package fr.telrobex.data.articles.datasource.category.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.articles.ArticleEntity
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.internal.toImmutableList

class LocalCategoryArticlesDataSourceImpl @Inject constructor() : LocalCategoryArticlesDataSource {

    /**
     * Holds at most one entry per territory and category pair, because save removes any matching
     * entry before appending. Newer entries sit at the end.
     */
    private var articleEntityListCache: List<CacheEntry<List<ArticleEntity>>> = emptyList()
    private val mutex = Mutex()

    override suspend fun save(
        articleEntityList: List<ArticleEntity>,
        territory: String,
        category: String,
        cachePolicy: CachePolicy
    ) = mutex.withLock {
        // Editing a copy and assigning it afterwards keeps readers that hold the old list
        // unaffected by the change.
        val newList = articleEntityListCache.toMutableList()
        val categoryCacheEntry = articleEntityListCache.firstOrNull {
            it.territory == territory && it.key == category
        }
        categoryCacheEntry?.let { newList.remove(it) }

        newList.add(
            CacheEntry(
                territory = territory,
                key = category,
                value = articleEntityList
            )
        )
        articleEntityListCache = newList.toImmutableList()
    }

    override fun getAll(territory: String, category: String): CacheEntry<List<ArticleEntity>>? {
        return articleEntityListCache.firstOrNull {
            it.territory == territory && it.key == category
        }
    }

    override suspend fun clear(territory: String, category: String) = mutex.withLock {
        val newList = articleEntityListCache.toMutableList()
        val categoryCacheEntry = articleEntityListCache.firstOrNull {
            it.territory == territory && it.key == category
        }
        categoryCacheEntry?.let { newList.remove(it) }
        articleEntityListCache = newList.toImmutableList()
    }

    /**
     * Searches the entries in list order and returns the first article with that id, even if the
     * id appears in several categories. Returns null if no entry holds it.
     */
    override fun getArticleById(id: Long): ArticleEntity? =
        articleEntityListCache.flatMap { it.value }.firstOrNull { it.id == id }

}
