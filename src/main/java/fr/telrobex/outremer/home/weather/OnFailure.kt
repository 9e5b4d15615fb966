/*
 * A weather view state for failure, with no payload.
 */
package fr.telrobex.outremer.home.weather

class OnFailure<T> : WeatherViewState<T>()
