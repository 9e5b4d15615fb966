/*
 * Builds the FtvConsent snapshot used by player tracking from the Didomi SDK state and the TC
 * string stored in shared preferences. createSingle first checks that Didomi is ready. It then
 * reads the TC string and maps each of three vendors' consent to ENABLED or EXEMPTED. The TC
 * string is combined with the purpose-based switch from getConsentSwitch. If Didomi is not ready,
 * or any step throws, the Single ends with an error instead.
 */
package fr.telrobex.presentation.usecase

import android.content.SharedPreferences

import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.commons.SingleTransformer
import fr.telrobex.domain.interactor.SingleUseCase
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentState
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentSwitch

import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.reactivex.Single

import timber.log.Timber

class GetFtvConsentUseCase(
    transformer: SingleTransformer<FtvConsent>,
    private val didomi: Didomi,
    private val sharedPreferences: SharedPreferences
) : SingleUseCase<Unit, FtvConsent>(transformer) {

    private fun getConsentSwitch(): ConsentSwitch {
        val cs: ConsentSwitch
        try {
            // An enabled CONSENT_SWITCH_TAG purpose maps to OPT_IN; any other state maps to
            // OPT_OUT.
            cs = if (didomi.userStatus.purposes.global.enabled.contains(CONSENT_SWITCH_TAG)) {
                ConsentSwitch.OPT_IN
            } else {
                ConsentSwitch.OPT_OUT
            }
        } catch (e: DidomiNotReadyException) {
            // The exception is logged and the switch falls back to OPT_OUT, so callers still get a
            // value before Didomi is ready.
            Timber.e(e.toString())
            return ConsentSwitch.OPT_OUT
        }
        return cs
    }

    override fun createSingle(input: Unit?): Single<FtvConsent> =
        Single.create { emitter ->
            try {
                // Success is emitted only inside this branch.
                if (didomi.isReady) {
                    // When no entry is stored, the default empty string is used, and a
                    // FreeWheelConsent is still built from it.
                    val tcString = sharedPreferences.getString(KEY_FREEWHEEL, "")
                    // Each vendor is ENABLED only when its id is in Didomi's enabled consent set;
                    // refused or missing consent both give EXEMPTED.
                    val estatState =
                        if (didomi.userStatus.vendors.consent.enabled.contains(DidomiVendor.ESTAT.id))
                            ConsentState.ENABLED else ConsentState.EXEMPTED
                    val youboraState =
                        if (didomi.userStatus.vendors.consent.enabled.contains(DidomiVendor.YOUBORA.id))
                            ConsentState.ENABLED else ConsentState.EXEMPTED
                    val atInternetState =
                        if (didomi.userStatus.vendors.consent.enabled.contains(DidomiVendor.AT_INTERNET.id))
                            ConsentState.ENABLED else ConsentState.EXEMPTED
                    val consent = FreeWheelConsent(tcString, getConsentSwitch())
                    // The argument order is consent, atInternetState, estatState, youboraState,
                    // which differs from the order the states are computed in.
                    emitter.onSuccess(FtvConsent(consent, atInternetState, estatState, youboraState))
                } else {
                    emitter.onError(Throwable("Can't create FtvConsent cause = Didomi not ready"))
                }
            } catch (e: Exception) {
                emitter.onError(Throwable("Can't create FtvConsent cause = ${e.cause}"))
            }
        }

    companion object {
        /**
         * This is the standard IAB TCF key under which the TC string is kept in shared
         * preferences.
         */
        private const val KEY_FREEWHEEL = "IABTCF_TCString"
        private const val CONSENT_SWITCH_TAG = "coockies"
    }
}
