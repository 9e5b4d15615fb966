/*
 * Holds a city's name, code and location as plain strings.
 */
package fr.telrobex.domain.weather.model

data class City(
    val name: String,
    val code: String,
    val location: String
)
