package fr.telrobex.presentation.home

import fr.telrobex.presentation.home.viewstate.HomeScreenAction

import timber.log.Timber

/**
 * Error callback for hot event access click tracking that logs the action title with the failure.
 */
private class EventAccessClickedErrorLogger(
	private val action: HomeScreenAction.HotEventAccessClicked
) : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		Timber.e(e, "track eventAccessClicked: \"${action.title}\" ERROR = $e")
	}
}
