/*
 * Row models for the hourly list: a real forecast entry or a shared placeholder with no data.
 */
package fr.telrobex.outremer.home.weather.forecast.hours

import fr.telrobex.domain.weather.model.HourlyWeather

sealed class HoursWeatherUiModel {
    data class HourlyWeatherItem(val hourlyWeather: HourlyWeather): HoursWeatherUiModel()
    object PlaceholderHoursWeather: HoursWeatherUiModel()
}
