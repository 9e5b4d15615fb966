/*
 * Wraps each domain hourly forecast in a HourlyWeatherItem, keeping input order; empty input gives
 * an empty list and no placeholders are added.
 */
package fr.telrobex.outremer.home.weather.forecast.hours

import fr.telrobex.domain.weather.model.HourlyWeather

object HoursWeatherModelUiMapper {
    fun from(hourlyWeatherList: List<HourlyWeather>): List<HoursWeatherUiModel> {
        val items = mutableListOf<HoursWeatherUiModel>()
        hourlyWeatherList.forEach { hourlyWeather ->
            items.add(HoursWeatherUiModel.HourlyWeatherItem(hourlyWeather))
        }
        return items
    }
}
