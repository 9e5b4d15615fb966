/*
 * Serves top podcasts for a territory by combining the remote source, the mapper and the local
 * cache according to a CachePolicy. Refresh always goes to the network. Expires first tries the
 * cached entry and falls back to the network when it is missing or stale. A successful fetch
 * overwrites the territory's cache with the mapped list. A failed fetch removes that entry, so the
 * next Expires call fetches again.
 */
package fr.telrobex.data.toppodcast.repository

import fr.telrobex.data.toppodcast.datasource.local.LocalTopPodcastsDataSource
import fr.telrobex.data.toppodcast.datasource.remote.RemoteTopPodcastsDataSource
import fr.telrobex.data.toppodcast.mapper.PodcastsMapper
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.radio.AudioDataEntity
import fr.telrobex.domain.toppodcasts.repository.TopPodcastsRepository
import javax.inject.Inject

class TopPodcastsRepositoryImpl @Inject constructor(
    private val remoteTopPodcastsDataSource: RemoteTopPodcastsDataSource,
    private val localTopPodcastsDataSource: LocalTopPodcastsDataSource,
    private val podcastsMapper: PodcastsMapper
) : TopPodcastsRepository {

    override suspend fun getTopPodcasts(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<List<AudioDataEntity>> {
        return when (cachePolicy) {
            CachePolicy.Refresh ->
                getRemoteTopPodcastsAndCache(territory, cachePolicy)

            is CachePolicy.Expires ->
                getExpiresTopPodcasts(territory, cachePolicy)
        }
    }

    private suspend fun getExpiresTopPodcasts(
        territory: String,
        cachePolicy: CachePolicy.Expires
    ): Result<List<AudioDataEntity>> {
        val topPodcasts = localTopPodcastsDataSource.getAll(territory)
        // Cached entry is served only while it has not expired
        return if (topPodcasts != null && topPodcasts.createdAt + cachePolicy.expireDelay > System.currentTimeMillis()) {
            Success(topPodcasts.value)
        } else {
            getRemoteTopPodcastsAndCache(territory, cachePolicy)
        }
    }

    private suspend fun getRemoteTopPodcastsAndCache(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<List<AudioDataEntity>> {
        return when(val resultTopPodcastsRemote = remoteTopPodcastsDataSource.getTopPodcasts(territory)) {
            is Success -> {
                val topPodcasts = podcastsMapper.mapFrom(resultTopPodcastsRemote.value)
                localTopPodcastsDataSource.save(
                    topPodcasts,
                    territory,
                    cachePolicy
                )
                Success(topPodcasts)
            }
            is Failure -> {
                // The old entry is dropped rather than kept as a fallback, and only the failure
                // message is passed on.
                localTopPodcastsDataSource.clear(territory)
                Failure(resultTopPodcastsRemote.message)
            }
        }
    }
}
