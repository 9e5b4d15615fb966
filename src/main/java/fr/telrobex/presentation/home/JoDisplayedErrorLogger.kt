/*
 * Error callback that logs a failed trackJoDisplayed call, with its throwable, at error level.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

private object JoDisplayedErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "trackJoDisplayed ERROR = $e")
	}
}
