/*
 * Tells ListAdapter how hourly rows match between two lists. Real hours match when their time is
 * equal, and their contents compare by data class equality. Placeholders never count as the same
 * item, so each one is removed and reinserted.
 */
package fr.telrobex.presentation.home.weather.forecast.hours

import androidx.recyclerview.widget.DiffUtil

internal class ForecastHoursDiffCallback : DiffUtil.ItemCallback<HoursWeatherUiModel>() {

    override fun areItemsTheSame(oldItem: HoursWeatherUiModel, newItem: HoursWeatherUiModel): Boolean {
        if (newItem is HoursWeatherUiModel.HourlyWeatherItem &&
            oldItem is HoursWeatherUiModel.HourlyWeatherItem){
                return oldItem.hourlyWeather.time == newItem.hourlyWeather.time
        }else{
            return false
        }
    }

    override fun areContentsTheSame(
        oldItem: HoursWeatherUiModel,
        newItem: HoursWeatherUiModel
    ): Boolean {
        return oldItem == newItem
    }

}
