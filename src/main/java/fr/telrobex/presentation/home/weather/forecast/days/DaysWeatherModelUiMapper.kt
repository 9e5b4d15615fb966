/*
 * Wraps each domain DailyWeather in a DailyWeatherItem and keeps the input order; an empty input
 * gives an empty list.
 */
package fr.telrobex.presentation.home.weather.forecast.days

import fr.telrobex.domain.weather.model.DailyWeather

object DaysWeatherModelUiMapper {

    fun from(
        dailyWeatherList: List<DailyWeather>
    ): List<DaysWeatherUiModel> {
        return buildList{
            dailyWeatherList.forEach {
                this.add(DaysWeatherUiModel.DailyWeatherItem(it))
            }
        }
    }
}
