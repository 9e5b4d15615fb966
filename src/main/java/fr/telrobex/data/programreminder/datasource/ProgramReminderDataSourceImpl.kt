/*
 * Keeps every program reminder as one Gson JSON array under a single SharedPreferences key. Each
 * change reads the whole list, edits a mutable copy and writes the full list back, so concurrent
 * edits can overwrite each other.
 */
package fr.telrobex.data.programreminder.datasource

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.telrobex.domain.programreminder.entity.ProgramReminder

import javax.inject.Inject

class ProgramReminderDataSourceImpl @Inject constructor(private val sharedPreferences: SharedPreferences) :
    ProgramReminderDataSource {

    private val gson = Gson()

    override fun getProgramReminderList(): List<ProgramReminder> {
        // A missing key gives null here, which becomes an empty list.
        val json = sharedPreferences.getString(PROGRAM_REMINDER_PREF_KEY, null)
        return if (json != null) {
            // The TypeToken keeps the generic element type, so Gson builds ProgramReminder objects
            // rather than plain maps.
            val type = object : TypeToken<List<ProgramReminder>>() {}.type
            gson.fromJson(json, type)
        } else {
            emptyList()
        }
    }

    override fun addProgramReminder(programReminder: ProgramReminder) {
        val programReminders = getProgramReminderList().toMutableList()
        programReminders.add(programReminder)
        saveProgramReminders(programReminders)
    }

    override fun removeProgramReminderList(programReminderList: List<ProgramReminder>) {
        val programReminders = getProgramReminderList().toMutableList()
        // Matching uses ProgramReminder equality, and entries not already stored are simply
        // ignored.
        programReminders.removeAll(programReminderList)
        saveProgramReminders(programReminders)
    }

    override fun removeProgramReminder(programReminder: ProgramReminder) {
        val programReminders = getProgramReminderList().toMutableList()
        // Only the first equal entry is removed, so duplicates added twice survive one call.
        programReminders.remove(programReminder)
        saveProgramReminders(programReminders)
    }

    override fun clean() {
        // Dropping the key makes later reads return an empty list.
        sharedPreferences.edit().remove(PROGRAM_REMINDER_PREF_KEY).apply()
    }

    private fun saveProgramReminders(programReminders: List<ProgramReminder>) {
        val json: String = gson.toJson(programReminders)
        sharedPreferences.edit().putString(PROGRAM_REMINDER_PREF_KEY, json).apply()
    }

    companion object {
        private const val PROGRAM_REMINDER_PREF_KEY = "Program_reminder_key"
    }
}
