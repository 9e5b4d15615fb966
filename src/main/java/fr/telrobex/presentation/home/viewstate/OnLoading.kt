/*
 * Home view state for an ongoing load; isAlreadyCharged returns false.
 */
package fr.telrobex.presentation.home.viewstate

class OnLoading<T> : HomeViewState<T>()
