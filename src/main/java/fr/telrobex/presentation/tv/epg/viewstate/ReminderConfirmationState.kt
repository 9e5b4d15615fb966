/*
 * A reminder confirmation is either shown with a confirmation state or dismissed.
 */
package fr.telrobex.presentation.tv.epg.viewstate

sealed class ReminderConfirmationState {

    data class Display(
        val reminderState: ConfirmationState
    ) : ReminderConfirmationState()

    object Dismiss : ReminderConfirmationState()
}
