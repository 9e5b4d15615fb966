/*
 * Suspending load of a territory's top podcasts under a caller-chosen CachePolicy, wrapped in
 * Result.
 */
package fr.telrobex.domain.toppodcasts.repository

import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.entities.radio.AudioDataEntity

interface TopPodcastsRepository {
    suspend fun getTopPodcasts(territory: String, cachePolicy: CachePolicy): Result<List<AudioDataEntity>>
}
