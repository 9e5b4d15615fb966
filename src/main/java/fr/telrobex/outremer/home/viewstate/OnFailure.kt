/*
 * A home view state with no payload, which isAlreadyCharged counts as loaded.
 */
package fr.telrobex.outremer.home.viewstate

class OnFailure<out T> : HomeViewState<T>()
