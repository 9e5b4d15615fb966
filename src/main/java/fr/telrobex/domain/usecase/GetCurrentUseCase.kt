/*
 * Exposes the repository's stream of the user's current territory without change. The class is
 * open, so it can be subclassed. GetContactUrlUseCase and GetMainDataUseCase use only its first
 * emission.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.UserDataRepository

import io.reactivex.Observable

open class GetCurrentUseCase(
    transformer: ObservableTransformer<CurrentTerritoryEntity>,
    private val repository: UserDataRepository
) : ObservableUseCase<Unit, CurrentTerritoryEntity>(transformer) {

    override fun createObservable(input: Unit?): Observable<CurrentTerritoryEntity> = repository.getCurrent()

}
