/*
 * Exposes the repository's stream of other territories as an ObservableUseCase that takes no
 * input; the transformer goes to the ObservableUseCase base.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.UserDataRepository
import io.reactivex.Observable
import kotlin.Unit

open class GetOthersUseCase(transformer: ObservableTransformer<OtherTerritoriesEntity>,
                            private val repository: UserDataRepository
) : ObservableUseCase<Unit, OtherTerritoriesEntity>(transformer) {

    /**
     * The input is unused, and the repository Observable is returned unchanged, so its emissions
     * and termination are the repository's own.
     */
    override fun createObservable(input: Unit?): Observable<OtherTerritoriesEntity> {
        return repository.getOthers()
    }
}
