/*
 * Holds one daily forecast row and fills it from a DailyWeather with two temperature texts, a
 * capitalised description and an icon loaded by Glide. from inflates the row without attaching it
 * to the parent, because RecyclerView attaches it itself.
 */
package fr.telrobex.presentation.home.weather.forecast.days

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.telrobex.domain.weather.model.DailyWeather
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.ItemDailyForecastBinding

class DaysWeatherViewHolder(
    val binding: ItemDailyForecastBinding,
    private val baseWeatherImageUrl: String
): RecyclerView.ViewHolder(binding.root){

    companion object {
        fun from(parent: ViewGroup, baseWeatherImageUrl: String): RecyclerView.ViewHolder {
            val binding = ItemDailyForecastBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DaysWeatherViewHolder(binding, baseWeatherImageUrl)
        }
    }

    fun bindData(dailyWeather: DailyWeather){
        binding.apply {
            forecastDayTemp.text =
                itemView.context.getString(R.string.forecast_temp, "${dailyWeather.maxTemp}")
            forecastDayTempFelt.text =
                itemView.context.getString(R.string.forecast_day_felt, "${dailyWeather.maxFeelsLikeTemp}")
            // Upper-cases only the first character, so "light rain" becomes "Light rain". An empty
            // phrase gives an empty text instead of failing on index 0.
            forecastDayWeather.text = (if(dailyWeather.symbolPhrase.isNotEmpty()) dailyWeather.symbolPhrase[0].uppercaseChar() + dailyWeather.symbolPhrase.substring(
                1
            ) else "")
            // The symbol is appended straight to the base URL, so any separator must already be in
            // baseWeatherImageUrl. These icons skip Glide's memory cache.
            Glide.with(itemView.context).load(baseWeatherImageUrl + dailyWeather.symbol)
                .centerInside()
                .skipMemoryCache(true)
                .into(forecastDayImg)
        }
    }
}
