/*
 * Contract for a cache of mapped top podcasts keyed by territory, where getAll returns null when
 * nothing is stored for it.
 */
package fr.telrobex.data.toppodcast.datasource.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.radio.AudioDataEntity

interface LocalTopPodcastsDataSource {
    fun save(topPodcasts: List<AudioDataEntity>, territory: String, cachePolicy: CachePolicy)
    fun getAll(territory: String): CacheEntry<List<AudioDataEntity>>?
    fun clear(territory: String)
}
