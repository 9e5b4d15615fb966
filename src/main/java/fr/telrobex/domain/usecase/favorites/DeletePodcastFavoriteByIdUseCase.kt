/*
 * Deletes a podcast favorite identified by a String id, deferring the repository call until the
 * returned Completable is subscribed.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Completable

/**
 * Removes a podcast favorite by its id
 */
class DeletePodcastFavoriteByIdUseCase(transformer: CompletableTransformer,
                               private val favoritesRepository: FavoritesRepository
) : CompletableUseCase<String?>(transformer) {
    /**
     * fromCallable runs the removal on every subscription and discards its return value, and an
     * exception thrown there reaches subscribers as an error.
     */
    override fun createCompletable(input: String?): Completable {
        if (input != null) {
            return Completable.fromCallable { favoritesRepository.removeFavoritePodcastById(input) }
        }

        // A null id fails before the repository is touched.
        return Completable.error { IllegalArgumentException("FavoriteVideoEntity must be provided.") }
    }
}
