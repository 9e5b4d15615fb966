/*
 * Error callback that logs the throwable through Timber at error level and does nothing else.
 */
package fr.telrobex.outremer.home

import timber.log.Timber

internal object ImpressionTrackingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "TRACKING SHOW/HIDE DESCRIPTION ERROR")
    }
}
