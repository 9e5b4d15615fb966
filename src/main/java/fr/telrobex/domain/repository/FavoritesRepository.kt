/*
 * Contract for favorite videos and audios: lists as streams, single-item lookups that return
 * Optional, and save, delete or remove-by-id writes. Video favorites are keyed by an Int program
 * id and audio favorites by a String podcast id. Every write returns Unit, so callers get no
 * completion or error signal from these calls.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import io.reactivex.Observable

interface FavoritesRepository {
    fun getFavoriteVideos(): Observable<List<FavoriteVideoEntity>>
    fun getFavoriteAudios(): Observable<List<FavoriteAudioEntity>>
    fun saveFavoriteProgram(videoEntity: FavoriteVideoEntity)
    fun deleteFavoriteProgram(videoEntity: FavoriteVideoEntity)
    fun removeFavoriteProgramById(programId: Int)

    fun getAudioFavoriteByID(podcastID: String): Observable<Optional<FavoriteAudioEntity>>

    fun getVideoFavoriteByID(programID: Int): Observable<Optional<FavoriteVideoEntity>>

    fun deleteFavoritePodcast(audioEntity: FavoriteAudioEntity)

    fun saveFavoritePodcast(audioEntity: FavoriteAudioEntity)

    fun removeFavoritePodcastById(podcastId: String)
}
