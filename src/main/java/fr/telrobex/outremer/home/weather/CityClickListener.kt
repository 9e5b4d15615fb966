/*
 * Wraps a City callback; onClick forwards the given city to it.
 */
package fr.telrobex.outremer.home.weather

import fr.telrobex.domain.weather.model.City

class CityClickListener(val clickListener: (City) -> Unit) {
    fun onClick(city: City) = clickListener(city)
}
