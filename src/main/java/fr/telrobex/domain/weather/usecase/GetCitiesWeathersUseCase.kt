/*
 * Passes a list of cities straight to the repository and returns its wrapped list of weather
 * results unchanged, adding no mapping or error handling of its own.
 */
package fr.telrobex.domain.weather.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.domain.weather.repository.WeatherRepository
import javax.inject.Inject

class GetCitiesWeathersUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository
) {
    suspend fun execute(cities: List<City>): Result<List<Weather>> {
        return weatherRepository.getCitiesWeatherInfo(cities)
    }
}
