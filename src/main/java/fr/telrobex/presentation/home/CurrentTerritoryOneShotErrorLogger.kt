package fr.telrobex.presentation.home

import timber.log.Timber

internal object CurrentTerritoryOneShotErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Logs the throwable itself, with its message and stack trace.
    Timber.e(error, "currentUseCase failed => $error")
  }
}
