/*
 * Combines the favorite video list and the favorite audio list from the repository into one
 * FavoritesEntity for each paired emission. Both repository streams are obtained first and then
 * joined with zip, so a result appears only after both sources have emitted.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.entities.user_data.FavoritesEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Retrieve all favorites
 */
open class GetFavoritesUseCase(transformer: ObservableTransformer<FavoritesEntity>,
                               private val favoritesRepository: FavoritesRepository
) : ObservableUseCase<Unit, FavoritesEntity>(transformer) {

    /**
     * The input is ignored, so Unit or null both work.
     */
    override fun createObservable(input: Unit?): Observable<FavoritesEntity> {
        val favoriteVideos = favoritesRepository.getFavoriteVideos()
        val favoriteAudios = favoritesRepository.getFavoriteAudios()

        // zip pairs emissions by position. If videos emit two lists and audios emit one, a single
        // FavoritesEntity is built from the first list of each, and the second video list waits
        // for another audio emission. An error from either source ends the combined stream.
        return Observable.zip(favoriteVideos, favoriteAudios,
                BiFunction<List<FavoriteVideoEntity>, List<FavoriteAudioEntity>, FavoritesEntity> { favoritePrograms: List<FavoriteVideoEntity>, favoritePodcasts: List<FavoriteAudioEntity> ->
                    FavoritesEntity(
                            favoritePrograms = favoritePrograms,
                            favoritePodcasts = favoritePodcasts)
                })
    }
}
