/*
 * Saves the given string as the principal territory through the user data repository, then returns
 * a Completable that is already complete.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.UserDataRepository

import io.reactivex.Completable

class SavePrincipalUseCase(
    transformer: CompletableTransformer,
    private val userDataRepository: UserDataRepository
) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        input?.let {
            userDataRepository.savePrincipal(
                PrincipalTerritoryEntity(
                    it
                )
            )
        }
        // savePrincipal is called while the Completable is being built, before anyone subscribes.
        // A null input skips the save, and the result still completes.
        return Completable.complete()

    }

}
