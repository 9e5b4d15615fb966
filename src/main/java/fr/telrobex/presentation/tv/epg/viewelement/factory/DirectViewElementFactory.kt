/*
 * Builds the view element for a program currently on air from a ProgramModel. Missing text fields
 * become empty strings. The remaining time and the progress are measured against the device clock
 * at the moment of the call. Model timestamps are in seconds, so they are multiplied by 1000
 * before being compared with milliseconds.
 */
package fr.telrobex.presentation.tv.epg.viewelement.factory

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.DateUtils
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class DirectViewElementFactory @Inject constructor() {
    fun generateDirectViewElement(programModel: ProgramModel): DirectViewElement =
        DirectViewElement(
            startingHour = programModel.broadcastBeginDate?.let { DateUtils.getStartingHour(it) }
                ?: "",
            title = programModel.programTitle ?: programModel.title ?: "",
            image = programModel.image16_9,
            category = programModel.category,
            duration = programModel.duration,
            remainingTime = getRemainingTime(programModel.broadcastEndDate ?: 0),
            progress = if (programModel.duration != null && programModel.broadcastBeginDate != null) getProgress(
                programModel.duration, programModel.broadcastBeginDate
            ) else null,
            item = programModel,
        )

    /**
     * The end date is converted to milliseconds, the current time is subtracted and the result is
     * divided back to seconds. For example, an end of 1000 s and a current time of 400000 ms give
     * 600 seconds, which go to the accessibility helper. A missing end date arrives here as 0, so
     * the difference is negative.
     */
    private fun getRemainingTime(endDate: Long): String {
        val currentTime = Calendar.getInstance(Locale.getDefault())
        val differenceInMillis = (endDate * 1000 - currentTime.timeInMillis) / 1000
        return AccessibilityHelper.getTimeForAccessibility(differenceInMillis.toInt())
    }

    /**
     * Returns the elapsed percentage. The result is computed in Long integer division, so it is
     * truncated before toFloat. For example, begin 1000 s, now 1300000 ms and duration 600 s give
     * (300000 * 100) / 600000 = 50.0. The value is not clamped, so it falls outside 0..100 before
     * the start or after the end.
     */
    private fun getProgress(duration: Int, beginDate: Long): Float {
        val currentTime = Calendar.getInstance(Locale.getDefault()).timeInMillis
        return (((currentTime - beginDate * 1000) * 100) / (duration * 1000)).toFloat()
    }
}
