/*
 * Binds one history card: from inflates the row binding, and bindData builds a two-part
 * temperature line, fills city and description text, loads the weather icon with Glide and wires a
 * card tap back to the listener with this row's Weather.
 */
package fr.telrobex.outremer.home.weather.history

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fr.telrobex.domain.weather.model.Weather
import fr.telrobex.outremer.R
import fr.telrobex.outremer.databinding.HistoryWeatherItemBinding
import fr.telrobex.outremer.home.weather.WeatherClickListener

class HistoryWeatherViewHolder(val binding: HistoryWeatherItemBinding) : RecyclerView.ViewHolder(binding.root) {

   companion object{
       fun from(parent: ViewGroup): RecyclerView.ViewHolder {
           val binding = HistoryWeatherItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
           return HistoryWeatherViewHolder(binding)
       }
   }

    fun bindData(weather: Weather, weatherClickListener: WeatherClickListener) {

        val context = itemView.context
        // For temperature 24 and feels-like 26, the line reads 24 plus the degrees string, then a
        // comma, the ressenti string, 26 and the degrees string again.
        val strTempCurrent = SpannableString("${weather.currentWeather.temperature}${context.getString(R.string.degrees)}")
        val strTempFeel = SpannableString(", ${context.getString(R.string.ressenti)} ${weather.currentWeather.feelsLikeTemp}${context.getString(R.string.degrees)}")
        // Only the current-temperature part is coloured; the span covers the whole of
        // strTempCurrent.
        strTempCurrent.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context,
            R.color.cornflower_blue)), 0, strTempCurrent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Holders are recycled, so the text is cleared first; appending alone would stack onto an
        // earlier row's text.
        binding.weatherTxt.text =""
        binding.weatherTxt.append(strTempCurrent)
        binding.weatherTxt.append(strTempFeel)
        binding.cityName.text = weather.currentWeather.cityName
        binding.weatherDescription.text = weather.currentWeather.descriptionWeather

        context?.let {
            Glide.with(context)
                .load(
                    "https://forecast.example/images/forecast-icons/50/${weather.currentWeather.symbol}"
                )
                .into(binding.icWeather)
        }

        // The listener is replaced on each bind, so a recycled card reports the Weather it now
        // shows.
        binding.weatherCardView.setOnClickListener {
            weatherClickListener.onClick(weather)
        }
    }
}
