/*
 * Feeds a RecyclerView with hourly forecast rows and shows six placeholder rows until real data is
 * submitted. View types are the row layout ids: getItemViewType picks a layout for each item, and
 * onCreateViewHolder builds the matching holder from that same id. List updates are diffed with
 * ForecastHoursDiffCallback.
 */
package fr.telrobex.presentation.home.weather.forecast.hours

import android.view.ViewGroup
import android.view.textclassifier.TextClassifier
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.weather.PlaceholderViewHolder

class HoursWeatherAdapter(
    private val baseWeatherImageUrl: String
) : ListAdapter<HoursWeatherUiModel, RecyclerView.ViewHolder>(ForecastHoursDiffCallback()){

    /**
     * Six entries give six placeholder rows. All six are the same object, and the diff callback
     * treats none of them as matching.
     */
    private val placeholder = listOf(
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather,
        HoursWeatherUiModel.PlaceholderHoursWeather
    )

    /**
     * Runs after placeholder is set, because the property initialisers above it run first, in
     * declaration order.
     */
    init {
        showPlacerHolder()
    }

    fun showPlacerHolder(){
        submitList(placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_hourly_forecast -> HoursWeatherViewHolder.from(parent, baseWeatherImageUrl)
            R.layout.layout_placeholder_hours_weather -> PlaceholderViewHolder.from(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {

        return when (getItem(position)) {
            is HoursWeatherUiModel.HourlyWeatherItem -> R.layout.item_hourly_forecast
            is HoursWeatherUiModel.PlaceholderHoursWeather -> R.layout.layout_placeholder_hours_weather
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is HoursWeatherViewHolder -> {
                // The cast holds because an HoursWeatherViewHolder is only created for the layout
                // that getItemViewType returns for an HourlyWeatherItem.
                val item = getItem(position) as HoursWeatherUiModel.HourlyWeatherItem
                holder.bindData(item.hourlyWeather)
            }
            // Placeholders have nothing to bind
            is PlaceholderViewHolder -> TextClassifier.NO_OP
        }

    }

}
