/*
 * Reminder state: Visible carries a selected flag, and the Dismiss singleton carries no data.
 */
package fr.telrobex.presentation.tv.epg.viewelement.model

sealed class ReminderSetState {
    class Visible(val isSelected: Boolean) : ReminderSetState()
    object Dismiss : ReminderSetState()
}
