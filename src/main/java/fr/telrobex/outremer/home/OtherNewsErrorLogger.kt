package fr.telrobex.outremer.home

import timber.log.Timber

object OtherNewsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The throwable itself is logged, so the error is kept even when it has no cause.
        Timber.e(e, "currentUseCase failed")
    }
}
