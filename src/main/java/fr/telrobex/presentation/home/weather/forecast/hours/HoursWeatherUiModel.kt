/*
 * Row types for the hourly list: a real hour that wraps an HourlyWeather, or one shared
 * placeholder object.
 */
package fr.telrobex.presentation.home.weather.forecast.hours

import fr.telrobex.domain.weather.model.HourlyWeather

sealed class HoursWeatherUiModel{
    data class HourlyWeatherItem(
        val hourlyWeather: HourlyWeather
    ): HoursWeatherUiModel()

    object PlaceholderHoursWeather: HoursWeatherUiModel()
}
