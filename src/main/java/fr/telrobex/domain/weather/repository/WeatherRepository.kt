/*
 * Sets out the data operations the weather use cases call: fetching weather for one or many
 * cities, searching cities and writing and reading search history.
 */
package fr.telrobex.domain.weather.repository

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.Weather

interface WeatherRepository {
    suspend fun getCityWeatherInfo(
        cityName: String,
        location: String
    ): Result<Weather>

    suspend fun getCitiesWeatherInfo(cities: List<City>): Result<List<Weather>>

    suspend fun searchCityByKeyword(query: String): Result<List<City>>

    /**
     * Neither suspending nor returning a value, so callers get no success or failure signal when
     * recording history.
     */
    fun addSearchHistoryEntry(cityName: String, location: String)

    suspend fun getSearchHistory(): Result<List<City>>

    fun getStoredHistory(): List<String>
}
