/*
 * Reads the saved search history through the repository and returns it as cities inside a Result,
 * with no further processing.
 */
package fr.telrobex.domain.weather.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.repository.WeatherRepository
import javax.inject.Inject

class GetSearchHistoryUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository
) {
    suspend fun execute(): Result<List<City>> {
        return weatherRepository.getSearchHistory()
    }
}
