/*
 * Adapts AudioDao to the domain AudioCache interface, using the two injected mappers to turn
 * entities into Room rows on writes and back on reads. Writes run at once on the calling thread.
 * Reads are wrapped in Observable.fromCallable, so the query runs only on subscription and emits
 * one result.
 */
package fr.telrobex.data.db

import fr.telrobex.data.data_entities.FavoriteAudioData
import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.room.AudioCache

import io.reactivex.Observable

/**
 * [AudioCache] to keep favorite audio list in a database
 */
class RoomFavoriteAudioCache(
    database: FavoritesDatabase,
    private val entityToDataMapper: Mapper<FavoriteAudioEntity, FavoriteAudioData>,
    private val dataToEntityMapper: Mapper<FavoriteAudioData, FavoriteAudioEntity>
) : AudioCache {

    private val dao = database.audioDao

    override fun saveAll(audioEntities: List<FavoriteAudioEntity>) {
        dao.saveAllAudioFavorites(audioEntities.map { entityToDataMapper.mapFrom(it) })
    }

    override fun save(audioEntity: FavoriteAudioEntity) {
        dao.saveAudioFavorite(entityToDataMapper.mapFrom(audioEntity))
    }

    override fun remove(audioEntity: FavoriteAudioEntity) {
        // The mapped row only needs the right primary key for Room's delete to find it.
        dao.removeAudioFavorite(entityToDataMapper.mapFrom(audioEntity))
    }

    override fun clear() {
        dao.clearAudioFavorites()
    }

    override fun getAll(): Observable<List<FavoriteAudioEntity>> {
        return Observable.fromCallable { dao.getAudioFavorites().map { dataToEntityMapper.mapFrom(it) } }
    }

    /**
     * RxJava 2 cannot emit null, so a missing podcastId becomes Optional.empty() instead of the
     * DAO's null.
     */
    override fun get(podcastId: String): Observable<Optional<FavoriteAudioEntity>> {
        return Observable.fromCallable {
            val data = dao.getAudioFavorite(podcastId)
            if (data != null) {
                Optional.of(dataToEntityMapper.mapFrom(data))
            } else {
                Optional.empty()
            }
        }
    }

    override fun isEmpty(): Observable<Boolean> {
        // Loads every row just to test the list, so the cost grows with the number of favorites.
        return Observable.fromCallable { dao.getAudioFavorites().isEmpty() }
    }

    override fun search(query: String): Observable<List<FavoriteAudioEntity>> {
        // Wraps the text so it matches anywhere in title, category or channel; "jazz" becomes
        // "%jazz%" and matches "Late Jazz Hour", since SQLite LIKE ignores ASCII case.
        val searchQuery = "%$query%"
        return Observable.fromCallable { dao.searchAudioFavorite(searchQuery).map { dataToEntityMapper.mapFrom(it) } }
    }

    override fun removeFavoritePodcastById(podcastId: String) {
        dao.removeAudioFavoriteById(podcastId)
    }
}
