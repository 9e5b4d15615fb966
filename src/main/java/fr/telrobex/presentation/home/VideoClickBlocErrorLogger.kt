/*
 * Error callback that logs a failed click tracking call with the content title, in the same
 * message format as JtClickBlocErrorLogger.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

private class VideoClickBlocErrorLogger(
	private val contentTitle: String
) : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "TRACKING CLICK $contentTitle ERROR = $e")
	}
}
