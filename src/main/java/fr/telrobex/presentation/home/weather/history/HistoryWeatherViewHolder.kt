/*
 * Renders one weather history card. bindData builds the temperature line from two spannable parts:
 * the temperature with its degree suffix in cornflower blue, then the uncoloured felt temperature.
 * It then sets the city, description, icon and click handler. Glide loads the icon from
 * baseWeatherImageUrl followed by the weather's symbol. Instances come from the companion's from,
 * which inflates the binding without attaching it to the parent.
 */
package fr.telrobex.presentation.home.weather.history

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.presentation.R
import fr.telrobex.presentation.databinding.HistoryWeatherItemBinding
import fr.telrobex.presentation.home.weather.WeatherClickListener

class HistoryWeatherViewHolder(val binding: HistoryWeatherItemBinding , private val baseWeatherImageUrl : String)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindData(weather: Weather, weatherClickListener: WeatherClickListener) {
        binding.apply {

            itemView.context.also { context ->

                val weatherText = SpannableString("${weather.currentWeather.temperature}" +
                        binding.root.context.getString(R.string.degrees))
                // For a felt temperature of 19 this gives a comma, the ressenti label, then 19 and
                // the degrees string.
                val weatherFeelItText = SpannableString(", ${binding.root.context.getString(R.string.ressenti)} " +
                        "${weather.currentWeather.feelsLikeTemp}${binding.root.context.getString(R.string.degrees)}")
                // The span covers the whole first string, so only the temperature part is
                // coloured.
                weatherText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.cornflower_blue
                        )
                    ),
                    0,
                    weatherText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // append adds to the existing text, so clearing first keeps a recycled holder from
                // showing the previous row's values.
                weatherTxt.text = ""
                weatherTxt.append(weatherText)
                weatherTxt.append(weatherFeelItText)
                cityName.text = weather.currentWeather.cityName
                weatherDescription.text = weather.currentWeather.descriptionWeather

                context?.let { context ->
                    Glide.with(context)
                        .load(baseWeatherImageUrl + weather.currentWeather.symbol)
                        .into(binding.icWeather)
                }
                // The listener is replaced on every bind, so a recycled card reports the weather
                // it currently shows.
                weatherCardView.setOnClickListener {
                    weatherClickListener.onClick(weather)
                }
            }

        }
    }

    companion object {
        fun from(parent: ViewGroup , baseWeatherImageUrl : String): RecyclerView.ViewHolder {
            val binding = HistoryWeatherItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return HistoryWeatherViewHolder(binding , baseWeatherImageUrl)
        }
    }
}
