package fr.telrobex.outremer.home

import timber.log.Timber

/**
 * Failure callback for received territory updates; logs the error's cause at error level.
 */
internal object CurrentTerritoryReceivedFailureLogger : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Timber.e("currentUseCase failed => ${err.cause}")
    }
}
