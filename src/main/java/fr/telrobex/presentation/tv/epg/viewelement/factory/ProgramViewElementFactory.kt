/*
 * Turns EPG program lists into grid elements. For each program, the grid method works out a
 * reminder state from the current time in seconds and the saved reminders, builds the element, and
 * then drops elements whose id repeats. The id is a Double made by concatenating the program id,
 * the begin timestamp and a territory tag. Saved ProgramReminder ids are matched against that same
 * value, so both sides must build it the same way. The territory tag also prefixes the program
 * index.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory

import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.domain.utils.DateUtils
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.ReminderSetState
import javax.inject.Inject

class ProgramViewElementFactory @Inject constructor() {

    fun generateGridProgramViewElement(
        programModelList: List<ProgramModel>,
        selectedList: List<ProgramReminder>
    ): List<ProgramViewElement> {
        // The index is the position in the input list before distinctBy runs. distinctBy keeps the
        // first element for each id, so the surviving indices can have gaps.
        return programModelList
            .mapIndexed { index, programModel ->
                val reminderSetState = getReminderSetState(
                    programModel,
                    System.currentTimeMillis() / MILLIS_SEC,
                    selectedList
                )
                generateProgramViewElement(
                    programModel = programModel,
                    index = index,
                    reminderSetState = reminderSetState
                )
            }
            .distinctBy { it.id }
    }

    fun generateProgramViewElement(
        programModel: ProgramModel,
        index: Int,
        reminderSetState: ReminderSetState
    ): ProgramViewElement {
        val startingHour = DateUtils.getStartingHour(programModel.broadcastBeginDate)
        val programTitle = programModel.programTitle ?: programModel.title ?: ""
        val poster = programModel.image_3x4 ?: ""
        val subtitle = getProgramCategoryAndDuration(programModel.category, programModel.duration)

        // The element is clickable when the path contains "la1ere" and nbEpisodes is not 0. It is
        // also clickable whenever the path contains "france-o", whatever the episode count. A null
        // path is never clickable.
        val hasReplay = (programModel.nbEpisodes != 0 &&
            programModel.programPath?.contains(PATH_1ERE_PREFIX) == true) ||
            programModel.programPath?.contains(PATH_FRANCE_O_PREFIX) == true

        return ProgramViewElement(
            id = getId(
                programID = programModel.programID,
                broadcastBeginDate = programModel.broadcastBeginDate,
                territory = programModel.territory
            ),
            startingHour = startingHour,
            title = programTitle,
            image = poster,
            categoryAndDuration = subtitle,
            isClickable = hasReplay,
            item = programModel,
            reminderSetState = reminderSetState,
            territory = programModel.territory,
            programIndex = getProgramIndex(
                territory = programModel.territory,
                index = index
            ),
            startingTimestamp = programModel.broadcastBeginDate ?: 0L,
            endingTimestamp = programModel.broadcastEndDate ?: 0L,
        )
    }

    /**
     * Known territories map to "0" to "9", and any other name maps to "10". The tag is joined to
     * the index as text, so "Martinique" with index 5 gives 25, and an unknown territory with
     * index 3 gives 103.
     */
    private fun getTagNumberFromTerritoryName(territory: String): String {
        return when (territory) {
            "Guadeloupe" -> "0"
            "Guyane" -> "1"
            "Martinique" -> "2"
            "Mayotte" -> "3"
            "Nouvelle-Calédonie" -> "4"
            "Polynésie" -> "5"
            "La Réunion" -> "6"
            "Saint-Pierre et Miquelon" -> "7"
            "Wallis et Futuna" -> "8"
            "Portail Outre-mer la 1ère" -> "9"
            else -> "10"
        }
    }

    private fun getId(
        programID: Int?,
        broadcastBeginDate: Long?,
        territory: String
    ): Double {
        // Null parts become "0". For example, programID 42, begin 1000 and "Guyane" give the text
        // "4210001", which becomes 4210001.0.
        return "${programID ?: "0"}${broadcastBeginDate ?: "0"}${
            getTagNumberFromTerritoryName(territory)
        }".toDouble()
    }

    private fun getProgramCategoryAndDuration(category: String?, duration: Int?): String {
        // The duration is in seconds and is divided by 60 with truncation, so 5400 gives "Film |
        // 90 min", and 59 gives "0 min".
        val durationInMinutes = duration?.let { it / 60 }
        return when {
            category != null && duration != null -> "$category | $durationInMinutes min"
            category != null -> category
            duration != null -> "$durationInMinutes min"
            else -> ""
        }
    }

    private fun getReminderSetState(
        programModel: ProgramModel,
        currentTimeStamp: Long,
        selectedList: List<ProgramReminder>
    ): ReminderSetState =
        if ((programModel.broadcastBeginDate ?: 0L) > (currentTimeStamp + REMINDER_DELAY)) {
            // The program is marked selected when a saved reminder carries the id this program
            // would get from getId.
            val foundConfirmation = selectedList.find {
                it.id == getId(
                    programID = programModel.programID,
                    broadcastBeginDate = programModel.broadcastBeginDate,
                    territory = programModel.territory
                )
            }
            ReminderSetState.Visible(isSelected = foundConfirmation != null)
        } else {
            ReminderSetState.Dismiss
        }

    // Tag number and index are concatenated as text, not added
    private fun getProgramIndex(
        territory: String, index: Int
    ): Int = (getTagNumberFromTerritoryName(territory) + index).toInt()

    companion object {
        // REMINDER_DELAY is in seconds, because the timestamps it is compared with are seconds.
        // MILLIS_SEC converts System.currentTimeMillis to that unit.
        private const val REMINDER_DELAY = 120
        private const val MILLIS_SEC = 1000
        private const val PATH_1ERE_PREFIX = "la1ere"
        private const val PATH_FRANCE_O_PREFIX = "france-o"
    }
}
