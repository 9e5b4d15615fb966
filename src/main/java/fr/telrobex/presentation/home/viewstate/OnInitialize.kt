/*
 * Home view state that isAlreadyCharged treats as not yet loaded.
 */
package fr.telrobex.presentation.home.viewstate

class OnInitialize<T> : HomeViewState<T>()
