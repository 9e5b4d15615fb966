/*
 * Local store of favorite audio entities keyed by String podcast id. A lookup returns Optional,
 * while full listings, searches and the emptiness check are Observables. Writes and clear return
 * Unit and report no completion.
 */
package fr.telrobex.domain.room

import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import io.reactivex.Observable

interface AudioCache {

    fun clear()

    fun get(podcastId: String): Observable<Optional<FavoriteAudioEntity>>

    fun getAll(): Observable<List<FavoriteAudioEntity>>

    fun isEmpty(): Observable<Boolean>

    fun remove(audioEntity: FavoriteAudioEntity)

    fun removeFavoritePodcastById(podcastId: String)

    fun save(audioEntity: FavoriteAudioEntity)

    fun saveAll(audioEntities: List<FavoriteAudioEntity>)

    fun search(query: String): Observable<List<FavoriteAudioEntity>>
}
