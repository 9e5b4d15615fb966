/*
 * Tells ListAdapter how to match rows between old and new lists. Two history entries count as the
 * same row when their city names are equal. Their contents compare through HistoryItem's
 * data-class equals.
 */
package fr.telrobex.presentation.home.weather.history

import androidx.recyclerview.widget.DiffUtil
import fr.telrobex.presentation.home.weather.history.HistoryWeatherUiModel.HistoryItem

class HistoryWeatherDiffCallback : DiffUtil.ItemCallback<HistoryWeatherUiModel>() {
    override fun areItemsTheSame(oldItem: HistoryWeatherUiModel, newItem: HistoryWeatherUiModel): Boolean {
        return if (newItem is HistoryItem && oldItem is HistoryItem) {
            oldItem.weather.currentWeather.cityName == newItem.weather.currentWeather.cityName
        } else {
            // Placeholders never match, so they are removed and inserted rather than kept.
            false
        }
    }

    override fun areContentsTheSame(oldItem: HistoryWeatherUiModel, newItem: HistoryWeatherUiModel): Boolean {
        return oldItem == newItem
    }
}
