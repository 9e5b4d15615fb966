package fr.telrobex.player.utils

import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TimeUtil

/**
 * The label of a timeshiftable live played behind the live edge: how far behind, in seconds
 * between the position and the live edge (the duration).
 */
@InternalApi
object TimeshiftUiUtil {

    private const val MINUTE_IN_SECONDS = 60
    private const val HOUR_IN_SECONDS = 3600

    /**
     * "-02:05" for a position 125 s behind the live edge.
     */
    fun getDifferedLabelText(currentPosition: Int, totalDuration: Int): String =
        "-" + TimeUtil.formatTime(delay(currentPosition, totalDuration))

    /**
     * "2 h 5 min" or "5 min 3 s" behind the live edge, for accessibility.
     */
    fun getDifferedLabelContentDescription(currentPosition: Int, totalDuration: Int): String {
        val delay = delay(currentPosition, totalDuration)
        val hours = delay / HOUR_IN_SECONDS
        val minutes = delay % HOUR_IN_SECONDS / MINUTE_IN_SECONDS
        val seconds = delay % MINUTE_IN_SECONDS
        return if (hours > 0) "$hours h $minutes min" else "$minutes min $seconds s"
    }

    private fun delay(currentPosition: Int, totalDuration: Int) = (totalDuration - currentPosition).coerceAtLeast(0)
}
