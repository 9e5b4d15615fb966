package fr.telrobex.presentation.home

import timber.log.Timber

/**
 * Error callback that logs the throwable with its message and stack trace.
 */
internal object HomeScreenDisplayedUseCaseErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "trackHomeScreenDisplayed currentUseCase failed => $e")

	}
}
