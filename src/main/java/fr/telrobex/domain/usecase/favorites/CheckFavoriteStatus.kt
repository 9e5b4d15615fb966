/*
 * Reports whether a favorite exists for an Int program id by querying the favorites repository and
 * turning each result into a Boolean.
 */
package fr.telrobex.domain.usecase.favorites

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.FavoritesRepository

import io.reactivex.Observable

/**
 * Tells whether a program is saved as a favorite
 */
open class CheckFavoriteStatus(transformer: ObservableTransformer<Boolean>,
                             private val favoritesRepository: FavoritesRepository
) : ObservableUseCase<Int, Boolean>(transformer) {

    /**
     * Each Optional the repository emits is mapped to its hasValue() result, so this stream emits
     * as often as the lookup stream does.
     */
    override fun createObservable(input: Int?): Observable<Boolean> {
        if (input != null) {
            return favoritesRepository.getVideoFavoriteByID(input)
                    .flatMap { Observable.just(it.hasValue()) }
        }

        // A null id yields an error stream, and the repository is never queried.
        return Observable.error { IllegalArgumentException("programId must be provided.") }
    }
}
