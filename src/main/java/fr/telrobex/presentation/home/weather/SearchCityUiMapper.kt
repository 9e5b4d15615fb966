/*
 * Maps domain cities one-to-one, in order, to city search rows; empty input gives an empty list.
 */
package fr.telrobex.presentation.home.weather

import fr.telrobex.domain.weather.model.City

object SearchCityUiMapper {
    fun from(cities: List<City>): List<SearchCityUiModel> {
        return buildList {
            for (city in cities) {
                add(SearchCityUiModel.CitySearchItem(city))
            }
        }
    }
}
