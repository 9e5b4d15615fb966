/*
 * Sealed root of the home load states, generic over the loaded result type.
 */
package fr.telrobex.presentation.home.viewstate

sealed class HomeViewState<T>
