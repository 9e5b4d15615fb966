package fr.telrobex.player.util

import android.content.Context
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList
import kotlin.math.abs

@InternalApi
object HighlightUtils {
    private const val RETRY_HIGHLIGHT_MINIMUM_DELAY_RELEASE = 15 * 60
    private const val RETRY_HIGHLIGHT_MINIMUM_DELAY_DEBUG = 1 * 60

    // tolerance in seconds after the current position
    private const val HIGHLIGHT_TIME_PRECISION_THRESHOLD_DELAY = 30
    // tolerance in seconds before the current position on TV
    private const val HIGHLIGHT_TIME_PRECISION_THRESHOLD_DELAY_TV = 300

    /**
     * Compute when the highlights should be refreshed
     * @param lastRequest the last time highlights were loaded
     */
    fun computeHighlightRefreshTime(lastRequest: Long?): Long? {
        // Adds 15 minutes in milliseconds. A null last request gives null. Example: 1_000_000
        // becomes 1_900_000.
        return lastRequest?.plus(RETRY_HIGHLIGHT_MINIMUM_DELAY_RELEASE * 1000L)
    }

    /**
     * Find out which highlight should trigger now
     * @param: highlightList: the full highlight list
     * @param: currentPosition: the current player position
     * @param: maxPosition:  the current player duration
     * @param: serverDelay : the api time that should be taken in account instead of the current user time
     * @return the highlight that should be displayed now or null
     */
    fun getHighlightAtPosition(
        highlightList: HighlightList?,
        currentPosition: Int,
        maxPosition: Int,
        serverDelay: Long?,
        isTV: Boolean
    ): Highlight? {
        if (highlightList == null) return null

        // Positions and thresholds are in seconds. A null server delay counts as zero.
        val time = currentPosition + (serverDelay ?: 0L)
        val thresholdDelay: Int = if (isTV) {
            HIGHLIGHT_TIME_PRECISION_THRESHOLD_DELAY_TV
        } else {
            HIGHLIGHT_TIME_PRECISION_THRESHOLD_DELAY
        }

        //We take the highlights that are included between the current time minus thresholdDelay and the current time plus HIGHLIGHT_TIME_PRECISION_THRESHOLD_DELAY.
        val highlightsFilteredList = highlightList.highlights
            ?.filter { highlight ->
                val highlightTime =
                    TimeUtil.calculateTimeBeforeProgram(
                        highlight.highlightedAt?.time ?: 0L,
                        maxPosition,
                        serverDelay
                    )?.toLong() ?: 0L
                // Example: with time 600 the window is 570..630 on mobile and 300..630 on TV. A
                // highlight with no date or no computed time is treated as time 0.
                time - thresholdDelay <= highlightTime && highlightTime <= time + HIGHLIGHT_TIME_PRECISION_THRESHOLD_DELAY
            }

        //Among these highlights, we take the highlight closest to the current video position.
        return highlightsFilteredList?.minByOrNull { highlight ->
            val highlightTime = TimeUtil.calculateTimeBeforeProgram(
                highlight.highlightedAt?.time ?: 0L,
                maxPosition,
                serverDelay
            )?.toLong() ?: 0L
            abs(time - highlightTime)
        }

    }

    fun getAccessibilityName(highlight: Highlight): String =
        highlight.eventName + " " + highlight.title

    fun getButtonContentDescription(
        highlightSize: Int,
        context: Context,
        buttonTextId: Int
    ): String {
        // The count is both prefixed and used to pick the plural form, e.g. 3 gives "3 " followed
        // by the plural string for 3.
        return "$highlightSize ${
            context.resources.getQuantityString(
                buttonTextId,
                highlightSize
            )
        }"
    }
}
