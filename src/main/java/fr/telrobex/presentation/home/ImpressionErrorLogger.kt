/*
 * Error callback that logs a failed impression tracking call at error level, tagged with the
 * feature name.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

private class ImpressionErrorLogger(
	private val feature: String
) : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "TRACKING IMPRESSION $feature ERROR = $e")
	}
}
