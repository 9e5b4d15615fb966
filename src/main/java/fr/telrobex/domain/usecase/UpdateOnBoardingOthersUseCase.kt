/*
 * Saves the state of the onboarding others screen. The others list, the added others and the
 * disabled others are each written to their own store in the onboarding repository, in that order.
 * A null input skips all three writes, and the returned Completable completes either way.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.entities.onboarding_data.AddedOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.DisabledOthersOnBoardingEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersScreenDataEntity
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository

import io.reactivex.Completable

class UpdateOnBoardingOthersUseCase(
    transformer: CompletableTransformer,
    private val onBoardingDataRepository: OnBoardingDataRepository
) : CompletableUseCase<OnBoardingOthersScreenDataEntity>(transformer) {


    override fun createCompletable(input: OnBoardingOthersScreenDataEntity?): Completable {
        input?.let {

            // Each write wraps one list field of the screen data in a new entity. The lists are
            // passed as they are, with no sorting or tag conversion.
            onBoardingDataRepository.saveOthers(
                OnBoardingOthersEntity(it.others)
            )

            onBoardingDataRepository.saveAddedOthers(
                AddedOthersOnBoardingEntity(it.addedOthers)
            )

            onBoardingDataRepository.saveDisabledOthers(
                DisabledOthersOnBoardingEntity(it.disabledOthers)
            )
        }
        return Completable.complete()
    }
}
