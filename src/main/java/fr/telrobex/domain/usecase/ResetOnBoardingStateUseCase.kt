/*
 * Clears all six kinds of stored onboarding state in OnBoardingDataRepository and then reports
 * completion.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.OnBoardingDataRepository
import io.reactivex.Completable

class ResetOnBoardingStateUseCase(transformer: CompletableTransformer,
                                  private val onBoardingDataRepository: OnBoardingDataRepository) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // The clears run in this order as soon as createCompletable is called, not when the
        // returned Completable is subscribed. The input is ignored.
        onBoardingDataRepository.clearAddedOthers()
        onBoardingDataRepository.clearAddedPrincipal()
        onBoardingDataRepository.clearDisabledNotifications()
        onBoardingDataRepository.clearDisabledOthers()
        onBoardingDataRepository.clearNotifications()
        onBoardingDataRepository.clearOthers()
        // The Completable completes at once, whatever the clear calls did.
        return Completable.complete()
    }
}
