/*
 * Feeds a RecyclerView with daily forecast rows and shows one placeholder row until a real list is
 * submitted. Each item's view type is the layout resource id of its row, so getItemViewType and
 * onCreateViewHolder agree through those ids. onBindViewHolder passes data only to daily holders,
 * and list updates are diffed by ForecastDaysDiffCallback.
 */
package fr.telrobex.presentation.home.weather.forecast.days

import android.view.ViewGroup
import android.view.textclassifier.TextClassifier
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.weather.PlaceholderViewHolder

class DailyWeatherPagerAdapter(
    private val baseWeatherImageUrl: String
) : ListAdapter<DaysWeatherUiModel, RecyclerView.ViewHolder>(ForecastDaysDiffCallback()){

    /**
     * Declared above init, so it is already set when the constructor submits it.
     */
    private val placeholder = listOf(
        DaysWeatherUiModel.PlaceholderDaysWeather
    )

    init {
        showPlacerHolder()
    }

    fun showPlacerHolder(){
        // Replaces whatever is shown with the single placeholder. Placeholders never match real
        // items in the diff callback, so the real rows are removed rather than updated.
        submitList(placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_daily_forecast -> DaysWeatherViewHolder.from(parent, baseWeatherImageUrl)
            R.layout.layout_placeholder_days_weather -> PlaceholderViewHolder.from(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {

        return when (getItem(position)) {
            is DaysWeatherUiModel.DailyWeatherItem -> R.layout.item_daily_forecast
            is DaysWeatherUiModel.PlaceholderDaysWeather -> R.layout.layout_placeholder_days_weather
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is DaysWeatherViewHolder -> {
                val item = getItem(position) as DaysWeatherUiModel.DailyWeatherItem
                holder.bindData(item.dailyWeather)
            }
            // Placeholders have nothing to bind
            is PlaceholderViewHolder -> TextClassifier.NO_OP
        }

    }

}
