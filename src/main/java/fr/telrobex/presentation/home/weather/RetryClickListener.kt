/*
 * Wraps a no-argument retry callback for the network error row.
 */
package fr.telrobex.presentation.home.weather

class RetryClickListener(val listener : () -> Unit) {
    fun onClick() = listener.invoke()
}
