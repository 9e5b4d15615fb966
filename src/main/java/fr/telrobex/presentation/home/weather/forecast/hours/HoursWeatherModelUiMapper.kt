/*
 * Wraps each domain HourlyWeather in an HourlyWeatherItem, in input order, so the adapter can show
 * it; an empty input gives an empty list.
 */
package fr.telrobex.presentation.home.weather.forecast.hours

import fr.telrobex.domain.weather.model.HourlyWeather

object HoursWeatherModelUiMapper {

    fun from(
        hourlyWeatherList: List<HourlyWeather>
    ): List<HoursWeatherUiModel> {
        return buildList{
            hourlyWeatherList.forEach {
                this.add(HoursWeatherUiModel.HourlyWeatherItem(it))
            }
        }
    }
}
