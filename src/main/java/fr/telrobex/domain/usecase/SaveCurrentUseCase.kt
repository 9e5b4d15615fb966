/*
 * Records a territory identifier as the current territory in UserDataRepository, wrapped in a
 * CurrentTerritoryEntity.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.UserDataRepository
import io.reactivex.Completable

class SaveCurrentUseCase(transformer: CompletableTransformer,
                         private val userDataRepository: UserDataRepository) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // With a null input, nothing is passed to saveCurrent. The Completable below finishes
        // immediately either way, so callers cannot tell the two cases apart.
        if (input != null) {
            userDataRepository.saveCurrent(CurrentTerritoryEntity(input))
        }
        return Completable.complete()
    }
}
