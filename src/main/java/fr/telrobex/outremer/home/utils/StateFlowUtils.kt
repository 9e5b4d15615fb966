/*
 * Pushes a new value into a MutableStateFlow only when it counts as a change. For HomeViewState
 * values, a change is a different state class by simple name, or a current OnSuccess whose result
 * differs from the new one; other values compare by equality.
 */
package fr.telrobex.outremer.home.utils

import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnSuccess
import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.tryEmitWhenChanged(newValue: T) {
    if (value is HomeViewState<*>) {
        val isSameState = (value?.let { current -> newValue?.let { current.javaClass.simpleName == it::class.simpleName } } ?: false)
        val isSameOnSuccessResult = when {
            value is OnSuccess<*>
                    && (value as OnSuccess<*>).result != (newValue as? OnSuccess<*>)?.result -> true
            else -> false
        }
        if (isSameState.not() || isSameOnSuccessResult) {
            tryEmit(newValue)
        }
    } else if (value != newValue) {
        tryEmit(newValue)
    }
}
