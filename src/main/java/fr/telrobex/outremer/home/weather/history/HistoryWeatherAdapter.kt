/*
 * Lists past weather lookups in a RecyclerView, starting with three placeholder rows until real
 * history is submitted. Each row's layout id is its view type, chosen in getItemViewType and
 * matched in onCreateViewHolder, and binding hands the shared click listener to every real row so
 * a tap reports that row's Weather.
 */
package fr.telrobex.outremer.home.weather.history

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.weather.PlaceholderViewHolder
import fr.telrobex.outremer.home.weather.WeatherClickListener

class HistoryWeatherAdapter(
    private val weatherClickListener: WeatherClickListener
): ListAdapter<HistoryWeatherUiModel, RecyclerView.ViewHolder>(HistoryWeatherDiffCallback()) {

    /**
     * Three references to one singleton, submitted on creation and by showPlacerHolder.
     */
    private val placeholder = listOf(
        HistoryWeatherUiModel.PlaceholderSearchItem,
        HistoryWeatherUiModel.PlaceholderSearchItem,
        HistoryWeatherUiModel.PlaceholderSearchItem
    )

    init {
        showPlacerHolder()
    }

    fun showPlacerHolder() {
        submitList(placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return when (viewType) {
            R.layout.history_weather_item -> HistoryWeatherViewHolder.from(parent)
            R.layout.layout_placeholder_history_weather -> PlaceholderViewHolder.from(
                parent,
                viewType
            )
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * A new subtype needs a layout id here and a matching branch in onCreateViewHolder, or
     * creation throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)){
        is HistoryWeatherUiModel.PlaceholderSearchItem -> R.layout.layout_placeholder_history_weather
        is HistoryWeatherUiModel.HistoryItem -> R.layout.history_weather_item
        else -> throw IllegalArgumentException("Unknown viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because history holders are created just for HistoryItem view types.
        when(holder){
            is HistoryWeatherViewHolder ->
                holder.bindData((getItem(position) as HistoryWeatherUiModel.HistoryItem).weather, weatherClickListener)
            is PlaceholderViewHolder -> {}
        }
    }
}
