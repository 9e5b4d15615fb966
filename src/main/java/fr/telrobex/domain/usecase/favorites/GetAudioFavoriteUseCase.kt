/*
 * Looks up an audio favorite by String id and passes the repository's Optional results through
 * unchanged, leaving callers to check whether the Optional holds a value.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.Optional
import fr.telrobex.domain.entities.favorites.FavoriteAudioEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Observable

/**
 * Retrieves an audio favorite by its id
 */
open class GetAudioFavoriteUseCase(transformer: ObservableTransformer<Optional<FavoriteAudioEntity>>,
                                   private val favoritesRepository: FavoritesRepository
) : ObservableUseCase<String, Optional<FavoriteAudioEntity>>(transformer) {

    /**
     * The flatMap into a single-item Observable re-emits each Optional as it is. Unlike
     * CheckFavoriteStatus, the value is not reduced to a Boolean, so callers can read the entity
     * itself.
     */
    override fun createObservable(input: String?): Observable<Optional<FavoriteAudioEntity>> {
        if (input != null) {
            return favoritesRepository.getAudioFavoriteByID(input)
                    .flatMap { Observable.just(it) }
        }

        // A null id errors with IllegalArgumentException before any repository query.
        return Observable.error { IllegalArgumentException("programId must be provided.") }
    }
}
