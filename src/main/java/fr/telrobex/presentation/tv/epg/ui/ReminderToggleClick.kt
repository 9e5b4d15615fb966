/*
 * Turns a tap on a programme's reminder toggle into a ProgramReminder built from the view
 * element's id, timestamps, territory and index. It passes that reminder to the disable callback
 * when the toggle is selected, or to the enable callback otherwise.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.ReminderSetState

internal class ReminderToggleClick(
    private val programViewElement: ProgramViewElement,
    private val onDisableReminderSet: ((programReminder: ProgramReminder) -> Unit)?,
    private val onEnableReminderSet: ((programReminder: ProgramReminder) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the state is Visible, so this may only run
        // while the toggle is shown.
        val reminderSetState = programViewElement.reminderSetState as ReminderSetState.Visible
        if (reminderSetState.isSelected) {
            // Both branches build identical reminders and only the chosen callback differs; a null
            // callback makes the tap do nothing.
            val disabledProgramReminder = ProgramReminder(
                id = programViewElement.id,
                startingTimestamp = programViewElement.startingTimestamp,
                endingTimestamp = programViewElement.endingTimestamp,
                territory = programViewElement.territory,
                notificationId = programViewElement.programIndex
            )
            onDisableReminderSet?.invoke(disabledProgramReminder)
        } else {
            val enabledProgramReminder = ProgramReminder(
                id = programViewElement.id,
                startingTimestamp = programViewElement.startingTimestamp,
                endingTimestamp = programViewElement.endingTimestamp,
                territory = programViewElement.territory,
                notificationId = programViewElement.programIndex
            )
            onEnableReminderSet?.invoke(enabledProgramReminder)
        }
    }
}
