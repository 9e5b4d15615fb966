/*
 * Shows weather history rows in a RecyclerView and starts with three placeholder rows until a real
 * list is submitted. Each model's type is mapped to a layout resource id, and that id is also used
 * as the view type. onCreateViewHolder maps the id back to a HistoryWeatherViewHolder or a
 * PlaceholderViewHolder. onBindViewHolder fills only the real rows with weather data and the
 * shared click listener. Matching rows between lists is left to HistoryWeatherDiffCallback.
 */
package fr.telrobex.presentation.home.weather.history

import android.view.ViewGroup
import android.view.textclassifier.TextClassifier
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.weather.PlaceholderViewHolder
import fr.telrobex.presentation.home.weather.WeatherClickListener
import fr.telrobex.presentation.home.weather.history.HistoryWeatherUiModel.HistoryItem
import fr.telrobex.presentation.home.weather.history.HistoryWeatherUiModel.PlaceholderSearchItem

class HistoryWeatherAdapter(private val weatherClickListener: WeatherClickListener,
                            private val baseWeatherImageUrl : String)
    : ListAdapter<HistoryWeatherUiModel, RecyclerView.ViewHolder>(HistoryWeatherDiffCallback()) {

    /**
     * Three identical placeholder rows, and the same list instance is reused on every call.
     */
    private val placeholder: List<HistoryWeatherUiModel> = List(3) { PlaceholderSearchItem }

    init {
        // Submitting in init means placeholders show before any data arrives.
        showPlacerHolder()
    }

    fun showPlacerHolder() {
        // ListAdapter ignores a list instance it already holds, so calling this again while
        // placeholders are shown does nothing.
        submitList(placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id from getItemViewType, so both methods must list the same ids,
        // and an unmatched id throws.
        val viewHolder = when (viewType) {
            R.layout.history_weather_item -> {
                HistoryWeatherViewHolder.from(parent, baseWeatherImageUrl)
            }

            R.layout.layout_placeholder_history_weather -> {
                PlaceholderViewHolder.from(parent, viewType)
            }

            else -> {
                throw IllegalArgumentException("Unknown viewType $viewType")
            }
        }


        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PlaceholderSearchItem -> R.layout.layout_placeholder_history_weather
            is HistoryItem -> R.layout.history_weather_item
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoryWeatherViewHolder -> {
                // The cast holds because this holder type is only created for the
                // history_weather_item view type, which only HistoryItem rows get.
                val item = getItem(position) as HistoryItem
                holder.bindData(item.weather, weatherClickListener)
            }
            is PlaceholderViewHolder -> {
                // Placeholder rows carry no data, so nothing is bound to them.
                TextClassifier.NO_OP
            }
        }
    }
}
