package fr.telrobex.presentation.home

import timber.log.Timber

internal object CurrentTerritoryOneShotErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Logs only the throwable's cause, not the throwable itself or its message.
    Timber.e("currentUseCase failed => ${error.cause}")
  }
}
