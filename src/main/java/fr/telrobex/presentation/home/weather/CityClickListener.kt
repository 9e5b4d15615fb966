/*
 * Wraps a city callback that the adapter hands to city view holders.
 */
package fr.telrobex.presentation.home.weather

import fr.telrobex.domain.weather.model.City

class CityClickListener(val clickListener : (city : City) -> Unit) {
    fun onClick(city: City) = clickListener.invoke(city)
}
