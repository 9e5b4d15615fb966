/*
 * Looks up a video favorite by Int id and relays the repository's Optional results unchanged, so
 * callers decide what an empty Optional means.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteVideoEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Observable

/**
 * Retrieves a video favorite by its id
 */
open class GetVideoFavoriteUseCase(transformer: ObservableTransformer<Optional<FavoriteVideoEntity>>,
                                   private val favoritesRepository: FavoritesRepository
) : ObservableUseCase<Int, Optional<FavoriteVideoEntity>>(transformer) {

    /**
     * This shares its query with CheckFavoriteStatus but keeps the whole Optional instead of
     * mapping it to hasValue(). The flatMap only re-wraps each item.
     */
    override fun createObservable(input: Int?): Observable<Optional<FavoriteVideoEntity>> {
        if (input != null) {
            return favoritesRepository.getVideoFavoriteByID(input)
                    .flatMap { Observable.just(it) }
        }

        // A null id errors immediately, and the repository is not queried.
        return Observable.error { IllegalArgumentException("programId must be provided.") }
    }
}
