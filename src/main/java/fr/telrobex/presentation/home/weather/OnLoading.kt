/*
 * Weather view state for an ongoing load; carries no data.
 */
package fr.telrobex.presentation.home.weather

class OnLoading<T> : WeatherViewState<T>()
