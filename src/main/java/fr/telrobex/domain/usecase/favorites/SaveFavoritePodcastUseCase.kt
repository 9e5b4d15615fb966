/*
 * Saves a podcast favorite by handing a FavoriteAudioEntity to the repository inside a Completable
 * that runs on subscription.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Completable

/**
 * Persists a favorite
 */
open class SaveFavoritePodcastUseCase(transformer: CompletableTransformer,
                                      private val favoritesRepository: FavoritesRepository
) : CompletableUseCase<FavoriteAudioEntity?>(transformer) {
    /**
     * The save happens once per subscription, not when this method is called, and errors thrown by
     * saveFavoritePodcast are delivered as Completable errors.
     */
    override fun createCompletable(input: FavoriteAudioEntity?): Completable {
        if (input != null) {
            return Completable.fromCallable { favoritesRepository.saveFavoritePodcast(input) }
        }

        // Null input is rejected before the repository is reached.
        return Completable.error { IllegalArgumentException("FavoriteVideoEntity must be provided.") }
    }
}
