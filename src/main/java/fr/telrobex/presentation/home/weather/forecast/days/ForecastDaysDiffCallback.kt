/*
 * Tells ListAdapter how daily rows match between two lists. Real days match by date and their
 * contents compare by data class equality. Placeholders never match anything, so replacing them
 * with data counts as a removal plus an insertion.
 */
package fr.telrobex.presentation.home.weather.forecast.days

import androidx.recyclerview.widget.DiffUtil

internal class ForecastDaysDiffCallback : DiffUtil.ItemCallback<DaysWeatherUiModel>() {

    override fun areItemsTheSame(oldItem: DaysWeatherUiModel, newItem: DaysWeatherUiModel): Boolean {
        if (newItem is DaysWeatherUiModel.DailyWeatherItem &&
            oldItem is DaysWeatherUiModel.DailyWeatherItem){
                return oldItem.dailyWeather.date == newItem.dailyWeather.date
        }else{
            return false
        }
    }

    override fun areContentsTheSame(
        oldItem: DaysWeatherUiModel,
        newItem: DaysWeatherUiModel
    ): Boolean {
        return oldItem == newItem
    }

}
