/*
 * Records one app-launch tracking event through the tracking repository and returns a Completable
 * that is already complete. The string parameter is ignored, and the tracking call is made when
 * createCompletable is invoked, not on subscription.
 */
package fr.telrobex.domain.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.TrackingRepository

import io.reactivex.Completable

class TrackAppLaunchNumberUseCase(
        transformer: CompletableTransformer,
        private val trackingRepository: TrackingRepository
) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(params: String?): Completable {
        trackingRepository.trackNumberOfLaunchAppEvent()
        return Completable.complete()
    }

}
