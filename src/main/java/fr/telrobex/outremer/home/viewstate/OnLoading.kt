/*
 * A home view state with no payload, which isAlreadyCharged also counts as not loaded.
 */
package fr.telrobex.outremer.home.viewstate

class OnLoading<out T> : HomeViewState<T>()
