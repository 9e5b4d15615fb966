package fr.telrobex.outremer.home

import timber.log.Timber

/**
 * Failure callback for received territory updates; logs the error at error level.
 */
internal object CurrentTerritoryReceivedFailureLogger : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Timber.e(err, "currentUseCase failed")
    }
}
