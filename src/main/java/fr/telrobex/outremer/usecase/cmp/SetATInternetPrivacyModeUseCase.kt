/*
 * Applies the user's opt-out choice and their AT_INTERNET consent to the Piano Analytics privacy
 * mode. The choice string is saved to shared preferences first. The consent lookup then runs, and
 * its status picks one of three modes: opt-out whenever the choice is true, opt-in when consent is
 * ENABLED, and otherwise the exempted mode from VisitorModeConfiguration.
 */
package fr.telrobex.outremer.usecase.cmp

import android.content.SharedPreferences

import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.outremer.cmp.DidomiStatusConverter
import fr.telrobex.outremer.data.tracking.VisitorModeConfiguration

import io.piano.analytics.PianoAnalytics
import io.reactivex.Completable

class SetATInternetPrivacyModeUseCase constructor(
    transformer: CompletableTransformer,
    private val piano: PianoAnalytics,
    private val getConsentForVendorUseCase: GetConsentForVendorUseCase,
    private val sharedPreferences: SharedPreferences
) :
    CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // The write happens when the Completable is built, before anyone subscribes, and stores
        // the raw input under "optout_at".
        sharedPreferences.edit().putString("optout_at", input).apply()
        // toBoolean is true only for "true" in any letter case; null or any other text gives
        // false, which leaves the consent status to decide the mode.
        val isOptout = input.toBoolean()
        return getConsentForVendorUseCase.execute(DidomiVendor.AT_INTERNET)
            .flatMapCompletable {
                // Opt-out takes precedence, so the consent status is ignored on this path.
                if (isOptout) {
                    piano.privacySetMode(PianoAnalytics.PrivacyVisitorMode.OPTOUT.stringValue())
                } else {
                    if (it == DidomiStatusConverter.CmpStatus.ENABLED)
                        piano.privacySetMode(PianoAnalytics.PrivacyVisitorMode.OPTIN.stringValue())
                    else
                        VisitorModeConfiguration.setExemptedVisitorMode(piano)
                }
                // Each branch calls the tracker inside the lambda, then the chain completes at
                // once.
                return@flatMapCompletable Completable.complete()
            }
    }
}
