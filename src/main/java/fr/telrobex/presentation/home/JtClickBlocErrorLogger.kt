/*
 * Error callback that logs a failed click tracking call, labelled with the title of the clicked
 * content.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

private class JtClickBlocErrorLogger(
	private val contentTitle: String
) : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "TRACKING CLICK $contentTitle ERROR = $e")
	}
}
