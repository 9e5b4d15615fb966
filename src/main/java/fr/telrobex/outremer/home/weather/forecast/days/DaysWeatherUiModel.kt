/*
 * Row types for the forecast list: one day's data, or a single shared placeholder.
 */
package fr.telrobex.outremer.home.weather.forecast.days

import fr.telrobex.domain.weather.model.DailyWeather

sealed class DaysWeatherUiModel {
    data class DailyWeatherItem(val dailyWeather: DailyWeather) : DaysWeatherUiModel()
    object PlaceholderDaysWeather : DaysWeatherUiModel()
}
