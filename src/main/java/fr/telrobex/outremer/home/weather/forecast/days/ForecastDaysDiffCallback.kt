/*
 * Tells ListAdapter how to diff forecast rows: two day items are the same row only if their dates
 * match, so a placeholder never matches and is replaced rather than updated.
 */
package fr.telrobex.outremer.home.weather.forecast.days

import androidx.recyclerview.widget.DiffUtil

internal class ForecastDaysDiffCallback : DiffUtil.ItemCallback<DaysWeatherUiModel>() {
    override fun areItemsTheSame(
        oldItem: DaysWeatherUiModel,
        newItem: DaysWeatherUiModel
    ): Boolean {
        return newItem is DaysWeatherUiModel.DailyWeatherItem
                && oldItem is DaysWeatherUiModel.DailyWeatherItem
                && oldItem.dailyWeather.date == newItem.dailyWeather.date
    }

    override fun areContentsTheSame(
        oldItem: DaysWeatherUiModel,
        newItem: DaysWeatherUiModel
    ): Boolean {
        // Uses data class equality, so a day with any changed field is redrawn in place.
        return oldItem == newItem
    }
}
