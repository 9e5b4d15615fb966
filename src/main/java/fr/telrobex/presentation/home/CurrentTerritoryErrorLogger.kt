package fr.telrobex.presentation.home

import timber.log.Timber

internal object CurrentTerritoryErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Logs the error passed in, not only its cause.
    Timber.e(error, "currentUseCase failed => $error")
  }
}
