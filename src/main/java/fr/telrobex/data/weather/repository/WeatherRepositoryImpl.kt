/*
 * Routes weather domain calls to two sources: city search and weather lookups go to the remote
 * source, and search history reads and writes go to the local source, each passed through
 * unchanged.
 */
package fr.telrobex.data.weather.repository

import fr.telrobex.data.weather.datasource.local.LocalWeatherDataSource
import fr.telrobex.data.weather.datasource.remote.RemoteWeatherDataSource
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.domain.weather.repository.WeatherRepository
import javax.inject.Inject

class WeatherRepositoryImpl @Inject constructor(
    private val remoteWeatherDataSource: RemoteWeatherDataSource,
    private val localWeatherDataSource: LocalWeatherDataSource
) : WeatherRepository {

    override suspend fun searchCityByKeyword(
        query: String
    ): Result<List<City>> {
        return remoteWeatherDataSource.searchCityByKeyword(query)
    }

    override suspend fun getCityWeatherInfo(
        cityName: String,
        location: String
    ): Result<Weather> {
        return remoteWeatherDataSource.getCityWeatherInfo(cityName, location)
    }

    /**
     * Returns history as a Result of cities from local storage, whereas getStoredHistory gives a
     * plain list of strings with no Result wrapper.
     */
    override suspend fun getSearchHistory(): Result<List<City>> {
        return localWeatherDataSource.getSearchHistory()
    }

    override suspend fun getCitiesWeatherInfo(cities: List<City>): Result<List<Weather>> {
        return remoteWeatherDataSource.getCitiesWeatherInfo(cities)
    }

    /**
     * This method does not suspend and returns nothing, so callers see no outcome of the save.
     */
    override fun addSearchHistoryEntry(cityName: String, location: String) {
        localWeatherDataSource.saveSearchHistoryEntry(cityName, location)
    }

    override fun getStoredHistory(): List<String> {
        return localWeatherDataSource.getStoredHistory()
    }
}
