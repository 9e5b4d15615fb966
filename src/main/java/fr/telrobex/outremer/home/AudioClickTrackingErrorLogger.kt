/*
 * Logs each throwable it receives through Timber at error level, swallowing it so the caller
 * continues.
 */
package fr.telrobex.outremer.home

import timber.log.Timber

internal object AudioClickTrackingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "TRACKING SHOW/HIDE DESCRIPTION ERROR")
    }
}
