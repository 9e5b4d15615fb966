/*
 * Wraps a lambda so a click on a Weather passes that Weather straight to it.
 */
package fr.telrobex.presentation.home.weather

import fr.telrobex.domain.weather.model.Weather

class WeatherClickListener(val clickListener: (Weather) -> Unit) {
    fun onClick(weather: Weather) = clickListener(weather)
}
