/*
 * Records a city search in history and then fetches that city's weather by the same name and
 * location.
 */
package fr.telrobex.domain.weather.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.domain.weather.repository.WeatherRepository
import javax.inject.Inject

class GetCityWeatherByLocationUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository
) {
    suspend fun execute(cityName: String, location: String): Result<Weather> {
        // History is written before the fetch, so the entry is kept even when the weather request
        // then fails.
        weatherRepository.addSearchHistoryEntry(cityName, location)
        return weatherRepository.getCityWeatherInfo(cityName, location)
    }
}
