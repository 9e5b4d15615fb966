/*
 * One scheduled reminder; ProgramReminderUseCase compares startingTimestamp, in seconds, with the
 * current time.
 */
package fr.telrobex.domain.programreminder.entity

data class ProgramReminder(
    val id: Double,
    val startingTimestamp: Long,
    val endingTimestamp: Long,
    val territory: String,
    val notificationId: Int
)
