/*
 * Checks Mon espace with the user's territories written straight into shared preferences through
 * the cache data sources, skipping the onboarding. Tests either go from the launcher to
 * MainActivity and tap "Mon espace", or build MonEspaceActivity directly with an
 * ActivityController. The controller lets edit pause and resume the screen around a child screen,
 * as going there and back would. After each change the tests read the saved JSON and the push
 * channel's tags, which some tests seed first so that removals show.
 */
package fr.telrobex.presentation.modules.mon_espace

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.urbanairship.UAirship
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CacheOthersDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.activities.AtInternetConsentActivity
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationsActivity
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryActivity
import fr.telrobex.presentation.next
import fr.telrobex.presentation.shownTexts
import fr.telrobex.presentation.start
import fr.telrobex.presentation.tap
import fr.telrobex.presentation.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * "Mon espace", opened from the main screen, lists the user's territories and the settings; each entry opens
 * what it names. The territory and notification screens it opens save their changes when the user goes back
 * (outside the onboarding), and the followed territories reach the push channel's tags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class MonEspaceTest {

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication
    /**
     * A getter, so each read returns the channel of the current UAirship instance.
     */
    private val channel get() = UAirship.shared().channel

    /**
     * The current territory is saved equal to the main one; blockingAwait makes each write finish
     * before any activity is built.
     */
    private fun saveUser(principal: String, others: List<String>) {
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity(principal)).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity(principal)).blockingAwait()
        CacheOthersDataSource(keyValues, Gson()).save(OtherTerritoriesEntity(others)).blockingAwait()
    }

    /**
     * setup takes the activity through create, start and resume; the controller is returned rather
     * than the activity, so edit can pause and resume it.
     */
    private fun monEspace(): ActivityController<MonEspaceActivity> =
        Robolectric.buildActivity(MonEspaceActivity::class.java, Intent(app, MonEspaceActivity::class.java)).setup()

    /**
     * Opens the [entry] of Mon espace, lets the user act on the screen it opens and go back once the change is
     * saved under [key], and returns the list shown again.
     */
    private fun ActivityController<MonEspaceActivity>.edit(entry: String, key: String, act: (Activity) -> Unit): List<String> {
        get().tap(entry)
        // Paused before the child screen starts, as it would be once covered, so the resume below
        // is what brings the new list.
        pause()
        val screen = start<Activity>(get().next())
        // The value before acting is kept so the wait below ends on any change of that key; acts
        // that change nothing never end the wait.
        val before = app.sharedPreferences.getString(key, null)
        act(screen)
        // Outside the onboarding, going back is what saves the change.
        screen.onBackPressed()
        until("the change saved") { app.sharedPreferences.getString(key, null) != before }
        // The texts as shown before the resume; the next wait ends only once the shown texts
        // differ from them.
        val shown = get().shownTexts()
        resume()
        until("the list shown again") { get().shownTexts() != shown }
        return get().shownTexts()
    }

    @Test
    fun theMainScreenOpensMonEspaceWhoseEntriesOpenWhatTheyName() {
        saveUser("reunion", listOf("guadeloupe"))
        // With a saved territory, the launcher's activity leads straight to MainActivity.
        val main = start<MainActivity>(start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).next())
        main.tap("Mon espace")
        val espace = start<MonEspaceActivity>(main.next())
        // The version line is waited on as the sign that the list has loaded.
        until { espace.shownTexts().contains("Version 3.9.0") }
        val texts = espace.shownTexts()
        // subList(1, 5) skips the first text shown and checks the main territory, then the others,
        // in order.
        assertEquals(listOf("Mon territoire principal", "La Réunion", "Mes autres territoires", "Guadeloupe"), texts.subList(1, 5))

        mapOf(
            "Mon territoire principal" to PrincipalTerritoryActivity::class.java,
            "Mes autres territoires" to OtherTerritoriesActivity::class.java,
            "Mes notifications" to MesNotificationsActivity::class.java,
            "Mesure d'audience" to AtInternetConsentActivity::class.java,
        ).forEach { (entry, screen) ->
            espace.tap(entry)
            // Each entry's intent is read before the next tap; getBooleanExtra defaults to false,
            // so a missing isOnBoarding extra passes too.
            val intent = espace.next()
            assertEquals(entry, screen.name, intent.component?.className)
            assertFalse(entry, intent.getBooleanExtra("isOnBoarding", false))
        }
        espace.tap("Nous contacter")
        val contact = espace.next()
        assertEquals(MenuContentActivity::class.java.name, contact.component?.className)
        // The contact URL is built on the current territory reunion, and its trailing space is
        // part of the expected value.
        assertEquals("https://news.example/reunion/contact.html?Version=mobile ", contact.getStringExtra("URL"))
        espace.tap("Mes données personnelles")
        // "Mes données personnelles" starts no activity, so there is nothing to read.
        assertEquals(null, shadowOf(espace).nextStartedActivity)
    }

    @Test
    fun aNewMainTerritoryMovesTheOldOneAmongTheOthers() {
        saveUser("reunion", listOf("guadeloupe"))

        // Martinique becomes the main territory, and the old main, La Réunion, is listed after
        // Guadeloupe among the others.
        val texts = monEspace().edit("Mon territoire principal", "principal_territory") { it.tap("Martinique") }

        assertEquals(listOf("Martinique", "Mes autres territoires", "Guadeloupe", "La Réunion"), texts.subList(2, 6))
        // Only the new main's tag is set after this change; Guadeloupe and La Réunion are not
        // tagged.
        assertEquals(setOf("martinique"), channel.tags)
    }

    @Test
    fun followedTerritoriesAreSavedAndReachThePushChannelTags() {
        saveUser("reunion", listOf("guadeloupe"))
        // Tags are seeded as if both territories were already followed, so removing Guadeloupe
        // must remove its tag.
        channel.editTags().addTag("reunion").addTag("guadeloupe").apply()

        // The taps add the portal and Guyane and remove Guadeloupe, which was already followed.
        val texts = monEspace().edit("Mes autres territoires", "other_territories") {
            it.tap("Portail Outre-mer la 1ère")
            it.tap("Guyane")
            it.tap("Guadeloupe")
        }

        assertEquals(listOf("Mes autres territoires", "Guyane", "Portail Outre-mer la 1ère"), texts.subList(3, 6))
        // The ids are saved as guyane then portail, which is not the order of the taps.
        assertEquals("""{"otherTerritories":["guyane","portail"]}""", app.sharedPreferences.getString("other_territories", null))
        // The portal's tag is "1ere" rather than its id "portail", and reunion stays as the main
        // territory.
        assertEquals(setOf("reunion", "guyane", "1ere"), channel.tags)
    }

    @Test
    fun notificationSwitchesShowAndSetThePushChannelTags() {
        saveUser("portail", listOf("mayotte", "polynesie"))
        // Seeded tags: 1ere for the portal as main territory, and mayotte, so Mayotte starts
        // switched on and Polynésie off; each tap flips its switch.
        channel.editTags().addTag("1ere").addTag("mayotte").apply()

        val espace = monEspace()
        espace.get().tap("Mes notifications")
        val notifications = start<Activity>(espace.get().next())
        notifications.tap("Mayotte")
        notifications.tap("Polynésie")
        // The tags are checked right after going back, with no wait, so the switches must reach
        // the channel by the time onBackPressed returns.
        notifications.onBackPressed()

        assertEquals(setOf("1ere", "polynesie"), channel.tags)
    }

    @Test
    fun withoutOtherTerritoriesMonEspaceSaysSo() {
        // An empty list of others is saved, not a missing key.
        saveUser("guyane", emptyList())

        val espace = monEspace().get()

        until { espace.shownTexts().contains("Aucun autre territoire sélectionné") }
    }
}
