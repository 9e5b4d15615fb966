/*
 * Keeps recent searches in SharedPreferences as one JSON array of "name&&location" strings, newest
 * first, at most three. Saving reads, edits and rewrites that list; getSearchHistory turns each
 * entry into a City.
 */
package fr.telrobex.data.weather.datasource.local

import android.content.SharedPreferences

import fr.telrobex.data.utils.GsonUtils
import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Result
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.weather.model.City

import javax.inject.Inject

import timber.log.Timber

class LocalWeatherDataSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : LocalWeatherDataSource {
    companion object {
        private const val HISTORY_LIST_KEY = "weather_city_history_list"
        private const val MAX_HISTORY_SEARCH_SIZE = 3
        private const val FIRST_INDEX = 0
    }

    /**
     * An entry without "&&" makes cityPairs[1] throw, so the whole read returns Failure; the City
     * code is always empty.
     */
    override suspend fun getSearchHistory(): Result<List<City>> = try {
        val list = mutableListOf<City>()
        getStoredHistory()
            .map { it.split("&&") }
            .forEach { cityPairs->
                list.add(
                    City(cityPairs[0], "", cityPairs[1])
                )
            }
        Success(list)
    } catch (e: Exception) {
        Timber.tag(this.javaClass.simpleName).e(e.toString())
        Failure(e.message)
    }

    override fun saveSearchHistoryEntry(cityName: String, location: String) {
        val history = getStoredHistory().toMutableList()
        val newEntry = "$cityName&&$location"
        // Removing an equal entry first moves a repeated search to the front; the list grows by at
        // most one per call, so one removeLast keeps it at three.
        history.remove(newEntry)
        history.add(0, newEntry)
        if (history.size > MAX_HISTORY_SEARCH_SIZE) history.removeLast()
        sharedPreferences.edit()
            .putString(HISTORY_LIST_KEY, GsonUtils.toJson(history))
            .apply()
    }

    override fun getStoredHistory(): List<String> {
        val json = sharedPreferences.getString(HISTORY_LIST_KEY, "")
        // A missing or empty value gives an empty list.
        return if (json.isNullOrEmpty()) mutableListOf() else GsonUtils.fromJson(json, Array<String>::class.java).toMutableList()
    }
}
