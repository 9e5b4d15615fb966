/*
 * Sends a tracking event to the repository and returns an already completed Completable.
 */
package fr.telrobex.domain.tracking.usecase

import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.domain.repository.TrackingRepository
import fr.telrobex.domain.tracking.entities.TrackingEntity

import io.reactivex.Completable

import javax.inject.Inject

class WebViewTrackingUseCase @Inject constructor(
    completableTransformer: CompletableTransformer,
    private val repository: TrackingRepository
) : CompletableUseCase<TrackingEntity>(completableTransformer) {

    override fun createCompletable(input: TrackingEntity?): Completable {
        // sendEvent runs while the Completable is being built, before anyone subscribes. A null
        // input sends nothing and still completes.
        input?.let {
            repository.sendEvent(it)
        }
        return Completable.complete()
    }
}
