/*
 * Logs each throwable passed in through Timber at error level, without rethrowing it.
 */
package fr.telrobex.outremer.home

import timber.log.Timber

internal object JTClickTrackingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "TRACKING SHOW/HIDE DESCRIPTION ERROR")
    }
}
