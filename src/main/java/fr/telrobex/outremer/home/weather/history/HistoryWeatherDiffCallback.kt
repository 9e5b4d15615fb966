/*
 * Diff rules for history rows: two entries are the same row when their current weather has the
 * same city name, and unchanged when the models are equal.
 */
package fr.telrobex.outremer.home.weather.history

import androidx.recyclerview.widget.DiffUtil

internal class HistoryWeatherDiffCallback : DiffUtil.ItemCallback<HistoryWeatherUiModel>() {
    /**
     * Placeholders never match, so replacing them removes and inserts rows.
     */
    override fun areItemsTheSame(
        oldItem: HistoryWeatherUiModel,
        newItem: HistoryWeatherUiModel
    ): Boolean =
        newItem is HistoryWeatherUiModel.HistoryItem && oldItem is HistoryWeatherUiModel.HistoryItem && oldItem.weather.currentWeather.cityName == newItem.weather.currentWeather.cityName

    override fun areContentsTheSame(
        oldItem: HistoryWeatherUiModel,
        newItem: HistoryWeatherUiModel
    ): Boolean =
        oldItem == newItem
}
