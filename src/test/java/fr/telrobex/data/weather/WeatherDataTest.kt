/*
 * Runs the weather use cases against a WeatherRepositoryImpl that joins a Retrofit weather API
 * with a local data source over the "weather" preferences file. A keyword search yields cities,
 * and a city's name and location string feed the weather lookup. After a search and a lookup, the
 * city appears in the search history. Every call is a suspend function run under runBlocking that
 * returns a Success or a Failure; the tests cast or check these directly.
 */
package fr.telrobex.data.weather

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSourceImpl
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSourceImpl
import fr.telrobex.data.weather.repository.WeatherRepositoryImpl
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.weather.usecase.GetCitiesWeathersUseCase
import fr.telrobex.domain.weather.usecase.GetCityWeatherByLocationUseCase
import fr.telrobex.domain.weather.usecase.SearchCityByKeywordUseCase
import fr.telrobex.outremer.internal.injection.module.DataModule
import fr.telrobex.outremer.internal.network.RetrofitFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The weather screen as the data layer joins the weather API (here the stand-in back end) and the history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherDataTest {

    @get:Rule
    val backend = BackendServer()

    /**
     * lazy, so the API and data sources are built only when a test body first uses the repository,
     * after the BackendServer rule has started.
     */
    private val repository by lazy {
        WeatherRepositoryImpl(
            RemoteWeatherDataSourceImpl(DataModule().provideWeatherApi(RetrofitFactory(Gson()), OkHttpClient.Builder())),
            LocalWeatherDataSourceImpl(RuntimeEnvironment.getApplication().getSharedPreferences("weather", Context.MODE_PRIVATE))
        )
    }

    @Test
    fun aCityFoundBySearchGetsItsWeatherAndJoinsTheHistory() {
        // single() fails unless the search returns exactly one city, and the cast fails if the
        // search returns a Failure.
        val city = (runBlocking { SearchCityByKeywordUseCase(repository).execute("pointe") } as Success).value.single()

        val weather = runBlocking { GetCityWeatherByLocationUseCase(repository).execute(city.name, city.location) }

        assertEquals("Guadeloupe,Pointe-à-Pitre", city.location)
        // These are the values served for this city: 29 degrees now and six hourly entries.
        assertEquals(29, (weather as Success).value.currentWeather.temperature)
        assertEquals(6, weather.value.hourlyWeather.size)
        // The history is read straight from the repository and holds only the one city looked up
        // in this test.
        assertEquals(listOf("Pointe-à-Pitre"), (runBlocking { repository.getSearchHistory() } as Success).value.map { it.name })
    }

    @Test
    fun theWeatherOfTheHistoryKeepsItsCitiesWhenAnotherHistoryIsFetched() {
        // "sai" can match several cities; first() takes the head of the list, Saint-Denis.
        val saintDenis = (runBlocking { SearchCityByKeywordUseCase(repository).execute("sai") } as Success).value.first()
        val pointe = (runBlocking { SearchCityByKeywordUseCase(repository).execute("pointe") } as Success).value.single()

        val first = runBlocking { GetCitiesWeathersUseCase(repository).execute(listOf(saintDenis)) } as Success
        runBlocking { GetCitiesWeathersUseCase(repository).execute(listOf(pointe)) }

        // The first result still names Saint-Denis after the second fetch, so fetching another
        // city's weather does not alter a list already returned.
        assertEquals(listOf("Saint-Denis"), first.value.map { it.currentWeather.cityName })
    }

    @Test
    fun anEmptySearchIsAFailure() {
        // An empty keyword gives a Failure, not a Success with an empty list.
        assertTrue(runBlocking { SearchCityByKeywordUseCase(repository).execute("") } is Failure)
    }
}
