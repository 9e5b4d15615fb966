/*
 * Drives the opt-out switch of the consent screen and polls the analytics tracker's privacy mode
 * until it shows the expected one; reopening the screen shows the switch from the stored choice.
 */
package fr.telrobex.presentation.activities

import android.content.Intent
import android.widget.CompoundButton
import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.presentation.R
import fr.telrobex.presentation.start
import fr.telrobex.presentation.until
import io.didomi.sdk.Didomi
import io.piano.analytics.PianoAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The audience-measurement screen (opened from Mon espace) sets the analytics privacy mode through the app's use
 * cases: opting out puts the tracker in opt-out and is shown again next time; opting back in restores the mode the
 * consent gives.
 */
@RunWith(RobolectricTestRunner::class)
class AtInternetConsentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call starts a new screen, so its switch is read from the stored choice.
     */
    private fun open(): CompoundButton =
        start<AtInternetConsentActivity>(Intent(app, AtInternetConsentActivity::class.java)).findViewById(R.id.optOutSwitch)

    private fun untilMode(mode: PianoAnalytics.PrivacyVisitorMode) {
        var current = ""
        // privacyGetMode answers through a callback, so the mode is asked for again on each pass
        // until it matches.
        until("privacy mode ${mode.stringValue()}") {
            PianoAnalytics.getInstance(app).privacyGetMode { current = it }
            current == mode.stringValue()
        }
    }

    @Test
    fun optingOutPutsTheTrackerInOptOutAndTheSwitchShowsIt() {
        val switch = open()
        assertEquals(false, switch.isChecked)

        switch.performClick()

        untilMode(PianoAnalytics.PrivacyVisitorMode.OPTOUT)
        val again = open()
        // The new screen's switch may be set only after it starts, so it is waited for.
        until { again.isChecked }
    }

    @Test
    fun optingBackInGivesTheModeTheConsentAllows() {
        val switch = open()
        switch.performClick()
        untilMode(PianoAnalytics.PrivacyVisitorMode.OPTOUT)
        switch.performClick()
        // With no consent given to the AT Internet vendor, opting back in gives EXEMPT.
        untilMode(PianoAnalytics.PrivacyVisitorMode.EXEMPT)

        // Once the vendor's consent is enabled, opting out and then back in gives OPTIN.
        Didomi.getInstance().userStatus.vendors.consent.enabled += DidomiVendor.AT_INTERNET.id
        switch.performClick()
        untilMode(PianoAnalytics.PrivacyVisitorMode.OPTOUT)
        switch.performClick()
        untilMode(PianoAnalytics.PrivacyVisitorMode.OPTIN)
        // The opt-out choice is kept as the text "false" in the app's default preferences file.
        assertEquals("false", app.getSharedPreferences(app.packageName + "_preferences", 0).getString("optout_at", null))
    }
}
