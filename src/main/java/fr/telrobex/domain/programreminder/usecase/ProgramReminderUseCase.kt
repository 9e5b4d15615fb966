/*
 * Wraps the reminder repository, pruning reminders whose start has passed whenever a new one is
 * added; the other calls delegate directly.
 */
package fr.telrobex.domain.programreminder.usecase

import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.domain.programreminder.repository.ProgramReminderRepository
import javax.inject.Inject

class ProgramReminderUseCase @Inject constructor(
    private val programReminderRepository: ProgramReminderRepository
) {

    companion object {
        /**
         * Divides System.currentTimeMillis() down to seconds so it can be compared with
         * startingTimestamp.
         */
        private const val MILLIS_SEC = 1000
    }

    fun getProgramReminderList(): List<ProgramReminder> {
        return programReminderRepository.getProgramReminderList()
    }

    fun addProgramReminder(programReminder: ProgramReminder) {
        val programReminderList = getProgramReminderList()

        // A reminder is dropped once the current second is past its start: with start 1000 and now
        // 1001000 ms, 1001 > 1000 removes it, while a start equal to the current second is kept.
        val listToRemove = programReminderList.filter { reminder ->
            System.currentTimeMillis() / MILLIS_SEC > reminder.startingTimestamp
        }

        programReminderRepository.removeProgramReminderList(listToRemove)

        // Added after pruning, so the new reminder is kept even if its own start has already
        // passed.
        programReminderRepository.addProgramReminder(programReminder)
    }

    fun removeProgramReminder(programReminder: ProgramReminder) {
        programReminderRepository.removeProgramReminder(programReminder)
    }

    fun clean() {
        programReminderRepository.clean()
    }

}
