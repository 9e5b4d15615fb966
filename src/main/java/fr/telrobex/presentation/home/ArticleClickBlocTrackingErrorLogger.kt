/*
 * Logs a failed click-tracking call with Timber when invoked as an error callback, naming
 * contentTitle.
 */
package fr.telrobex.presentation.home

import timber.log.Timber

internal class ArticleClickBlocTrackingErrorLogger(
  private val contentTitle: String
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Timber.e(error, "TRACKING CLICK $contentTitle ERROR = $error")
  }
}
