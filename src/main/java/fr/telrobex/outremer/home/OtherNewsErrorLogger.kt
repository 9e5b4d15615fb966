package fr.telrobex.outremer.home

import timber.log.Timber

object OtherNewsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only the cause is logged, which prints null when the throwable has none.
        Timber.e("currentUseCase failed => ${e.cause}")
    }
}
