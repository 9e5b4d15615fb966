/*
 * Converts network responses into domain weather models, using 0 for absent numbers and empty
 * strings for absent text. City search results go through toCities, which drops entries whose
 * location cannot be split. A city weather response goes through toWeather, which builds the
 * current, daily and hourly parts from Forecast objects, and turns the wind code and precipitation
 * data into French display text.
 */
package fr.telrobex.data.weather

import fr.telrobex.data.data_entities.weather.Forecast
import fr.telrobex.data.data_entities.weather.SearchCityItemResponse
import fr.telrobex.data.data_entities.weather.WeatherCityResponse
import fr.telrobex.data.utils.DateUtils
import fr.telrobex.domain.weather.model.City
import fr.telrobex.domain.weather.model.CurrentWeather
import fr.telrobex.domain.weather.model.DailyWeather
import fr.telrobex.domain.weather.model.HourlyWeather
import fr.telrobex.domain.weather.model.Weather

private const val WIND_NORTH_EAST = "nord-est"
private const val WIND_SOUTH_EAST = "sud est"
private const val WIND_NORTH_WEST = "nord ouest"
private const val WIND_SOUTH_WEST = "sud ouest"
private const val WIND_WEST = "ouest"
private const val WIND_EAST = "est"
private const val WIND_NORTH = "nord"
private const val WIND_SOUTH = "sud"

/**
 * Entries for which toCity returns null are left out, so the result can be shorter than the input.
 */
fun List<SearchCityItemResponse>.toCities(): List<City> =
    mapNotNull { city ->
        city.toCity() // Conversion sécurisée, ignore les erreurs
    }

/**
 * Splits location on commas and swaps the first two parts, so "Paris,France" gives "France,Paris".
 * A location with no comma makes get(1) throw, and the catch returns null.
 */
private fun SearchCityItemResponse.toCity(): City? {
    return try {
        val name = location?.split(",")?.get(0)
        val country = location?.split(",")?.get(1)
        City(
            name = this.name.orEmpty(),
            code = this.code.orEmpty(),
            location = "$country,$name"
        )
    } catch (e: Exception) {
        null // La ville ne sera pas ajoutée à la liste
    }

}


/**
 * Missing daily or hourly lists become empty lists; cityName reaches only the current weather.
 */
fun WeatherCityResponse.toWeather(
    cityName: String
): Weather {
    val currentWeather = currentForecast.toCurrentWeather(cityName = cityName)
    val dailyWeather = dailyForecast?.map { it.toDailyWeather() } ?: emptyList()
    val hourlyWeather = hourlyForecast?.map { it.toHourlyWeather() } ?: emptyList()

    return Weather(
        currentWeather = currentWeather,
        dailyWeather = dailyWeather,
        hourlyWeather = hourlyWeather,
    )
}

/**
 * The symbol gets a ".png" suffix; the time is reformatted by DateUtils, or left empty when
 * absent.
 */
private fun Forecast.toHourlyWeather(): HourlyWeather {
    return HourlyWeather(
        symbol = "$symbol.png",
        temperature = temperature ?: 0,
        time = time?.let { DateUtils.convertStringToDateHoursString(it) } ?: ""
    )
}

private fun Forecast.toDailyWeather(): DailyWeather {
    return DailyWeather(
        date = date ?: "", // Date par défaut
        maxFeelsLikeTemp = maxFeelsLikeTemp ?: 0,
        maxTemp = maxTemp ?: 0,
        maxWindGust = maxWindGust ?: 0,
        maxWindSpeed = maxWindSpeed ?: 0,
        minFeelsLikeTemp = minFeelsLikeTemp ?: 0,
        minTemp = minTemp ?: 0,
        symbol = "$symbol.png",
        symbolPhrase = symbolPhrase ?: "", // Phrase de symbole par défaut
        windDir = windDir ?: 0
    )
}


private fun Forecast.toCurrentWeather(
    cityName: String
): CurrentWeather {
    val windType = windDirString.mapWindType()

    // Pas de message de précipitation sans taux connu
    val precipitation = precipRate?.let { mapPrecipitation(precipType, it) }
    return CurrentWeather(
        cityName = cityName,
        symbol = "$symbol.png",
        descriptionWeather = symbolPhrase ?: "", // Phrase par défaut
        minTemp = minTemp ?: 0,
        maxTemp = maxTemp ?: 0,
        temperature = temperature ?: 0,
        feelsLikeTemp = feelsLikeTemp ?: 0,
        windSpeed = windSpeed ?: 0,
        windDir = windDir ?: 0,
        windDirString = windType,
        precipitationProbability = precipProb ?: "", // Probabilité de précipitations par défaut
        precipitationDescription = precipitation ?: "",
        aqi = aqi ?: 0, // AQI par défaut
    )
}

// Fonction pour mapper la quantité de précipitations en description lisible
private fun mapPrecipitation(precipType: String?, precipRate: Float): String {
    // Only rain has rate tiers: 0 is none, below 4 light, below 8 moderate, else heavy, so 5.5
    // gives moderate. Snow and mixed ignore the rate; any other type, null included, gives "".
    return when (precipType) {
        "rain" -> when {
            precipRate == 0f -> "aucune précipitation prévue dans l'heure"
            precipRate < 4f -> "Début de légères pluies"
            precipRate < 8f -> "Début de pluies modérées"
            else -> "Début de pluies intenses"
        }

        "snow" -> "Début de neige"
        "mixed" -> "Début de grêle"
        else -> ""
    }
}

/**
 * Matching is exact and case-sensitive, so "ne" or null gives an empty string.
 */
private fun String?.mapWindType(): String {
    return when (this) {
        "E" -> WIND_EAST
        "N" -> WIND_NORTH
        "S" -> WIND_SOUTH
        "W" -> WIND_WEST
        "NE" -> WIND_NORTH_EAST
        "NW" -> WIND_NORTH_WEST
        "SE" -> WIND_SOUTH_EAST
        "SW" -> WIND_SOUTH_WEST
        else -> ""
    }
}
