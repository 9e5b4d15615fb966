/*
 * Serves the video universe through the NetworkAndCacheRepository base, which is given the network
 * source, cache source and mapper. getVideoUniverse and fetchVideoUniverse go through the base's
 * getEntity and refresh. The one-shot call and every replay lookup fetch from their own network
 * sources and map the result to a domain entity.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.data.datasources.cache.CacheVideoUniverseDataSource
import fr.telrobex.data.datasources.network.GetCollectionReplaysDataSource
import fr.telrobex.data.datasources.network.GetEditorializedReplaysDataSource
import fr.telrobex.data.datasources.network.GetProgramReplaysDataSource
import fr.telrobex.data.datasources.network.NetworkVideoUniverseDataSource
import fr.telrobex.data.mappers.EditorializedReplaysMapper
import fr.telrobex.data.mappers.ProgramReplaysMapper
import fr.telrobex.data.mappers.VideoUniverseMapper
import fr.telrobex.domain.entities.video.EditorializedReplaysListEntity
import fr.telrobex.domain.entities.video.GetCollectionReplaysInputEntity
import fr.telrobex.domain.entities.video.GetProgramReplaysInputEntity
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.entities.video.ProgramReplaysEntity
import fr.telrobex.domain.entities.video.VideoUniverseListEntity
import fr.telrobex.domain.repository.VideoUniverseRepository
import fr.telrobex.domain.utils.mapWithMapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares this one instance, along with whatever state
 * the NetworkAndCacheRepository base holds.
 */
@Singleton
class VideoUniverseRepositoryImpl @Inject constructor(
    private val networkVideoUniverseDataSource: NetworkVideoUniverseDataSource,
    cacheVideoUniverseDataSource: CacheVideoUniverseDataSource,
    private val videoUniverseMapper: VideoUniverseMapper,
    private val getProgramReplaysDataSource: GetProgramReplaysDataSource,
    private val getEditorializedReplaysDataSource: GetEditorializedReplaysDataSource,
    private val getCollectionReplaysDataSource: GetCollectionReplaysDataSource,
    private val programReplaysMapper: ProgramReplaysMapper,
    private val editorializedReplaysMapper: EditorializedReplaysMapper
) : NetworkAndCacheRepository<GetVideoUniverseInputEntity, List<VideoUniverse>, VideoUniverseListEntity>(
    networkVideoUniverseDataSource,
    cacheVideoUniverseDataSource, videoUniverseMapper), VideoUniverseRepository {

    override fun getVideoUniverse(): Observable<VideoUniverseListEntity> {
        return getEntity()
    }

    /**
     * Fetches straight from the network source with the same mapper given to the base. The result
     * goes to the caller only and never passes through the base's refresh.
     */
    override fun oneShotVideoUniverse(entity: GetVideoUniverseInputEntity): Single<VideoUniverseListEntity> {
        return networkVideoUniverseDataSource.fetch(entity).mapWithMapper(videoUniverseMapper)
    }

    override fun fetchVideoUniverse(entity: GetVideoUniverseInputEntity): Completable {
        return refresh(entity)
    }

    /**
     * Each replay lookup runs a fresh fetch with no cache in between. Program and collection
     * replays share programReplaysMapper, so both return ProgramReplaysEntity.
     */
    override fun getProgramReplays(entity: GetProgramReplaysInputEntity): Single<ProgramReplaysEntity> {
        return getProgramReplaysDataSource.fetch(entity).mapWithMapper(programReplaysMapper)
    }

    /**
     * Takes the same input type as getProgramReplays but uses its own source and mapper, yielding
     * an editorialized list instead.
     */
    override fun getEditorializedProgramReplays(entity: GetProgramReplaysInputEntity): Single<EditorializedReplaysListEntity> {
        return getEditorializedReplaysDataSource.fetch(entity).mapWithMapper(editorializedReplaysMapper)
    }

    override fun getCollectionReplays(entity: GetCollectionReplaysInputEntity): Single<ProgramReplaysEntity> {
        return getCollectionReplaysDataSource.fetch(entity).mapWithMapper(programReplaysMapper)
    }

}
