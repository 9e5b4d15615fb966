/*
 * Logs, at error level, a failure of the current use case inside trackJoDisplayed.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

internal object JoDisplayedUseCaseErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "trackJoDisplayed currentUseCase failed => $e")
	}
}
