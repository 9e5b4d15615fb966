/*
 * Closed set of confirmation states; only the warning variant carries data, naming its cause.
 */
package fr.telrobex.presentation.tv.epg.viewstate

sealed class ConfirmationState {
    object ConfirmationEnable : ConfirmationState()
    object ConfirmationDisable : ConfirmationState()
    data class ConfirmationWarning(val confirmationWarningCause: ConfirmationWarningCause) : ConfirmationState()
}
