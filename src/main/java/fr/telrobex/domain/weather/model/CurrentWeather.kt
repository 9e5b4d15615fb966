/*
 * Holds one city's current weather; temperatures, wind and aqi are integers, while precipitation
 * probability is a string.
 */
package fr.telrobex.domain.weather.model

data class CurrentWeather(
    val cityName: String,
    val symbol: String,
    val descriptionWeather: String,
    val minTemp: Int,
    val maxTemp: Int,
    val temperature: Int,
    val feelsLikeTemp: Int,
    val windSpeed: Int,
    val windDir: Int,
    val windDirString: String,
    val precipitationProbability: String,
    val precipitationDescription: String,
    val aqi: Int
)
