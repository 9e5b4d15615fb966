/*
 * Contract for a locally stored list of recently searched cities, read as City objects or raw
 * strings.
 */
package fr.telrobex.data.weather.datasource.local

import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.weather.model.City

interface LocalWeatherDataSource {
    suspend fun getSearchHistory(): Result<List<City>>
    fun saveSearchHistoryEntry(cityName: String, location: String)
    fun getStoredHistory(): List<String>
}
