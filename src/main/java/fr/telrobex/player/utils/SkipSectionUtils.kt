package fr.telrobex.player.utils

import fr.telrobex.player.webservice.model.gateway.SkipSection
import kotlin.math.min
import kotlin.math.roundToInt

object SkipSectionUtils {
    /**
     * Null when the section, its duration or its timecode is missing. Timecode 10.4 with duration
     * 5.3 gives 16, which is 15.7 rounded.
     */
    fun getTargetSeekPosition(skipSection: SkipSection?): Int? =
        skipSection?.duration?.takeIf { skipSection.timecode != null }?.let { it + skipSection.timecode!! }?.roundToInt()

    /**
     * Timecode and duration must be non-null. The window is from timecode up to the rounded end,
     * exclusive: timecode 10 with duration 4.6 covers positions 10 up to but not including 15.
     */
    fun canShowSkipSection(position: Float, skipSection: SkipSection) = position >= skipSection.timecode!! && position < (skipSection.timecode!! + skipSection.duration!!).roundToInt()

    /**
     * @return the remaining delay before the end of the section when it is between 0 (included) and 1,
     * otherwise if it does not enter in the condition it returns null
     */
    fun getDelayBeforeDismiss(position: Int, skipSection: SkipSection): Float? {
        // With timecode 10 and duration 5, position 15 gives 0 and is returned; position 14 gives
        // 1 and yields null.
        val delayBeforeDismiss = skipSection.timecode!! + skipSection.duration!! - position

        return takeIf { (delayBeforeDismiss >= 0 && delayBeforeDismiss < 1) }?.run {
            delayBeforeDismiss
        }
    }

    /**
     * @return the remaining delay before the [timecode] when it is strictly between 0 and 1,
     * otherwise if it does not enter in the condition it returns null
     */
    fun getDelayBeforeDisplay(position: Int, timecode: Float): Float? {
        // A timecode of 12.5 at position 12 gives 0.5. A whole-number gap returns null.
        val delayBeforeDisplay = timecode - position

        return takeIf {
            (delayBeforeDisplay > 0 && delayBeforeDisplay < 1)
        }?.run {
            delayBeforeDisplay
        }
    }

    /**
     * @return the number of milliseconds to wait, the smallest of the section's time before dismiss
     * and the time left until the end of the section
     */
    fun getDelayImpressionCompleted(skipSection: SkipSection?, position: Float): Long {
        // Timecode, duration and timeBeforeDismiss must be non-null.
        val timeBeforeDismiss = skipSection?.timeBeforeDismiss!!
        val timecodeAndDuration = (skipSection.timecode!! + skipSection.duration!!).roundToInt()
        // The position is truncated. With timeBeforeDismiss 5, a section ending at 30 and position
        // 27.8, this is min(5, 3) = 3, or 3000 ms. Past the end the result is negative.
        val waitingBeforeSend = min(timeBeforeDismiss, timecodeAndDuration - position.toInt())

        return waitingBeforeSend * 1000L
    }
}
