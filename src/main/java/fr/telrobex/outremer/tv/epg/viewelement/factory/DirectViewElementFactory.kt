/*
 * Builds the view element for the program currently on air from a ProgramModel, adding two values
 * that depend on the device clock at call time: a spoken-style remaining-time string and a
 * progress percentage. The model's begin and end dates are treated as seconds since the epoch, and
 * both helpers convert them to milliseconds before comparing with now.
 */
package fr.telrobex.outremer.tv.epg.viewelement.factory

import fr.telrobex.domain.utils.AccessibilityHelper
import fr.telrobex.domain.utils.DateUtils
import fr.telrobex.outremer.model.direct_tv.ProgramModel
import fr.telrobex.outremer.tv.epg.viewelement.model.DirectViewElement
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class DirectViewElementFactory @Inject constructor() {

    fun generateDirectViewElement(programModel: ProgramModel): DirectViewElement {
        // The title falls back from programTitle to title to an empty string. Progress is null
        // unless both duration and begin date exist. A missing end date is passed as 0.
        return DirectViewElement(
            leftText = programModel.broadcastBeginDate?.let { DateUtils.getStartingHour(it) }
                .orEmpty(),
            title = programModel.programTitle ?: programModel.title ?: "",
            image = programModel.image16_9,
            category = programModel.category,
            duration = programModel.duration,
            remainingTime = getRemainingTime(programModel.broadcastEndDate ?: 0),
            progress = if (programModel.duration != null && programModel.broadcastBeginDate != null) getProgress(programModel.duration, programModel.broadcastBeginDate) else null,
            originalModel = programModel
        )
    }

    private fun getRemainingTime(endDate: Long): String {
        val nowMillis = Calendar.getInstance(Locale.getDefault()).timeInMillis
        // Seconds remaining until the end date, e.g. an end 1800 s after now gives 1800 before
        // conversion to Int.
        val differenceSecondsRemaining = (endDate * 1000 - nowMillis) / 1000
        return AccessibilityHelper.getTimeForAccessibility(differenceSecondsRemaining.toInt())
    }

    private fun getProgress(duration: Int, beginDate: Long): Float {
        val nowMillis = Calendar.getInstance(Locale.getDefault()).timeInMillis
        // Long integer division drops the fraction before toFloat, e.g. 600 s into an 1800 s
        // program gives 600000*100/1800000 = 33.0. The result is not clamped, so it is negative
        // before the start and above 100 after the end.
        return ((nowMillis - beginDate * 1000) * 100 / (duration * 1000)).toFloat()
    }
}
