/*
 * Applies the AT Internet privacy mode to PianoAnalytics from a stored opt-out flag and that
 * vendor's Didomi consent. The flag is saved first. The consent lookup then decides the mode
 * inside flatMapCompletable.
 */
package fr.telrobex.presentation.usecase.cmp

import android.content.SharedPreferences

import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.commons.CompletableTransformer
import fr.telrobex.domain.interactor.CompletableUseCase
import fr.telrobex.presentation.cmp.DidomiStatusConverter
import fr.telrobex.presentation.tracking.VisitorModeConfiguration

import io.piano.analytics.PianoAnalytics
import io.reactivex.Completable

class SetATInternetPrivacyModeUseCase(
    transformer: CompletableTransformer,
    val piano: PianoAnalytics,
    private val getConsentForVendorUseCase: GetConsentForVendorUseCase,
    private val sharedPreferences: SharedPreferences,
) : CompletableUseCase<String>(transformer) {

    override fun createCompletable(input: String?): Completable {
        // The flag is saved before parsing, so a null or non-boolean string is stored exactly as
        // given.
        sharedPreferences.edit().putString("optout_at", input).apply()
        // Only "true", ignoring case, gives true; "yes" or null both give false.
        val isOptout = java.lang.Boolean.parseBoolean(input)
        // Opt-out always wins. Otherwise ENABLED consent gives OPTIN, and any other status falls
        // back to the exempted visitor mode.
        return getConsentForVendorUseCase.execute(DidomiVendor.AT_INTERNET).flatMapCompletable { status ->
            if (isOptout) piano.privacySetMode(PianoAnalytics.PrivacyVisitorMode.OPTOUT.stringValue())
            else if (status == DidomiStatusConverter.CmpStatus.ENABLED) piano.privacySetMode(PianoAnalytics.PrivacyVisitorMode.OPTIN.stringValue())
            else
                VisitorModeConfiguration.setExemptedVisitorMode(piano)
            Completable.complete()
        }
    }
}
