/*
 * Forwards a search keyword to the repository and returns the matching cities unchanged; the query
 * is passed as given, with no trimming or length check.
 */
package fr.telrobex.domain.weather.usecase

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.repository.WeatherRepository
import javax.inject.Inject

class SearchCityByKeywordUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository
) {
    suspend fun execute(query: String): Result<List<City>> {
        return weatherRepository.searchCityByKeyword(query)
    }
}
