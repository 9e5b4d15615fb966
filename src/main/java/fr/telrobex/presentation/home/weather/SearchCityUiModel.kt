/*
 * Closed set of city search list item kinds, so a when expression can cover every case without an
 * else.
 */
package fr.telrobex.presentation.home.weather

import fr.telrobex.domain.weather.model.City

sealed class SearchCityUiModel {

    data class CitySearchItem(val city: City) : SearchCityUiModel()
    object PlaceholderSearchItem : SearchCityUiModel()
    /**
     * Carries the search text that matched no city.
     */
    data class NoResultForEntry(val entrySearch: String) : SearchCityUiModel()
    object ErrorNetwork : SearchCityUiModel()
    object EmptyState: SearchCityUiModel()
}
