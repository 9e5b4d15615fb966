/*
 * Exposes the favorite videos and favorite audios held by the cache data source, passing every
 * call straight through without changing it. Reads return RxJava Observables, so callers get the
 * lists or single lookups as the source emits them. Saves, deletes and removals are plain calls
 * that return nothing, so this class gives the caller no completion or error signal. Videos are
 * keyed by an Int program id and audios by a String podcast id.
 */
package fr.telrobex.data.repositories

import fr.telrobex.data.datasources.cache.FavoriteDataSource
import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.repository.FavoritesRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Carries no scope annotation of its own, unlike the other repositories here.
 */
class FavoriteRepositoryImpl @Inject constructor(
    private val favoriteDataSource: FavoriteDataSource
) : FavoritesRepository {

    override fun getFavoriteVideos(): Observable<List<FavoriteVideoEntity>> {
        return favoriteDataSource.getFavoriteVideos()
    }

    override fun getFavoriteAudios(): Observable<List<FavoriteAudioEntity>> {
        return favoriteDataSource.getFavoriteAudios()
    }

    override fun saveFavoriteProgram(videoEntity: FavoriteVideoEntity) {
        favoriteDataSource.saveFavoriteProgram(videoEntity)
    }

    override fun saveFavoritePodcast(audioEntity: FavoriteAudioEntity) {
        favoriteDataSource.saveFavoritePodcast(audioEntity)
    }

    override fun deleteFavoriteProgram(videoEntity: FavoriteVideoEntity) {
        favoriteDataSource.deleteFavoriteProgram(videoEntity)
    }

    override fun deleteFavoritePodcast(audioEntity: FavoriteAudioEntity) {
        favoriteDataSource.deleteFavoritePodcast(audioEntity)
    }

    /**
     * Wraps the result in Optional so that a missing favorite can be emitted as an empty value. It
     * delegates to getFavoriteVideo, which uses a different name.
     */
    override fun getVideoFavoriteByID(programID: Int): Observable<Optional<FavoriteVideoEntity>> {
        return favoriteDataSource.getFavoriteVideo(programID)
    }

    override fun getAudioFavoriteByID(podcastID: String): Observable<Optional<FavoriteAudioEntity>> {
        return favoriteDataSource.getFavoriteAudio(podcastID)
    }

    /**
     * Removes by id alone, while deleteFavoriteProgram takes the whole entity. Neither method
     * checks here whether the favorite exists.
     */
    override fun removeFavoriteProgramById(programId: Int) {
        favoriteDataSource.removeFavoriteProgramById(programId)
    }

    override fun removeFavoritePodcastById(podcastId: String) {
        favoriteDataSource.removeFavoritePodcastById(podcastId)
    }
}
