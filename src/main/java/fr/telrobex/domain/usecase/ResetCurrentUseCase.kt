/*
 * Resets the current territory to the user's principal territory by reading the principal and
 * saving it as the current territory.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.UserDataRepository
import io.reactivex.Completable

class ResetCurrentUseCase(transformer: CompletableTransformer,
                          private val userDataRepository: UserDataRepository) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // The String input is ignored. flatMapCompletable runs saveCurrent for every principal the
        // repository emits. It completes only after the source completes and every save has
        // finished, and an error from either side fails the result.
        return userDataRepository.getPrincipal().flatMapCompletable { entity -> userDataRepository.saveCurrent(CurrentTerritoryEntity(entity.principalTerritory)) }
    }
}
