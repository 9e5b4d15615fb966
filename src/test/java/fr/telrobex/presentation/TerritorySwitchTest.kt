/*
 * Seeds the saved territories, starts the app from its launcher entry and follows it to the main
 * screen, then drives the drawer with the shared screen helpers and checks Home's headlines, the
 * saved choice and the activities the app starts.
 */
package fr.telrobex.presentation

import android.app.Activity
import android.os.Looper
import java.time.Duration
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.Screens
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CacheOthersDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * For a user who follows two territories, the main screen's drawer switches the current territory: Home then
 * shows the other territory's news from the back end and opens its live TV, the choice is saved, and the drawer's
 * add/edit entry opens the territories screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class TerritorySwitchTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    @Test
    fun theDrawerSwitchesHomeAndTheLiveTvToTheOtherTerritory() {
        // The principal, current and other territories are saved before launch so that the app
        // starts on Réunion with Guadeloupe in the drawer; blockingAwait makes each save finish
        // before the app reads it.
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity("reunion")).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity("reunion")).blockingAwait()
        CacheOthersDataSource(keyValues, Gson()).save(OtherTerritoriesEntity(listOf("guadeloupe"))).blockingAwait()
        // The launcher activity is started as the system does, and the activity it starts next is
        // what the screens rule opens as the main screen.
        val screen = screens.open(MainActivity::class.java, start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).next())
        val main = screen.activity
        val home = { screen.texts() }
        // A Réunion headline shows that Home has loaded the current territory before the switch.
        screen.waitFor(60) { "Le port de la Pointe des Galets agrandit son quai" in home() }

        main.openDrawer()
        main.tap("Guadeloupe")

        // Both conditions are needed: the Guadeloupe headline alone could appear while Réunion's
        // news is still listed.
        screen.waitFor(60) { "La récolte de la canne commence" in home() && "Le port de la Pointe des Galets agrandit son quai" !in home() }
        // The current territory is stored as the JSON form of CurrentTerritoryEntity under the key
        // current_territory.
        assertEquals("""{"currentTerritory":"guadeloupe"}""", app.sharedPreferences.getString("current_territory", null))
        screen.tap("Regarder la TV en direct")
        // The live TV screen gets the territory id in its tag extra.
        assertEquals("guadeloupe", main.next().getStringExtra("tag"))

        main.openDrawer()
        main.tap("Modifier mes territoires")
        assertEquals(OtherTerritoriesActivity::class.java.name, main.next().component?.className)
    }

    /** Taps the header's "Territoires" and lets the drawer slide open, as frames would. */
    private fun MainActivity.openDrawer() {
        tap("Territoires")
        // Robolectric draws no frames, so computeScroll is called after each 20 ms step to move
        // the drawer; 30 steps give it 600 ms to settle open.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            binding.drawerLayout.computeScroll()
        }
    }
}
