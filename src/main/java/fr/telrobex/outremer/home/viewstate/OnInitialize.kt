/*
 * A home view state with no payload, which isAlreadyCharged counts as not loaded.
 */
package fr.telrobex.outremer.home.viewstate

class OnInitialize<out T> : HomeViewState<T>()
