/*
 * Reads whether the user has given consent to one vendor through the Didomi SDK and emits it as a
 * CmpStatus. The Single waits for the SDK ready callback, then checks the vendor id against the
 * set of enabled vendor consents. Any exception, or an error reported by the SDK, resolves the
 * Single as EXEMPTED, so failures reach subscribers as that status instead of as an error.
 */
package fr.telrobex.outremer.usecase.cmp

import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.outremer.cmp.DidomiStatusConverter

import io.didomi.sdk.Didomi
import io.reactivex.Single

class GetConsentForVendorUseCase constructor(transformer: SingleTransformer<DidomiStatusConverter.CmpStatus>, private val didomi: Didomi) :
    SingleUseCase<DidomiVendor, DidomiStatusConverter.CmpStatus>(transformer) {

    override fun createSingle(input: DidomiVendor?): Single<DidomiStatusConverter.CmpStatus> {
        return Single.create { emitter ->
            try {
                didomi.onReady {
                    try {
                        // With a null input the lookup becomes contains(null);
                        // DidomiStatusConverter then turns the resulting boolean into a status.
                        emitter.onSuccess(DidomiStatusConverter.toCmpState(didomi.userStatus.vendors.consent.enabled.contains(input?.id)))
                    } catch (e: Exception) {
                        // Consent could not be read: treat the vendor as exempted
                        emitter.onSuccess(DidomiStatusConverter.CmpStatus.EXEMPTED)
                    }
                }
                // An error reported by the SDK also resolves the Single as EXEMPTED.
                didomi.onError { emitter.onSuccess(DidomiStatusConverter.CmpStatus.EXEMPTED) }
            } catch (e: Exception) {
                // Consent could not be read: treat the vendor as exempted
                emitter.onSuccess(DidomiStatusConverter.CmpStatus.EXEMPTED)
            }
        }
    }
}
