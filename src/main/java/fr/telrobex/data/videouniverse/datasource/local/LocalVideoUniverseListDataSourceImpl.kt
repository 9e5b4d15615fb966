/*
 * Keeps video universe lists in memory, wrapped in CacheEntry objects in a list, with at most one
 * entry per territory.
 */
package fr.telrobex.data.videouniverse.datasource.local

import fr.telrobex.data.cache.model.CacheEntry
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import javax.inject.Inject

class LocalVideoUniverseListDataSourceImpl @Inject constructor() : LocalVideoUniverseListDataSource {

    /**
     * This list has no synchronization; save removes any matching territory before adding, which
     * keeps one entry per territory.
     */
    private var videoUniverseListEntityCache: MutableList<CacheEntry<VideoUniverseListEntity>> = ArrayList()

    override fun save(
        videoUniverseListEntity: VideoUniverseListEntity,
        territory: String,
        cachePolicy: CachePolicy
    ) {
        // The old entry is removed first because getAll returns the first match, so a leftover
        // entry would hide the new one.
        val oldValue =
            videoUniverseListEntityCache.firstOrNull { it.territory == territory }
        oldValue?.let {
            videoUniverseListEntityCache.remove(oldValue)
        }
        // cachePolicy is not stored; the entry keeps this class's simple name, the value and the
        // territory.
        videoUniverseListEntityCache.add(
            CacheEntry(
                this.javaClass.simpleName,
                videoUniverseListEntity,
                territory
            )
        )
    }

    override fun getAll(territory: String): CacheEntry<VideoUniverseListEntity>? {
        return videoUniverseListEntityCache.firstOrNull { it.territory == territory }
    }

    /**
     * Does nothing when no entry matches the territory.
     */
    override fun clear(territory: String) {
        val oldValue =
            videoUniverseListEntityCache.firstOrNull { it.territory == territory }
        oldValue?.let {
            videoUniverseListEntityCache.remove(oldValue)
        }
    }
}
