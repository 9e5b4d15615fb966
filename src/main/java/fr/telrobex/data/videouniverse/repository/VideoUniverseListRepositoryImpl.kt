/*
 * Serves a territory's video universe list by choosing between the local cache and the network
 * according to the CachePolicy. Expires returns the cached entry while it is still fresh and
 * otherwise fetches, while Refresh always fetches. A successful fetch is mapped to the domain
 * entity and saved locally. A failed fetch clears that territory's cache and returns only the
 * failure message.
 */
package fr.telrobex.data.videouniverse.repository

import fr.telrobex.data.mappers.VideoUniverseMapper
import fr.telrobex.data.videouniverse.datasource.local.LocalVideoUniverseListDataSource
import fr.telrobex.data.videouniverse.datasource.remote.RemoteVideoUniverseListDataSource
import fr.telrobex.domain.cache.CachePolicy
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.videouniverse.repository.VideoUniverseListRepository
import javax.inject.Inject

class VideoUniverseListRepositoryImpl @Inject constructor(
    private val remoteVideoUniverseListDataSource: RemoteVideoUniverseListDataSource,
    private val localVideoUniverseListDataSource: LocalVideoUniverseListDataSource,
    private val videoUniverseMapper: VideoUniverseMapper
) : VideoUniverseListRepository {

    override suspend fun getVideoUniverse(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<VideoUniverseListEntity> {
        return when (cachePolicy) {
            is CachePolicy.Expires -> getExpiresArticles(territory, cachePolicy)
            CachePolicy.Refresh -> getRemoteVideosAndCache(territory, cachePolicy)
        }
    }

    private suspend fun getExpiresArticles(
        territory: String,
        cachePolicy: CachePolicy.Expires
    ): Result<VideoUniverseListEntity> {
        localVideoUniverseListDataSource.getAll(territory)?.let {
            // The entry is fresh while createdAt plus expireDelay is still later than now: with
            // createdAt 1000 and a delay of 500, it is served until the clock reaches 1500.
            if (it.createdAt + cachePolicy.expireDelay > System.currentTimeMillis()) {
                return Success(it.value)
            }
        }
        // A missing or expired entry falls through to the network fetch.
        return getRemoteVideosAndCache(territory, cachePolicy)
    }

    private suspend fun getRemoteVideosAndCache(
        territory: String,
        cachePolicy: CachePolicy
    ): Result<VideoUniverseListEntity> {
        return when (val result = remoteVideoUniverseListDataSource.getVideoUniverse(territory)) {
            is Success -> {
                val videosEntity = videoUniverseMapper.mapFrom(result.value)
                // The mapped list replaces any earlier entry for this territory, so the next
                // Expires check measures age from this new entry.
                localVideoUniverseListDataSource.save(videosEntity, territory, cachePolicy)
                Success(videosEntity)
            }
            is Failure -> {
                // A failure also discards a cached list that might still be valid, so later
                // Expires calls go to the network until a fetch succeeds.
                localVideoUniverseListDataSource.clear(territory)
                Failure(result.message)
            }
        }
    }
}
