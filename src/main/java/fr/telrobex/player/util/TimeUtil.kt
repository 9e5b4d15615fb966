package fr.telrobex.player.util

import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {

    const val SECOND_IN_MILLIS_INT = 1000
    const val SECOND_IN_MILLIS: Long = 1000
    const val MINUTE_IN_SECONDS_INT = 60
    const val HOUR_IN_SECONDS_INT = 3600

    private const val FORMAT_TIME = "HH'h'mm"
    private const val EMPTY = ""
    private const val FORMAT_SERVER_HEADER = "EEE, d MMM yyyy HH:mm:ss z"
    private const val FORMAT_DAY_MONTH_YEAR = "dd MMMM yyyy"
    private const val FORMAT_TIME_HOURS = "%02d:%02d:%02d"
    private const val FORMAT_TIME_MINUTES = "%02d:%02d"
    const val TAG = "TimeUtil"

    /**
     * @param timeInSeconds Time in seconds
     * @return format time to 00:00 format, or 00:00:00 when there are hours
     */
    fun formatTime(timeInSeconds: Int): String {
        // Hours are not wrapped. 3725 gives "01:02:05" and 125 gives "02:05".
        val seconds: Int = timeInSeconds % MINUTE_IN_SECONDS_INT
        val minutes: Int = timeInSeconds / MINUTE_IN_SECONDS_INT % MINUTE_IN_SECONDS_INT
        val hours = timeInSeconds / HOUR_IN_SECONDS_INT
        val formatter = Formatter(Locale.getDefault())
        val result = if (hours > 0) {
            formatter.format(FORMAT_TIME_HOURS, hours, minutes, seconds).toString()
        } else {
            formatter.format(FORMAT_TIME_MINUTES, minutes, seconds).toString()
        }
        // Closing is needed because a new Formatter is built on every call.
        formatter.close()

        return result
    }

    /**
     * @param date Date to format
     * @return time formatted as HH'h'mm, or an empty string if date is null
     */
    fun formatDate(date: Date?): String {
        val simpleDateFormat = SimpleDateFormat(FORMAT_TIME, Locale.FRANCE)
        return date?.let { simpleDateFormat.format(it) } ?: EMPTY
    }


    /**
     * @param formattedDate Date format String
     * @return Date or null if the parsing fails
     */
    fun getServerFormattedDate(formattedDate: String): Date? {
        // Locale.UK matches the English day and month names used in server date headers.
        return getDate(formattedDate, FORMAT_SERVER_HEADER, Locale.UK)
    }


    /**
     * @param date Date to format
     * @return Date formatted with this format dd MMMM yyyy, or an empty string if date is null.
     *
     *          Example : 09 octobre 2015
     */
    fun formatDateToDayMonthYear(date: Date?): String {
        val simpleDateFormat = SimpleDateFormat(FORMAT_DAY_MONTH_YEAR, Locale.FRANCE)
        return date?.let { simpleDateFormat.format(it) } ?: EMPTY
    }

    private fun getDate(formattedDate: String, format: String, local: Locale): Date? {
        return try {
            // A new SimpleDateFormat is created on each call, so no instance is shared between
            // threads.
            val dateFormat = SimpleDateFormat(format, local)
            dateFormat.parse(formattedDate)
        } catch (exception: Exception) {
            Log.e(TAG, "Unable to build date from string", exception)
            null
        }
    }

    /**
     * Truncates toward zero, so 1999 ms gives 1.
     */
    internal fun toSeconds(timeInMillis: Long): Int =
        (timeInMillis / SECOND_IN_MILLIS).toInt()

    internal fun Long.toMilliSeconds(): Long =
        this * SECOND_IN_MILLIS

    /**
     * Calculate the remaining time before the program starts.
     * If the time is negative, it means the program has already started.
     */
    fun calculateTimeBeforeProgram(
        broadcastTime: BroadcastTime?,
        max: Int?,
        serverDelay: Long?
    ): Int? {
        return calculateTimeBeforeProgram(
            broadcastTime?.date?.time,
            max,
            serverDelay,
        )
    }

    fun calculateTimeBeforeProgram(startTime: Long?, max: Int?, serverDelay: Long?): Int? {
        // Returns null when max is null or not positive, or when startTime is null.
        return if (max != null && max > 0) {
            startTime?.let {
                val liveStart = System.currentTimeMillis() - startTime
                // Result is getRealMax(max) minus the whole seconds elapsed since startTime, plus
                // serverDelay added unconverted and truncated to Int.
                TimeshiftUtil.getRealMax(max) - TimeUnit.MILLISECONDS.toSeconds(liveStart).toInt() +
                    (serverDelay?.toInt() ?: 0)
            }
        } else null
    }

    fun calculateTimeAfterProgram(
        broadcastTime: BroadcastTime?,
        max: Int?,
        serverDelay: Long?
    ): Int? {
        val timeBeforeProgram = calculateTimeBeforeProgram(
            broadcastTime,
            max,
            serverDelay,
        )
        // Extends the countdown to the programme end by adding its expected duration. A missing
        // duration counts as zero.
        return timeBeforeProgram?.plus(broadcastTime?.expectedDuration ?: 0)
    }

    fun areAllProgramsPassed(
        broadcastTimes: List<BroadcastTime>,
        videoDuration: Int,
        serverDelay: Long?,
    ): Boolean {
        val safeMax = TimeshiftUtil.getSafeMax(videoDuration)
        // An empty list, or programmes whose end time is null, yields true.
        return !broadcastTimes.any {
            val timeAfterProgram = calculateTimeAfterProgram(it, safeMax, serverDelay)
            (timeAfterProgram ?: 0) > safeMax
        }
    }
}
