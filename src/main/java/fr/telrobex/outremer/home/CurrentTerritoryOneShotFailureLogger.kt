package fr.telrobex.outremer.home

import timber.log.Timber

/**
 * Failure callback for a one-shot territory lookup; logs only the error's cause, which may be
 * null.
 */
internal object CurrentTerritoryOneShotFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("currentUseCase failed => ${error.cause}")
    }
}
