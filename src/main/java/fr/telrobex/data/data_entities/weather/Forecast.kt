/*
 * Gson model used for the current, hourly and daily entries alike; every field is nullable, so any
 * key absent from one entry is left null.
 */
package fr.telrobex.data.data_entities.weather

import com.google.gson.annotations.SerializedName

data class Forecast(
    @SerializedName("symbol") val symbol: String?,
    @SerializedName("symbolPhrase") val symbolPhrase: String?,
    @SerializedName("minTemp") val minTemp: Int?,
    @SerializedName("maxTemp") val maxTemp: Int?,
    @SerializedName("temperature") val temperature: Int?,
    @SerializedName("feelsLikeTemp") val feelsLikeTemp: Int?,
    @SerializedName("windSpeed") val windSpeed: Int?,
    @SerializedName("windDir") val windDir: Int?,
    @SerializedName("windDirString") val windDirString: String?,
    @SerializedName("aqi") val aqi: Int?,
    @SerializedName("precipProb") val precipProb: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("precipType") val precipType: String?,
    @SerializedName("precipRate") val precipRate: Float?,
    @SerializedName("date") val date: String?,
    @SerializedName("maxFeelsLikeTemp") val maxFeelsLikeTemp: Int?,
    @SerializedName("maxWindGust") val maxWindGust: Int?,
    @SerializedName("maxWindSpeed") val maxWindSpeed: Int?,
    @SerializedName("minFeelsLikeTemp") val minFeelsLikeTemp: Int?
)
