/*
 * Stores the principal territory chosen during onboarding as an AddedPrincipalOnBoardingEntity
 * built from the input string.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.onboarding_data.AddedPrincipalOnBoardingEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository
import io.reactivex.Completable

class SaveAddedPrincipalUseCase(transformer: CompletableTransformer,
                                private val onBoardingDataRepository: OnBoardingDataRepository) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // A null input skips the save call entirely. A non-null input is passed to the repository
        // directly inside createCompletable rather than at subscription.
        if (input != null) {
            onBoardingDataRepository.saveAddedPrincipal(AddedPrincipalOnBoardingEntity(input))
        }
        // Completion is reported immediately in both the null and the non-null case.
        return Completable.complete()
    }
}
