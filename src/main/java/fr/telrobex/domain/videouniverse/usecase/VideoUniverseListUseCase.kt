/*
 * Sets the cache policy for reading a territory's video universe list and passes the repository's
 * Result back unchanged. A normal read uses an Expires policy built from VIDEO_EXPIRED_DELAY,
 * while the refresh call passes Refresh.
 */
package fr.telrobex.domain.videouniverse.usecase

import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.videouniverse.repository.VideoUniverseListRepository

import javax.inject.Inject

class VideoUniverseListUseCase @Inject constructor(
    private val videoUniverseListRepository: VideoUniverseListRepository
) {

    suspend fun getVideoUniverse(
        territory: String
    ): Result<VideoUniverseListEntity> {
        // This call differs from refreshVideoUniverse only in the policy it passes, so both reach
        // the same repository method.
        return videoUniverseListRepository.getVideoUniverse(territory, CachePolicy.Expires(VIDEO_EXPIRED_DELAY))
    }

    suspend fun refreshVideoUniverse(
        territory: String
    ): Result<VideoUniverseListEntity> {
        return videoUniverseListRepository.getVideoUniverse(territory, CachePolicy.Refresh)
    }

    companion object {
        private const val VIDEO_EXPIRED_DELAY: Long = 600_000 // 10 min
    }
}
