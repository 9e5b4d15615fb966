/*
 * A weather view state that carries its loaded data.
 */
package fr.telrobex.outremer.home.weather

class OnSuccess<T>(val data: T) : WeatherViewState<T>()
