/*
 * Keeps top-podcast cache entries in memory, in a list that lasts as long as this instance. save
 * drops any existing entry for the territory before appending the new one, so getAll's find sees
 * at most one match per territory. clear drops the entry the same way, so the next getAll returns
 * null.
 */
package fr.telrobex.data.toppodcast.datasource.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.radio.AudioDataEntity
import javax.inject.Inject

class LocalTopPodcastsDataSourceImpl @Inject constructor() : LocalTopPodcastsDataSource {

    private var topPodcastsCache = mutableListOf<CacheEntry<List<AudioDataEntity>>>()

    override fun save(topPodcasts: List<AudioDataEntity>, territory: String, cachePolicy: CachePolicy) {
        val itemsFromCache = topPodcastsCache.find { it.territory == territory }
        // When no entry matches, the null passed here leaves the list unchanged.
        topPodcastsCache.remove(itemsFromCache)
        topPodcastsCache.add(CacheEntry(this::class.java.simpleName, topPodcasts, territory))
    }

    override fun getAll(territory: String): CacheEntry<List<AudioDataEntity>>? {
        return topPodcastsCache.find { it.territory == territory }
    }

    override fun clear(territory: String) {
        val itemsFromCache = topPodcastsCache.find { it.territory == territory }
        topPodcastsCache.remove(itemsFromCache)
    }
}
