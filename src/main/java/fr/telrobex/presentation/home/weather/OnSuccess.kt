/*
 * Weather view state holding loaded data, which may be null.
 */
package fr.telrobex.presentation.home.weather

class OnSuccess<T>(val data: T?) : WeatherViewState<T>()
