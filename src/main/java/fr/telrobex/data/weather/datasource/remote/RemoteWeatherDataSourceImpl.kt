/*
 * Implements the remote source over WeatherApi: successful payloads become domain models through
 * toCities or toWeather, and failures become Failure. Weather lookups use only the location, and
 * the city name is passed to toWeather as a label.
 */
package fr.telrobex.data.weather.datasource.remote

import fr.telrobex.data.weather.api.WeatherApi
import fr.telrobex.data.weather.toCities
import fr.telrobex.data.weather.toWeather
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.Weather
import javax.inject.Inject

class RemoteWeatherDataSourceImpl @Inject constructor(
    private val weatherApi: WeatherApi
): RemoteWeatherDataSource {
    override suspend fun searchCityByKeyword(
        query: String
    ): Result<List<City>> {
        // A failed search yields a Failure without the API message, unlike getCityWeatherInfo,
        // which forwards it.
        return when (val result = weatherApi.searchCity(query)) {
            is Success -> Success(result.value.toCities())
            is Failure -> Failure()
        }
    }

    override suspend fun getCityWeatherInfo(
        cityName: String,
        location: String
    ): Result<Weather> {
        return when (val result = weatherApi.getCityWeather(location)) {
            is Success -> Success(result.value.toWeather(cityName))
            is Failure -> Failure(result.message)
        }
    }

    override suspend fun getCitiesWeatherInfo(cities: List<City>): Result<List<Weather>> {
        val weatherList = ArrayList<Weather>()
        // Cities whose weather could not be fetched are skipped
        cities.map {
            // Each city is requested in turn, in list order, by its location.
            when (val result = weatherApi.getCityWeather(it.location)) {
                is Success -> weatherList.add(result.value.toWeather(it.name))
                is Failure -> {}
            }
        }
        // With three cities where one fails, this gives Success with two entries. An empty input
        // list or all failures gives a Failure with no message.
        return if (weatherList.isEmpty()) {
            Failure()
        } else {
            Success(weatherList)
        }
    }
}
