/*
 * Exposes the onboarding repository's others stream unchanged as an open use case that takes no
 * input. GetOnBoardingNotificationsScreenDataUseCase reads that same repository method directly
 * rather than through this class.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.onboarding_data.OnBoardingOthersEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository

open class GetOnBoardingOthersUseCase(
    transformer: ObservableTransformer<OnBoardingOthersEntity>,
    private val onBoardingDataRepository: OnBoardingDataRepository
) : ObservableUseCase<Unit, OnBoardingOthersEntity>(transformer) {

    override fun createObservable(input: Unit?) = onBoardingDataRepository.getOthers()

}
