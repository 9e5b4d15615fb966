/*
 * Shows daily forecast rows in a RecyclerView, starting with one placeholder row until real items
 * are submitted. Each item's sealed subtype maps to a layout resource id, which is also the view
 * type that onCreateViewHolder uses to inflate either a day row or a placeholder. onBindViewHolder
 * fills only day rows, and ForecastDaysDiffCallback decides how list updates animate.
 */
package fr.telrobex.outremer.home.weather.forecast.days

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.weather.PlaceholderViewHolder

class DailyWeatherPagerAdapter
    : ListAdapter<DaysWeatherUiModel, RecyclerView.ViewHolder>(ForecastDaysDiffCallback()) {

    private val placeholder = listOf(DaysWeatherUiModel.PlaceholderDaysWeather)

    init {
        // Submitting in init means the adapter already holds the placeholder before any data
        // arrives.
        showPlacerHolder()
    }

    // Callers can use this to reset to the placeholder; submitList applies the change
    // asynchronously through the diff callback.
    fun showPlacerHolder() {
        submitList(placeholder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_daily_forecast ->
                DaysWeatherViewHolder.from(parent)
            R.layout.layout_placeholder_days_weather ->
                PlaceholderViewHolder.from(parent, viewType)
            else ->
                throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is DaysWeatherUiModel.DailyWeatherItem ->
                R.layout.item_daily_forecast
            is DaysWeatherUiModel.PlaceholderDaysWeather ->
                R.layout.layout_placeholder_days_weather
            else ->
                throw IllegalArgumentException("Unknown viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder) {
                is DaysWeatherViewHolder -> {
                    // The cast holds because getItemViewType gives the day-row layout only to
                    // DailyWeatherItem, and only that layout creates a DaysWeatherViewHolder.
                    val dailyItem = getItem(position) as DaysWeatherUiModel.DailyWeatherItem
                    holder.bindData(dailyItem.dailyWeather)
                }
                is PlaceholderViewHolder -> {

                }
            }
        }
    }
