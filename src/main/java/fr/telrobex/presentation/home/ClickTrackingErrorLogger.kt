/*
 * Logs a failed click-tracking call with Timber when invoked as an error callback, naming the
 * click.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

internal class ClickTrackingErrorLogger(
  private val click: String
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Timber.e(error, "TRACKING CLICK $click ERROR = $error")
  }
}
