/*
 * Holds one hourly forecast row and fills it from an HourlyWeather with the time, the temperature
 * and an icon. from inflates the row without attaching it to the parent.
 */
package fr.telrobex.presentation.home.weather.forecast.hours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.telrobex.domain.weather.model.HourlyWeather
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemHourlyForecastBinding

class HoursWeatherViewHolder(
    val binding: ItemHourlyForecastBinding,
    private val baseWeatherImageUrl: String
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, baseWeatherImageUrl: String): RecyclerView.ViewHolder {
            val binding = ItemHourlyForecastBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HoursWeatherViewHolder(binding, baseWeatherImageUrl)
        }
    }

    fun bindData(hourlyWeather: HourlyWeather){
        binding.apply {
            // time is passed to the format as it is, while temperature is first turned into a
            // string, as in the daily row.
            forecastHourTime.text = itemView.context.getString(R.string.forecast_hour_time, hourlyWeather.time)
            forecastHourTemp.text =
                itemView.context.getString(R.string.forecast_temp, "${hourlyWeather.temperature}")
            // The icon URL is the base URL followed directly by the symbol. Unlike the daily row,
            // this load is centre-cropped and keeps Glide's memory cache.
            Glide.with(itemView.context).load(baseWeatherImageUrl + hourlyWeather.symbol)
                .centerCrop()
                .into(forecastHourImg)
        }
    }
}
