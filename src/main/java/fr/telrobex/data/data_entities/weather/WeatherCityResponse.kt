/*
 * Gson model pairing one current Forecast with optional daily and hourly Forecast lists; only the
 * current entry is typed non-null.
 */
package fr.telrobex.data.data_entities.weather

import com.google.gson.annotations.SerializedName

data class WeatherCityResponse(
    @SerializedName("currentForecast") val currentForecast: Forecast,
    @SerializedName("dailyForecast") val dailyForecast: List<Forecast>?,
    @SerializedName("hourlyForecast") val hourlyForecast: List<Forecast>?,
)
