/*
 * Weather view state for a failed load; carries no data.
 */
package fr.telrobex.presentation.home.weather

class OnFailure<T> : WeatherViewState<T>()
