/*
 * Home view state holding a result; a null result skips onSuccess.
 */
package fr.telrobex.presentation.home.viewstate

class OnSuccess<T>(val result: T?) : HomeViewState<T>()
