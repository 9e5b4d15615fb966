/*
 * Passes the onboarding repository's legacy subscriptions stream through unchanged and ignores its
 * Unit input. The class is open.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.ObservableTransformer
import fr.telrobex.domain.entities.onboarding_data.LegacySubsEntity
import fr.telrobex.domain.interactor.ObservableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository

open class GetLegacySubsUseCase(
    transformer: ObservableTransformer<LegacySubsEntity>,
    private val repository: OnBoardingDataRepository
) : ObservableUseCase<Unit, LegacySubsEntity>(transformer) {

    /**
     * The return type is inferred from the repository call and must stay an Observable of
     * LegacySubsEntity to satisfy the base class.
     */
    override fun createObservable(input: Unit?) = repository.getLegacySubs()

}
