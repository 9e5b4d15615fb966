/*
 * Maps a domain reminder confirmation status to the UI state of the confirmation message. The
 * message is displayed only when isDisplaying is true and a status is given, and the
 * ConfirmationState matches the status kind. A warning also carries its cause, translated
 * one-to-one into the view-state cause. Both when expressions are used as values and must be
 * exhaustive, so any new status or cause needs a branch here before the code compiles.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory

import fr.telrobex.domain.programreminder.entity.ReminderConfirmationStatus
import fr.telrobex.domain.programreminder.entity.WarningCause
import fr.telrobex.presentation.tv.epg.viewstate.ConfirmationState
import fr.telrobex.presentation.tv.epg.viewstate.ConfirmationWarningCause
import fr.telrobex.presentation.tv.epg.viewstate.ReminderConfirmationState
import javax.inject.Inject

class ReminderConfirmationFactory @Inject constructor() {
    fun generateReminderConfirmation(
        isDisplaying: Boolean,
        reminderConfirmationStatus: ReminderConfirmationStatus? = null,
    ): ReminderConfirmationState =
        if (isDisplaying && reminderConfirmationStatus != null) {
            when (reminderConfirmationStatus) {
                is ReminderConfirmationStatus.DisableStatus -> {
                    ReminderConfirmationState.Display(
                        ConfirmationState.ConfirmationDisable,
                    )
                }

                is ReminderConfirmationStatus.EnableStatus -> {
                    ReminderConfirmationState.Display(
                        ConfirmationState.ConfirmationEnable,
                    )
                }

                is ReminderConfirmationStatus.WarningStatus -> {
                    ReminderConfirmationState.Display(
                        ConfirmationState.ConfirmationWarning(
                            getConfirmationWarningCause(reminderConfirmationStatus.warningCause),
                        ),
                    )
                }
            }
        } else {
            ReminderConfirmationState.Dismiss
        }

    /**
     * Each domain warning cause maps to the view cause of the same name.
     */
    private fun getConfirmationWarningCause(warningCause: WarningCause): ConfirmationWarningCause =
        when (warningCause) {
            WarningCause.AlreadyFinished -> ConfirmationWarningCause.AlreadyFinished
            WarningCause.IsOnDirect -> ConfirmationWarningCause.IsOnDirect
            WarningCause.VerySoon -> ConfirmationWarningCause.VerySoon
        }
}
