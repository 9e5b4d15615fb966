package fr.telrobex.outremer.home

import timber.log.Timber

/**
 * Failure callback for a one-shot territory lookup; logs the error itself.
 */
internal object CurrentTerritoryOneShotFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "currentUseCase failed")
    }
}
