/*
 * Picks the confirmation shown when a reminder is toggled, by placing the current time against a
 * program's start and end, given in seconds and scaled to milliseconds. Disabling always gives
 * DisableStatus; enabling gives EnableStatus only when the start is more than two minutes ahead,
 * otherwise a WarningStatus with a cause.
 */
package fr.telrobex.domain.programreminder.usecase

import fr.telrobex.domain.programreminder.entity.ReminderConfirmationStatus
import fr.telrobex.domain.programreminder.entity.WarningCause
import javax.inject.Inject

class ReminderConfirmationUseCase @Inject constructor() {

    companion object {
        private const val MILLIS_SEC = 1000
        /**
         * 120000 ms, the window before the start that counts as VerySoon.
         */
        private const val DELAY = 2 * 60 * MILLIS_SEC // 2min in millis
    }

    fun getReminderConfirmationStatus(
        isEnabled: Boolean,
        startingTimeStamp: Long = 0,
        endingTimeStamp: Long = 0
    ): ReminderConfirmationStatus {

        return if (!isEnabled) {
            ReminderConfirmationStatus.DisableStatus
        } else {
            val currentTime = System.currentTimeMillis()

            // With start 1000 s, the threshold is 1000000 − 120000 = 880000 ms, so a current time
            // of 870000 gives EnableStatus.
            if (currentTime < startingTimeStamp * MILLIS_SEC - DELAY) {
                ReminderConfirmationStatus.EnableStatus
            } else if (currentTime in startingTimeStamp * MILLIS_SEC..endingTimeStamp * MILLIS_SEC) {
                ReminderConfirmationStatus.WarningStatus(
                    warningCause = WarningCause.IsOnDirect
                )
            } else if (currentTime in (startingTimeStamp * MILLIS_SEC - DELAY..startingTimeStamp * MILLIS_SEC)) {
                ReminderConfirmationStatus.WarningStatus(
                    warningCause = WarningCause.VerySoon
                )
            } else {
                // Reached once the current time passes the end; with the default 0 timestamps, any
                // current time lands here.
                ReminderConfirmationStatus.WarningStatus(
                    warningCause = WarningCause.AlreadyFinished
                )
            }
        }
    }

}
