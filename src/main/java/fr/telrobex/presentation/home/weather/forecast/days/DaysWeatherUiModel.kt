/*
 * Row types for the daily forecast list: a real day that wraps a DailyWeather, or one shared
 * placeholder object.
 */
package fr.telrobex.presentation.home.weather.forecast.days

import fr.telrobex.domain.weather.model.DailyWeather

sealed class DaysWeatherUiModel{
    data class DailyWeatherItem(
        val dailyWeather: DailyWeather
    ): DaysWeatherUiModel()

    object PlaceholderDaysWeather: DaysWeatherUiModel()
}
