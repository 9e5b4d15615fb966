/*
 * Sealed base type for every state the weather view model posts.
 */
package fr.telrobex.presentation.home.weather

sealed class WeatherViewState<T>
