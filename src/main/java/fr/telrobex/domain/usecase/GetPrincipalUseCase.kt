/*
 * Exposes the repository's stream of the principal territory as an ObservableUseCase that takes no
 * input; the screen-data use cases take its first value.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.UserDataRepository
import io.reactivex.Observable
import kotlin.Unit

open class GetPrincipalUseCase(transformer: ObservableTransformer<PrincipalTerritoryEntity>,
                               private val repository: UserDataRepository) : ObservableUseCase<Unit, PrincipalTerritoryEntity>(transformer) {

    /**
     * The input is unused, and the repository Observable is returned as is, so its emissions and
     * termination come from the repository.
     */
    override fun createObservable(input: Unit?): Observable<PrincipalTerritoryEntity> {
        return repository.getPrincipal()
    }
}
