/*
 * Retrofit declaration of the two weather endpoints, with responses wrapped in the domain Result
 * type.
 */
package fr.telrobex.data.weather.api

import fr.telrobex.data.data_entities.weather.SearchCityItemResponse
import fr.telrobex.data.data_entities.weather.WeatherCityResponse
import fr.telrobex.domain.commons.Result

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WeatherApi {

    /**
     * The location argument fills the {current} path segment.
     */
    @GET("weather/current/{current}")
    suspend fun getCityWeather(@Path(CURRENT) location: String): Result<WeatherCityResponse>

    @GET("cities/search")
    suspend fun searchCity(@Query(QUERY) query: String): Result<List<SearchCityItemResponse>>

    companion object {
        const val CURRENT = "current"
        const val QUERY = "query"
    }
}
