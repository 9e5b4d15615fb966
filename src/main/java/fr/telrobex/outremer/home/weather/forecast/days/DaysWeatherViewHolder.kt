/*
 * Binds one day's forecast to an inflated item_daily_forecast row, showing two formatted
 * temperatures, the capitalized weather phrase and an icon loaded by Glide. The companion from()
 * inflates without attaching the row to the parent, as RecyclerView expects.
 */
package fr.telrobex.outremer.home.weather.forecast.days

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.telrobex.domain.weather.model.DailyWeather
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.ItemDailyForecastBinding

class DaysWeatherViewHolder(val binding: ItemDailyForecastBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(dailyWeather: DailyWeather) {
        // The temperatures are inserted as strings into formatted resources, so any surrounding
        // text comes from those resources.
        binding.forecastDayTemp.text =
            itemView.context.getString(R.string.forecast_temp, dailyWeather.maxTemp.toString())
        binding.forecastDayTempFelt.text =
            itemView.context.getString(R.string.forecast_day_felt, dailyWeather.maxFeelsLikeTemp.toString())
        // Only the first character is uppercased, so "light rain" becomes "Light rain", and an
        // empty phrase stays empty.
        binding.forecastDayWeather.text = dailyWeather.symbolPhrase.replaceFirstChar { it.uppercaseChar() }

        // The icon address is a fixed base path plus the symbol value, and skipping the memory
        // cache means a rebind never reuses an in-memory copy of the image.
        Glide.with(itemView.context)
            .load("https://forecast-icons.example/images/forecast-icons/50/" + dailyWeather.symbol)
            .centerInside()
            .skipMemoryCache(true)
            .into(binding.forecastDayImg)
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemDailyForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DaysWeatherViewHolder(binding)
        }
    }
}
