package fr.telrobex.player.offline

import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * Gives access to the downloaded medias: their cache, read by the player for offline playback.
 */
interface FtvOfflineProvider {

    /**
     * Cache holding the downloaded medias, null when nothing can be played offline.
     */
    val cache: Cache?

    /**
     * Brings the offline database up to date with the cache.
     */
    fun updateDatabase()
}
