/*
 * Row models for the history list: a Weather entry or a placeholder singleton with no data.
 */
package fr.telrobex.presentation.home.weather.history

import fr.telrobex.domain.weather.model.Weather

sealed class HistoryWeatherUiModel{
    data class HistoryItem(val weather: Weather) : HistoryWeatherUiModel()
    object PlaceholderSearchItem: HistoryWeatherUiModel()
}
