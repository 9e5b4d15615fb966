/*
 * Wraps each domain DailyWeather in a DailyWeatherItem, keeping input order; empty input gives an
 * empty mutable list.
 */
package fr.telrobex.outremer.home.weather.forecast.days

import fr.telrobex.domain.weather.model.DailyWeather

object DaysWeatherModelUiMapper {

    fun from(dailyWeatherList: List<DailyWeather>) =
        mutableListOf<DaysWeatherUiModel>().apply {
            dailyWeatherList.forEach {
                add(DaysWeatherUiModel.DailyWeatherItem(it))
            }
        }
}
