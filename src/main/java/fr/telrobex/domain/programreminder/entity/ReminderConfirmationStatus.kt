/*
 * Closed set of outcomes from ReminderConfirmationUseCase: enabled, disabled, or a warning
 * carrying the cause.
 */
package fr.telrobex.domain.programreminder.entity

sealed class ReminderConfirmationStatus {
    object EnableStatus : ReminderConfirmationStatus()
    object DisableStatus : ReminderConfirmationStatus()
    data class WarningStatus(val warningCause: WarningCause) : ReminderConfirmationStatus()
}
