package fr.telrobex.outremer.home

import timber.log.Timber

/**
 * Failure callback for home screen display tracking; logs the error and never rethrows.
 */
internal object HomeScreenDisplayedTrackingErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "TRACKING SHOW/HIDE DESCRIPTION ERROR")
    }
}
