/*
 * A home view state holding a result, which tryEmitWhenChanged compares when deciding whether to
 * emit.
 */
package fr.telrobex.outremer.home.viewstate

class OnSuccess<out T>(val result: T) : HomeViewState<T>()
