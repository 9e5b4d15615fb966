/*
 * Holds one day's forecast. The parcelize plugin makes it Parcelable and generates the CREATOR
 * that the suppressed lint check would otherwise ask for.
 */
package fr.telrobex.domain.weather.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DailyWeather(
    val date: String,
    val maxFeelsLikeTemp: Int,
    val maxTemp: Int,
    val maxWindGust: Int,
    val maxWindSpeed: Int,
    val minFeelsLikeTemp: Int,
    val minTemp: Int,
    val symbol: String,
    val symbolPhrase: String,
    val windDir: Int
) : Parcelable
