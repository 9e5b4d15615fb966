/*
 * Holds one hourly forecast row: from inflates its binding without attaching it to the parent, and
 * bindData fills time and temperature text from string resources and loads the hour's icon with
 * Glide.
 */
package fr.telrobex.outremer.home.weather.forecast.hours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.telrobex.domain.weather.model.HourlyWeather
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemHourlyForecastBinding

class HoursWeatherViewHolder(val binding: ItemHourlyForecastBinding): RecyclerView.ViewHolder(binding.root) {

    companion object{
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemHourlyForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HoursWeatherViewHolder(binding)
        }
    }

    fun bindData(hourlyWeather: HourlyWeather) {
        binding.forecastHourTime.text =
            itemView.context.getString(R.string.forecast_hour_time, hourlyWeather.time)
        // The temperature goes in as its toString() text, so the resource's pattern decides how it
        // appears.
        binding.forecastHourTemp.text = itemView.context.getString(
            R.string.forecast_temp,
            hourlyWeather.temperature.toString()
        )

        // The icon URL ends with the hour's symbol; centerCrop scales the image to fill the view.
        Glide.with(itemView.context)
            .load("https://forecast.example/images/forecast-icons/50/${hourlyWeather.symbol}")
            .centerCrop()
            .into(binding.forecastHourImg)
    }
}
