/*
 * Declares the remote weather source: keyword city search, weather for one location named by the
 * caller, and batch weather for several cities, all wrapped in Result.
 */
package fr.telrobex.data.weather.datasource.remote

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.Weather

interface RemoteWeatherDataSource {
    suspend fun searchCityByKeyword(
        query: String
    ): Result<List<City>>

    suspend fun getCityWeatherInfo(
        cityName: String,
        location: String
    ): Result<Weather>

    suspend fun getCitiesWeatherInfo(cities: List<City>): Result<List<Weather>>
}
