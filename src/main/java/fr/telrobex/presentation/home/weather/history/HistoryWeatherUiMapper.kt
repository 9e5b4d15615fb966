/*
 * Wraps each domain Weather in a HistoryItem and keeps the order, so an empty input gives an empty
 * list.
 */
package fr.telrobex.presentation.home.weather.history

import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.presentation.home.weather.history.HistoryWeatherUiModel.HistoryItem

object HistoryWeatherUiMapper {

    fun from(weathers: List<Weather>): List<HistoryWeatherUiModel> {
        return weathers.map {  HistoryItem(it) }
    }
}
