package fr.telrobex.presentation.home.weather

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import fr.telrobex.BackendServer
import fr.telrobex.clickText
import fr.telrobex.composeTexts
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.next
import fr.telrobex.presentation.shownTexts
import fr.telrobex.presentation.start
import fr.telrobex.presentation.tap
import fr.telrobex.presentation.until
import fr.telrobex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The weather screen, opened from Home's "Météo" tile after the onboarding: a city found by the search shows its
 * current weather, hour by hour and one page a day; opened again, the screen lists the cities chosen before, and a
 * row shows its city's name and weather again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class WeatherActivityTest {

    @get:Rule
    val backend = BackendServer()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    /** The main screen a first run opens once the onboarding is walked. */
    private fun walkTheOnboarding(): Activity {
        val principal = start<Activity>(start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).next())
        principal.tap("La Réunion")
        principal.tap("Valider")
        val others = start<Activity>(principal.next())
        others.tap("Mayotte")
        others.tap("Valider")
        val notifications = start<Activity>(others.next())
        notifications.tap("Valider mes notifications")
        val summary = start<Activity>(notifications.next())
        summary.tap("C'est parti !")
        return start(summary.next())
    }

    private fun WeatherActivity.choose(query: String, city: String) {
        binding.toolbar.searchEditText.setQuery(query, false)
        tap(city)
        until("the weather of $city") { binding.weatherContainer.root.isShown && binding.weatherContainer.cityName.text == city }
    }

    @Test
    fun aChosenCityShowsItsWeatherAndTheHistoryShowsItAgain() {
        val main = walkTheOnboarding()
        waitUntil { "Météo" in main.window.decorView.composeTexts() }
        main.window.decorView.clickText("Météo")
        val weatherScreen = main.next()
        val weather = start<WeatherActivity>(weatherScreen)

        weather.choose("sai", "Saint-Denis")
        // Its weather icon, beside the temperature, comes from the back end.
        until("the weather icon") { weather.binding.weatherContainer.icWeather.drawable != null }
        // The current weather, an hour, and the first day's page among one named tab a day.
        assertTrue(weather.shownTexts().containsAll(listOf("27°, ressenti 29°", "28°", "30°", "Ressenti 32°")))
        val tabs = weather.binding.weatherContainer.dailyWeatherContainer.dailyWeatherTabs
        assertEquals(3, (0 until tabs.tabCount).count { !tabs.getTabAt(it)!!.text.isNullOrBlank() })
        weather.choose("poi", "Pointe-à-Pitre")

        val again = start<WeatherActivity>(weatherScreen)
        // The screen's empty search (sent once the typing pause is over) answers with the history.
        val emptySearch = ViewModelProvider(again, again.viewModelFactory)[WeatherViewModel::class.java].showEmptyStateHistory
        until("the history") { emptySearch.value != null && again.shownTexts().containsAll(listOf("Pointe-à-Pitre", "Saint-Denis")) }
        again.tap("Saint-Denis")
        until("the weather of the history row") { again.binding.weatherContainer.root.isShown }
        assertTrue("27°, ressenti 29°" in again.shownTexts())
        assertEquals("Saint-Denis", again.binding.weatherContainer.cityName.text.toString())
    }
}
