/*
 * Adapts VideoDao to the domain VideoCache interface, mapping entities to Room rows on writes and
 * rows back to entities on reads with the injected mappers. Lookups and deletes by id use the Int
 * programId. Writes block the calling thread. Reads are deferred in Observable.fromCallable, so
 * each subscription runs the query again.
 */
package fr.telrobex.data.db

import fr.telrobex.data.data_entities.FavoriteVideoData
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.room.VideoCache

import io.reactivex.Observable

/**
 * [VideoCache] to keep favorite videos list in database
 */
class RoomFavoriteVideoCache(
    database: FavoritesDatabase,
    private val entityToDataMapper: Mapper<FavoriteVideoEntity, FavoriteVideoData>,
    private val dataToEntityMapper: Mapper<FavoriteVideoData, FavoriteVideoEntity>
) : VideoCache {

    private val videoDao = database.videoDao

    override fun saveAll(videoEntities: List<FavoriteVideoEntity>) {
        videoDao.saveAllVideoFavorites(videoEntities.map { entityToDataMapper.mapFrom(it) })
    }

    override fun save(videoEntity: FavoriteVideoEntity) {
        videoDao.saveVideoProgram(entityToDataMapper.mapFrom(videoEntity))
    }

    override fun remove(videoEntity: FavoriteVideoEntity) {
        // Deletion is matched on the mapped row's primary key, so only that field of the entity
        // has to be correct.
        videoDao.removeFavoriteProgram(entityToDataMapper.mapFrom(videoEntity))
    }

    override fun clear() {
        videoDao.clearVideoFavorites()
    }

    override fun getAll(): Observable<List<FavoriteVideoEntity>> {
        return Observable.fromCallable { videoDao.getVideoFavorites().map { dataToEntityMapper.mapFrom(it) } }
    }

    /**
     * Wrapped in Optional because RxJava 2 Observables cannot emit null when no program matches.
     */
    override fun get(programId: Int): Observable<Optional<FavoriteVideoEntity>> {
        return Observable.fromCallable {
            val data = videoDao.getVideoFavorite(programId)
            if (data != null) {
                Optional.of(dataToEntityMapper.mapFrom(data))
            } else {
                Optional.empty()
            }
        }
    }

    override fun isEmpty(): Observable<Boolean> {
        // Fetches the whole table and checks its size; it has no separate count query.
        return Observable.fromCallable { videoDao.getVideoFavorites().isEmpty() }
    }

    override fun search(query: String): Observable<List<FavoriteVideoEntity>> {
        // Adds % on both sides, so "news" becomes "%news%" and matches "Evening News" in any of
        // the three searched columns.
        val searchQuery = "%$query%"
        return Observable.fromCallable { videoDao.searchVideoFavorite(searchQuery).map { dataToEntityMapper.mapFrom(it) } }
    }

    override fun removeFavoriteProgramById(programId: Int) {
        videoDao.removeFavoriteProgramById(programId)
    }
}
