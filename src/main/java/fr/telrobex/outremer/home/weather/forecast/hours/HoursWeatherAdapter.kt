/*
 * Shows an hourly forecast strip in a RecyclerView, starting with six placeholder rows until real
 * items are submitted. getItemViewType maps each model subtype to a layout id, and
 * onCreateViewHolder uses that same id to pick the holder, so the two must stay in step. Binding
 * casts the item by holder type, which relies on that pairing.
 */
package fr.telrobex.outremer.home.weather.forecast.hours

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.weather.PlaceholderViewHolder

class HoursWeatherAdapter : ListAdapter<HoursWeatherUiModel, RecyclerView.ViewHolder>(
    ForecastHoursDiffCallback()
) {

    /**
     * Six references to one singleton, submitted on creation and whenever showPlacerHolder is
     * called.
     */
    private val placeholder = listOf(
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather
    )

    init {
        showPlacerHolder()
    }

    fun showPlacerHolder() {
        submitList(placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_hourly_forecast -> HoursWeatherViewHolder.from(parent)
            R.layout.layout_placeholder_hours_weather -> PlaceholderViewHolder.from(
                parent,
                viewType
            )
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * Layout ids double as view types; a new subtype needs a branch here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)){
        is HoursWeatherUiModel.PlaceholderHoursWeather -> R.layout.layout_placeholder_hours_weather
        is HoursWeatherUiModel.HourlyWeatherItem -> R.layout.item_hourly_forecast
        else -> throw IllegalArgumentException("Unknown viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows carry no data, so nothing is bound.
        when(holder){
            is HoursWeatherViewHolder -> holder.bindData((getItem(position) as HoursWeatherUiModel.HourlyWeatherItem).hourlyWeather)
            is PlaceholderViewHolder -> {}
        }
    }
}
