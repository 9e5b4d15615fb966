package fr.telrobex.presentation.home

import timber.log.Timber

internal object CurrentTerritoryErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Logs the cause of the error rather than the error passed in.
    Timber.e("currentUseCase failed => ${error.cause}")
  }
}
