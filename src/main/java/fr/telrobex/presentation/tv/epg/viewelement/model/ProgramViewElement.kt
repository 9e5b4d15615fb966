/*
 * One guide row with no nullable fields: preformatted display text, a click flag, the reminder
 * state, the source ProgramModel and its start and end timestamps.
 */
package fr.telrobex.presentation.tv.epg.viewelement.model

import fr.telrobex.presentation.model.direct_tv.ProgramModel

data class ProgramViewElement(
        val id: Double,
        val startingHour: String,
        val title: String,
        val image: String,
        val categoryAndDuration: String,
        val isClickable: Boolean,
        val item: ProgramModel,
        val reminderSetState: ReminderSetState,
        val territory: String,
        val programIndex: Int,
        val startingTimestamp: Long,
        val endingTimestamp: Long,
)
