/*
 * Saves a list of other territory identifiers to UserDataRepository, wrapped as an
 * OtherTerritoriesEntity.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.UserDataRepository
import io.reactivex.Completable

class SaveOthersUseCase(transformer: CompletableTransformer,
                        private val userDataRepository: UserDataRepository) : CompletableUseCase<List<String>?>(transformer) {

    override fun createCompletable(input: List<String>?): Completable {
        // Only null is rejected: an empty list passes this check and is saved as an empty
        // OtherTerritoriesEntity.
        if (input != null) {
            userDataRepository.saveOthers(OtherTerritoriesEntity(input))
            return Completable.complete()
        }
        // A null input yields a failing Completable carrying a plain Throwable with the message
        // "empty input", so subscribers must handle onError.
        return Completable.error(Throwable("empty input"))
    }
}
