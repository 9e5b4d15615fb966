/*
 * Resolves one vendor's consent into a CmpStatus once Didomi is ready. Every failure path emits
 * EXEMPTED rather than an error, whether it comes from the SDK error callback or from a thrown
 * exception.
 */
package fr.telrobex.presentation.usecase.cmp

import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.presentation.cmp.DidomiStatusConverter
import fr.telrobex.presentation.cmp.DidomiStatusConverter.CmpStatus
import fr.telrobex.presentation.cmp.DidomiStatusConverter.CmpStatus.EXEMPTED

import io.didomi.sdk.Didomi
import io.reactivex.Single

class GetConsentForVendorUseCase(
    transformer: SingleTransformer<CmpStatus>,
    private val didomi: Didomi
) : SingleUseCase<DidomiVendor, CmpStatus>(transformer) {

    override fun createSingle(input: DidomiVendor?): Single<CmpStatus> = Single.create() { emitter ->
        try {
            didomi.onReady {
                try {
                    // The vendor counts as consented only when its id is in the enabled vendor
                    // set; a null vendor looks up a null id.
                    emitter.onSuccess(
                        DidomiStatusConverter.toCmpState(
                            input?.id in didomi.userStatus.vendors.consent.enabled
                        )
                    )
                } catch (e: Exception) {
                    emitter.onSuccess(EXEMPTED)
                }
            }
            // If both the ready and error callbacks fire, the Single keeps only the first
            // emission.
            didomi.onError { emitter.onSuccess(EXEMPTED) }
        } catch (e: Exception) {
            emitter.onSuccess(EXEMPTED)
        }
    }
}
