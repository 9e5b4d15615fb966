/*
 * Deletes a program favorite identified by an Int id through the favorites repository, wrapped in
 * a lazily run Completable.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Completable

/**
 * Removes a program favorite by its id
 */
class DeleteProgramFavoriteByIdUseCase(transformer: CompletableTransformer,
                                      private val favoritesRepository: FavoritesRepository
) : CompletableUseCase<Int?>(transformer) {
    /**
     * On subscription the id goes straight to removeFavoriteProgramById. Any exception that call
     * throws becomes the Completable's error, and its return value is discarded.
     */
    override fun createCompletable(input: Int?): Completable {
        if (input != null) {
            return Completable.fromCallable { favoritesRepository.removeFavoriteProgramById(input) }
        }

        // A null id errors out without a repository call.
        return Completable.error { IllegalArgumentException("FavoriteVideoEntity must be provided.") }
    }
}
