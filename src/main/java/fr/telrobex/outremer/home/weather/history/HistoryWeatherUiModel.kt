/*
 * History rows are either a real lookup or a shared placeholder with no data.
 */
package fr.telrobex.outremer.home.weather.history

import fr.telrobex.domain.weather.model.Weather

sealed class HistoryWeatherUiModel {
    data class HistoryItem(val weather: Weather): HistoryWeatherUiModel()
    object PlaceholderSearchItem: HistoryWeatherUiModel()
}
