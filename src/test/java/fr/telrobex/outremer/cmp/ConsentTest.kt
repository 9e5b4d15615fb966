/*
 * Drives the consent flow end to end. The app starts through its launcher into MainActivity, and
 * the test waits for the consent notice's impression among the analytics events. It then sets the
 * consent SDK's user status and calls the app's listener the way the notice buttons would. After
 * each choice it reads Adjust's enabled flag and the analytics privacy mode, and opens a new video
 * player to read the consent it was built with. The notice must have shown before a choice is
 * made, and the player is opened after each choice so it picks up the new consent.
 */
package fr.telrobex.outremer.cmp

import android.app.Activity
import android.content.Intent
import com.adjust.sdk.Adjust
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.Screens
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.installManifestProviders
import fr.telrobex.waitUntil
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentState.ENABLED
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentState.EXEMPTED
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentSwitch.OPT_IN
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentSwitch.OPT_OUT
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.next
import fr.telrobex.presentation.start
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.piano.analytics.PianoAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The main screen shows the consent notice (its hit reaches the analytics); the user's refusal or agreement (kept
 * by the consent SDK and told to the app's listener, as the notice does) turns Adjust off or on, sets the analytics
 * privacy mode and the consent the video player is built with.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication
    private val piano get() = PianoAnalytics.getInstance(app)

    private fun pianoMode(): String {
        var mode = ""
        // The mode arrives through a callback; if it ran after privacyGetMode returned, mode would
        // still hold its initial value.
        piano.privacyGetMode { mode = it }
        return mode
    }

    /** What the notice's agree or disagree button does: every vendor and purpose set one way, then the events. */
    private fun choose(agree: Boolean) {
        val status = Didomi.getInstance().userStatus
        val ids = DidomiVendor.entries.map { it.id }
        // For the vendors and for the global purposes, every id is added to the chosen set and
        // removed from the other, so no id is left in both after a change of mind.
        listOf(status.vendors.consent to ids, status.purposes.global to listOf("coockies")).forEach { (set, all) ->
            (if (agree) set.enabled else set.disabled) += all
            (if (agree) set.disabled else set.enabled) -= all.toSet()
        }
        // The listener is called directly: first the click event, then consentChanged, in that
        // order.
        if (agree) app.didomiEventListener.noticeClickAgree(NoticeClickAgreeEvent())
        else app.didomiEventListener.noticeClickDisagree(NoticeClickDisagreeEvent())
        app.didomiEventListener.consentChanged(ConsentChangedEvent())
    }

    /** The consent the live player of a territory is built with. */
    private fun playerConsent(): FtvConsent {
        // The "tag" extra names the territory whose live stream the player opens.
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("tag", "reunion")
        val screen = screens.open(VideoPlayerActivity::class.java, intent)
        var consent: FtvConsent? = null
        // Polls until the player view holds an FtvPlayerImpl whose session has a consent, and
        // stores that consent each time the condition is checked.
        screen.waitFor { (screen.activity.binding.videoPlayerView.player as FtvPlayerImpl?)?.playerSession?.consent.also { consent = it } != null }
        return consent!!
    }

    @Test
    fun refusingOrAgreeingTurnsAdjustOffOrOnAndSetsThePlayersConsent() {
        installManifestProviders()
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        // With a saved principal and current territory, the launcher routes straight to
        // MainActivity rather than to onboarding.
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity("reunion")).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity("reunion")).blockingAwait()
        // The launcher activity is started from the package's launch intent, and the intent it
        // produces is then used to start MainActivity.
        start<MainActivity>(start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).next())
        // Waits for the notice's impression hit, so the choices below are made while the notice is
        // showing.
        waitUntil { piano.sentEvents.any { it.name == "publisher.impression" && it.properties["feature"] == "cmp_notice" } }
        // Adjust is disabled while no consent has been given.
        assertFalse(Adjust.isEnabled())

        choose(agree = false)
        // After a refusal, Adjust is off and the analytics is in "exempt" mode.
        assertEquals(listOf(false, "exempt"), listOf(Adjust.isEnabled(), pianoMode()))
        // After a refusal, the three tracking consents are EXEMPTED and the ad consent switch is
        // OPT_OUT.
        assertEquals(listOf(EXEMPTED, EXEMPTED, EXEMPTED, OPT_OUT), playerConsent().run { listOf(pianoConsent, estatConsent, youboraConsent, freeWheelConsent?.consentSwitch) })

        // Agreeing after refusing: choose moves every id from disabled to enabled, and the same
        // checks now read as on.
        choose(agree = true)
        assertEquals(listOf(true, "optin"), listOf(Adjust.isEnabled(), pianoMode()))
        assertEquals(listOf(ENABLED, ENABLED, ENABLED, OPT_IN), playerConsent().run { listOf(pianoConsent, estatConsent, youboraConsent, freeWheelConsent?.consentSwitch) })
    }
}
