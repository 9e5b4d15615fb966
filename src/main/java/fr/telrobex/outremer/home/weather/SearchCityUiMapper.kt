/*
 * Turns domain cities into city search rows, one per city and in the same order. An empty input
 * yields an empty list.
 */
package fr.telrobex.outremer.home.weather

import fr.telrobex.domain.weather.model.City
import fr.telrobex.outremer.home.weather.SearchCityUiModel.CitySearchItem

object SearchCityUiMapper {
    fun from(cities: List<City>): List<SearchCityUiModel> {
        val searchCityUiModel = mutableListOf<SearchCityUiModel>()
        cities.forEach {
            searchCityUiModel += (CitySearchItem(it))
        }
        return searchCityUiModel
    }
}
