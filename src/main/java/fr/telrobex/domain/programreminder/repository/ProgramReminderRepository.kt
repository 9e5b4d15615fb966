/*
 * Storage contract for reminders; ProgramReminderUseCase calls removeProgramReminderList before
 * each addProgramReminder, so reminders whose start has passed are pruned.
 */
package fr.telrobex.domain.programreminder.repository

import fr.telrobex.domain.programreminder.entity.ProgramReminder

interface ProgramReminderRepository {
    fun getProgramReminderList() : List<ProgramReminder>
    fun addProgramReminder(programReminder: ProgramReminder)
    fun removeProgramReminder(programReminder: ProgramReminder)
    fun removeProgramReminderList(programReminderList: List<ProgramReminder>)
    fun clean()
}
