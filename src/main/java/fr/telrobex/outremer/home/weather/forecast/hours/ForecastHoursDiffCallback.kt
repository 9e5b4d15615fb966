/*
 * Tells the list's diffing which hourly rows are the same entry, by forecast time, and whether
 * their content changed, so only changed rows get rebound.
 */
package fr.telrobex.outremer.home.weather.forecast.hours

import androidx.recyclerview.widget.DiffUtil

internal class ForecastHoursDiffCallback : DiffUtil.ItemCallback<HoursWeatherUiModel>() {
    /**
     * Placeholders never match anything, so swapping them for real hours removes and inserts rows.
     */
    override fun areItemsTheSame(
        oldItem: HoursWeatherUiModel,
        newItem: HoursWeatherUiModel
    ): Boolean =
        newItem is HoursWeatherUiModel.HourlyWeatherItem && oldItem is HoursWeatherUiModel.HourlyWeatherItem && oldItem.hourlyWeather.time == newItem.hourlyWeather.time

    override fun areContentsTheSame(
        oldItem: HoursWeatherUiModel,
        newItem: HoursWeatherUiModel
    ): Boolean =
        oldItem == newItem
}
