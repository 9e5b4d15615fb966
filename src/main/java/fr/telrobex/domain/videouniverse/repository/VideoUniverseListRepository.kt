/*
 * Declares a suspending source for a territory's video universe list; the caller picks the
 * CachePolicy and gets back a Result wrapper.
 */
package fr.telrobex.domain.videouniverse.repository

import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.VideoUniverseListEntity

interface VideoUniverseListRepository {

    suspend fun getVideoUniverse(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<VideoUniverseListEntity>
}
