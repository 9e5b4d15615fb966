package fr.telrobex.presentation.home

import timber.log.Timber

/**
 * Error callback that prints only the throwable's cause, not its own message or stack trace.
 */
internal object HomeScreenDisplayedUseCaseErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e("trackHomeScreenDisplayed currentUseCase failed => ${e.cause}")

	}
}
