package fr.telrobex.presentation.home

import timber.log.Timber

/**
 * Logs at debug level, unlike the error level used by the other loggers here. Only the cause is
 * printed.
 */
private object HomeScreenDisplayedErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.d("trackHomeScreenDisplayed ERROR = ${e.cause}")
	}
}
