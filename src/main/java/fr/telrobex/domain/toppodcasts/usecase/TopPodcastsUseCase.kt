/*
 * Chooses the cache policy for top podcast loads and forwards the territory unchanged to the
 * repository. A normal load uses an expiring policy, while an explicit refresh passes
 * CachePolicy.Refresh.
 */
package fr.telrobex.domain.toppodcasts.usecase

import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.radio.AudioDataEntity
import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository
import javax.inject.Inject

class TopPodcastsUseCase @Inject constructor(private val topPodcastsRepository: TopPodcastsRepository) {

    suspend fun getTopPodcasts(territory: String): Result<List<AudioDataEntity>> =
        topPodcastsRepository.getTopPodcasts(territory, CachePolicy.Expires(TOP_PODCASTS_EXPIRED_DELAY))

    suspend fun refreshTopPodcasts(territory: String): Result<List<AudioDataEntity>> =
        topPodcastsRepository.getTopPodcasts(territory, CachePolicy.Refresh)

    companion object {
        // 86_400_000 equals 24 × 60 × 60 × 1000, which is one day if CachePolicy.Expires reads it
        // as milliseconds.
        private const val TOP_PODCASTS_EXPIRED_DELAY = 86_400_000L
    }
}
