/*
 * Parses date strings as GMT with SimpleDateFormat and reformats them.
 * convertStringToDateHoursString chains both steps to pull the hour of day out of a timestamp,
 * giving an empty string when the input cannot be parsed.
 */
package fr.telrobex.data.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private const val DATE_GMT_COMMENT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val HOUR_PATTERN_2 = "HH"
    private const val DATE_GMT_HOURS = "yyyy-MM-dd'T'HH:mmz"

    @JvmStatic
    fun getDateFormat(datePattern: String): SimpleDateFormat {
        return SimpleDateFormat(datePattern, Locale.FRANCE)
    }

    /**
     * Dates in cache for comments are in GMT.
     *
     * @param dateToParse date to parse
     * @param dateFormat the date format
     * @return parsed date
     */
    fun convertStringToDate(dateToParse: String, dateFormat: String? = null): Date? {
        // With no pattern given, the millisecond pattern with a literal 'Z' is used.
        val dateFormatToUse = dateFormat ?: DATE_GMT_COMMENT
        var gmtDate: Date? = null
        try {
            val sdf = SimpleDateFormat(dateFormatToUse, Locale.getDefault())
            // The quoted 'Z' carries no zone, so setting GMT makes the text read as UTC instead of
            // in the device zone.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            gmtDate = sdf.parse(dateToParse)
        } catch (ignored: ParseException) {
        }
        return gmtDate
    }

    fun convertStringToDateHoursString(date: String): String {
        val parsedDate = convertStringToDate(date, DATE_GMT_HOURS)
        // The hour is formatted in the default JVM zone, because getDateFormat sets none:
        // "2020-05-01T10:30GMT" gives "12" on a UTC+2 device.
        val hour = parsedDate?.let { getDateFormat(HOUR_PATTERN_2).format(it) }
        return hour ?: String()
    }
}
