/*
 * Storage contract for program reminders: read the whole list, add or remove one or several
 * entries, or clear everything.
 */
package fr.telrobex.data.programreminder.datasource

import fr.telrobex.domain.programreminder.entity.ProgramReminder

interface ProgramReminderDataSource {
    fun getProgramReminderList(): List<ProgramReminder>
    fun addProgramReminder(programReminder: ProgramReminder)
    fun removeProgramReminderList(programReminderList: List<ProgramReminder>)
    fun removeProgramReminder(programReminder: ProgramReminder)
    fun clean()
}
