/*
 * Contract for caching video universe lists by territory: save stores a list, getAll returns it
 * wrapped with cache metadata or null, and clear removes it.
 */
package fr.telrobex.data.videouniverse.datasource.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.video.VideoUniverseListEntity

interface LocalVideoUniverseListDataSource {

    fun save(
        videoUniverseListEntity: VideoUniverseListEntity,
        territory: String,
        cachePolicy: CachePolicy
    )

    fun getAll(territory: String): CacheEntry<VideoUniverseListEntity>?

    fun clear(territory: String)
}
