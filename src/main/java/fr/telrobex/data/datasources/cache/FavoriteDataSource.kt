/*
 * Thin facade over two favorite caches. Video programs go to the video cache, keyed by an Int
 * program id, and podcasts go to the audio cache, keyed by a String id. Reads return observables
 * from those caches, while saves and removals are plain calls that return nothing.
 */
package fr.telrobex.data.datasources.cache

import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.room.AudioCache
import fr.telrobex.domain.room.VideoCache
import io.reactivex.Observable
import javax.inject.Inject

class FavoriteDataSource @Inject constructor(private val videoCache: VideoCache, private val audioCache: AudioCache) {

    fun getFavoriteVideos(): Observable<List<FavoriteVideoEntity>> = videoCache.getAll()

    fun getFavoriteAudios(): Observable<List<FavoriteAudioEntity>> = audioCache.getAll()

    fun saveFavoriteProgram(videoEntity: FavoriteVideoEntity) {
        videoCache.save(videoEntity)
    }

    fun saveFavoritePodcast(audioEntity: FavoriteAudioEntity) {
        audioCache.save(audioEntity)
    }

    fun deleteFavoriteProgram(videoEntity: FavoriteVideoEntity) {
        videoCache.remove(videoEntity)
    }

    fun deleteFavoritePodcast(audioEntity: FavoriteAudioEntity) {
        audioCache.remove(audioEntity)
    }

    fun getFavoriteVideo(programId: Int): Observable<Optional<FavoriteVideoEntity>> = videoCache.get(programId)

    fun getFavoriteAudio(podcastID: String): Observable<Optional<FavoriteAudioEntity>> = audioCache.get(podcastID)

    /**
     * Removes by id alone, for callers that lack the full entity; deleteFavoriteProgram removes by
     * entity instead.
     */
    fun removeFavoriteProgramById(programId: Int) {
        videoCache.removeFavoriteProgramById(programId)
    }

    fun removeFavoritePodcastById(podcastId: String) {
        audioCache.removeFavoritePodcastById(podcastId)
    }
}
