/*
 * A weather view state for loading, with no payload.
 */
package fr.telrobex.outremer.home.weather

class OnLoading<T> : WeatherViewState<T>()
