package fr.telrobex.presentation.home.weather

import fr.telrobex.domain.weather.model.City

/**
 * Provides actions that user is able to do in weather screen
 */
sealed class WeatherAction {

    class SearchCity(val query: String) : WeatherAction()

    class DisplaySearchResult(val query: String) : WeatherAction()

    /**
     * City defaults to null, so this action can be sent without choosing a city.
     */
    class DisplayCityWeather(val city: City? = null) : WeatherAction()

    class DisplayWeatherOfHistory(val cities: List<City>) : WeatherAction()
    object DisplaySearchHistory : WeatherAction()
}
