/*
 * Local store of favorite video entities keyed by Int program id. A lookup returns Optional, while
 * full listings, searches and the emptiness check are Observables. Saves, removals and clear
 * return Unit, so no completion is signalled.
 */
package fr.telrobex.domain.room

import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import io.reactivex.Observable

interface VideoCache {

    fun clear()

    fun get(programId: Int): Observable<Optional<FavoriteVideoEntity>>

    fun getAll(): Observable<List<FavoriteVideoEntity>>

    fun isEmpty(): Observable<Boolean>

    fun remove(videoEntity: FavoriteVideoEntity)

    fun removeFavoriteProgramById(programId: Int)

    fun save(videoEntity: FavoriteVideoEntity)

    fun saveAll(videoEntities: List<FavoriteVideoEntity>)

    fun search(query: String): Observable<List<FavoriteVideoEntity>>
}
