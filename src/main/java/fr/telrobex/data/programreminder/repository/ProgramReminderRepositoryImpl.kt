/*
 * Domain-facing repository for program reminders that hands every call unchanged to the injected
 * data source. All storage behaviour, including how removal matches entries and what an empty
 * store returns, therefore comes from that source.
 */
package fr.telrobex.data.programreminder.repository

import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSource
import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository

import javax.inject.Inject

class ProgramReminderRepositoryImpl @Inject constructor(
    private val programReminderDataSource: ProgramReminderDataSource
) : ProgramReminderRepository {
    /**
     * Nothing is cached here, so each read goes back to the data source.
     */
    override fun getProgramReminderList(): List<ProgramReminder> {
        return programReminderDataSource.getProgramReminderList()
    }

    override fun addProgramReminder(programReminder: ProgramReminder) {
        programReminderDataSource.addProgramReminder(programReminder)
    }

    override fun removeProgramReminderList(programReminderList: List<ProgramReminder>) {
        programReminderDataSource.removeProgramReminderList(programReminderList)
    }

    override fun removeProgramReminder(programReminder: ProgramReminder) {
        programReminderDataSource.removeProgramReminder(programReminder)
    }

    override fun clean() {
        programReminderDataSource.clean()
    }
}
