/*
 * Wraps each domain Weather in a HistoryItem in input order; empty input yields an empty list.
 */
package fr.telrobex.outremer.home.weather.history

import fr.telrobex.domain.weather.model.Weather

object HistoryWeatherUiMapper {

    fun from(weathers: List<Weather>): List<HistoryWeatherUiModel> {
        val items = mutableListOf<HistoryWeatherUiModel>()
        weathers.forEach { weather ->
            items.add(HistoryWeatherUiModel.HistoryItem(weather))
        }
        return items
    }
}
