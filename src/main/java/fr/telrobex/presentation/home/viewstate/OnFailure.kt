/*
 * Home view state for a failed load; carries no data.
 */
package fr.telrobex.presentation.home.viewstate

class OnFailure<T> : HomeViewState<T>()
