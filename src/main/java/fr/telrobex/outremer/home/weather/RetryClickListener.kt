/*
 * Wraps a no-argument callback, which onClick invokes.
 */
package fr.telrobex.outremer.home.weather

class RetryClickListener(val listener: () -> Unit) {
    fun onClick() = listener()
}
