/*
 * Walks the first-run flow through real activities under Robolectric, tapping shown labels and
 * starting each screen from the intent the one before it started. It checks the saved preferences,
 * the push channel's tags and where the next launch goes. walkToTheSummary is shared by the first
 * two tests and stops at the summary, so each test can check that screen its own way. The save is
 * not over when the last tap returns, so untilSaved must be waited on before preferences or tags
 * are read.
 */
package fr.telrobex.presentation.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.urbanairship.UAirship
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.R
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity
import fr.telrobex.presentation.next
import fr.telrobex.presentation.shownTexts
import fr.telrobex.presentation.start
import fr.telrobex.presentation.tap
import fr.telrobex.presentation.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The onboarding a first run opens (main territory, other territories, notification topics, summary), walked
 * as a user does; the choices are saved, handed to the push channel and read back by the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class OnBoardingTest {

    /**
     * A getter rather than a stored value, so each read asks RuntimeEnvironment at the time of
     * use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication
    /**
     * The launcher intent the first-run routing starts from; the !! fails the test at once if the
     * package declares no launcher activity.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    /**
     * Being a getter, each use reads the preferences anew, so values read after untilSaved include
     * the save.
     */
    private val prefs get() = app.sharedPreferences.all

    /** The summary's save ends by clearing the onboarding data (the legacy subscriptions last). */
    private fun untilSaved() = until("the onboarding save") { prefs.containsKey("legacy_subs") }

    /** The subtitle reads on the band behind it (WCAG AA contrast). */
    private fun assertReadable(activity: Activity, subtitle: Int) {
        // The contrast is measured against main_content's background, which must be a plain
        // ColorDrawable; any other drawable makes this cast throw.
        val band = (activity.findViewById<android.view.View>(R.id.main_content).background as ColorDrawable).color
        // 4.5 is the AA ratio for normal text; calculateContrast throws if the band colour is not
        // fully opaque.
        assertTrue(ColorUtils.calculateContrast(activity.findViewById<TextView>(subtitle).currentTextColor, band) >= 4.5)
    }

    /**
     * Goes from the launcher to the summary screen and returns it; mutedTopic, when given, is
     * tapped once on the notification screen before validating, which switches that topic off.
     */
    private fun walkToTheSummary(principal: String, other: String, mutedTopic: String? = null): Activity {
        val main = start<PrincipalTerritoryActivity>(start<Activity>(launcher).next())
        assertReadable(main, R.id.principal_text)
        main.tap(principal)
        main.tap("Valider")
        val others = start<OtherTerritoriesActivity>(main.next())
        others.tap(other)
        others.tap("Valider")
        val notifications = start<MesNotificationsActivity>(others.next())
        assertReadable(notifications, R.id.notification_text)
        mutedTopic?.let { notifications.tap(it) }
        notifications.tap("Valider mes notifications")
        // Returns the summary activity; callers still wait for its texts, which are not yet shown
        // when start returns.
        return start(notifications.next())
    }

    @Test
    fun firstRunChoicesAreSavedAndTheNextStartOpensTheMainScreenOnTheMainTerritory() {
        val summary = walkToTheSummary("Guadeloupe", "Martinique")
        // containsAll ignores order and duplicates, so this only checks that each heading and
        // territory shows somewhere.
        until { summary.shownTexts().containsAll(listOf("Mes territoires", "Guadeloupe", "Martinique", "Mes notifications")) }
        summary.tap("C'est parti !")

        val main = summary.next()
        // The summary must hand over to MainActivity, marked as coming from the onboarding, with
        // NEW_TASK and CLEAR_TASK so the onboarding screens are cleared from the task.
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(main.getBooleanExtra("fromOnBoarding", false))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        untilSaved()
        // Each preference holds a JSON object, and territories are stored by lower-case id, not by
        // label: "Guadeloupe" becomes "guadeloupe".
        assertEquals("""{"principalTerritory":"guadeloupe"}""", prefs["principal_territory"])
        assertEquals("""{"currentTerritory":"guadeloupe"}""", prefs["current_territory"])
        assertEquals("""{"otherTerritories":["martinique"]}""", prefs["other_territories"])
        // With no topic muted, the tags are the main territory plus the other one.
        assertEquals(setOf("guadeloupe", "martinique"), UAirship.shared().channel.tags)
        start<MainActivity>(main)

        // A second launcher start, now with the choices saved, skips the onboarding and targets
        // MainActivity with the saved current territory under "current".
        val next = start<Activity>(launcher).next()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("guadeloupe", next.getStringExtra("current"))
    }

    @Test
    fun aTopicSwitchedOffIsLeftOutOfTheSummaryAndThePushChannel() {
        // La Réunion is both the main territory and the muted topic, so Mayotte is the only topic
        // left.
        val summary = walkToTheSummary("La Réunion", "Mayotte", mutedTopic = "La Réunion")
        until { summary.shownTexts().contains("Mes notifications") }
        // dropWhile keeps the texts from the "Mes notifications" heading on; take(2) then checks
        // that Mayotte follows it directly, with La Réunion left out.
        val topics = summary.shownTexts().dropWhile { it != "Mes notifications" }
        assertEquals(listOf("Mes notifications", "Mayotte"), topics.take(2))
        summary.tap("C'est parti !")

        untilSaved()
        // The muted main territory is missing from the tags too.
        assertEquals(setOf("mayotte"), UAirship.shared().channel.tags)
    }

    @Test
    fun theMainTerritoryScreenWaitsForAChoice() {
        val main = start<PrincipalTerritoryActivity>(start<Activity>(launcher).next())
        // Valider is tapped before any choice, and the next intent read below is still the one
        // that carries Guyane.
        main.tap("Valider")
        main.tap("Guyane")
        main.tap("Valider")

        val others = main.next()
        assertEquals(OtherTerritoriesActivity::class.java.name, others.component?.className)
        // The chosen main territory goes on as its id under "Principal", and the next screen
        // leaves it out of its choices.
        assertEquals("guyane", others.getStringExtra("Principal"))
        assertTrue(start<OtherTerritoriesActivity>(others).shownTexts().none { it == "Guyane" })
    }
}
