/*
 * Bundles current conditions with the daily and hourly forecast lists into one immutable weather
 * result.
 */
package fr.telrobex.domain.weather.model

data class Weather(
    val currentWeather: CurrentWeather,
    val dailyWeather: List<DailyWeather>,
    val hourlyWeather: List<HourlyWeather>
)
