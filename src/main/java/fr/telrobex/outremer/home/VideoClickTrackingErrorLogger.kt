/*
 * Function object that logs the given throwable at error level via Timber and returns normally.
 */
package fr.telrobex.outremer.home

import timber.log.Timber

internal object VideoClickTrackingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "TRACKING SHOW/HIDE DESCRIPTION ERROR")
    }
}
