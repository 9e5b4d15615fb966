/*
 * Closed set of reasons a confirmation warning can carry, each a data-free singleton.
 */
package fr.telrobex.presentation.tv.epg.viewstate

sealed class ConfirmationWarningCause {
    object VerySoon : ConfirmationWarningCause()
    object IsOnDirect : ConfirmationWarningCause()
    object AlreadyFinished : ConfirmationWarningCause()
}
