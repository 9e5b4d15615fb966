/*
 * Immutable value for one hourly forecast entry: a symbol, an integer temperature and a time
 * string.
 */
package fr.telrobex.domain.weather.model

data class HourlyWeather(
    val symbol: String,
    val temperature: Int,
    val time: String
)
