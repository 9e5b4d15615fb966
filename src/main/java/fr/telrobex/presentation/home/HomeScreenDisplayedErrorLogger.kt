package fr.telrobex.presentation.home

import timber.log.Timber

/**
 * Logs at debug level, unlike the error level used by the other loggers here.
 */
private object HomeScreenDisplayedErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.d(e, "trackHomeScreenDisplayed ERROR = $e")
	}
}
