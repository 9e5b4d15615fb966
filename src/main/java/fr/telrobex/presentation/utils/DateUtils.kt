/*
 * Converts between text and Date with SimpleDateFormat: convertStringToDate parses timestamps as
 * GMT, and the two display helpers reformat its result with French-locale patterns, returning an
 * empty string when parsing fails. Each call builds its own formatter, so no formatter instance is
 * shared between threads.
 */
package fr.telrobex.presentation.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private const val FMT_DATE_DAY_LETTERS = "EEEE dd"

    @JvmStatic
    fun getDateFormat(datePattern: String): SimpleDateFormat {
        return SimpleDateFormat(datePattern, Locale.FRANCE)
    }

    private const val DATE_GMT_HOURS = "yyyy-MM-dd'T'HH:mmz"

    private const val DATE_GMT_COMMENT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private const val DATE_GMT_DAYS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private const val HOUR_PATTERN_2 = "HH"

    /**
     * A null dateFormat falls back to the milliseconds pattern, whose 'Z' is a quoted literal
     * rather than a zone, so the GMT zone set below decides how the fields are read; text that
     * fails to parse returns null instead of throwing.
     */
    fun convertStringToDate(dateToParse: String, dateFormat: String? = DATE_GMT_DAYS): Date? {
        return try {
            val simpleDateFormat =
                SimpleDateFormat(dateFormat ?: DATE_GMT_DAYS, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            simpleDateFormat.parse(dateToParse)

        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Parses with the zone-suffixed minutes pattern, then prints only the two-digit hour in the
     * device's default time zone, because getDateFormat sets no zone.
     */
    fun convertStringToDateHoursString(date: String): String {
        return convertStringToDate(date, DATE_GMT_HOURS)?.let {
            getDateFormat(HOUR_PATTERN_2).format(
                it
            )
        } ?: ""
    }

    fun convertStringToDateDayString(date: String): String {
        return convertStringToDate(date)?.let {
            getDateFormat(FMT_DATE_DAY_LETTERS).format(
                it
            )
        } ?: ""
    }

    private const val STRING_TO_DATE_PATTERN = "yyyymmdd"

    private const val DATE_TO_STRING_PATTERN = "yyyy-mm-dd"
    /**
     * Null input returns null; unlike convertStringToDate, a ParseException from parse reaches the
     * caller.
     */
    fun convertStringDate(date: String?): String? {
        if (date != null) {
            val simpleDateFormat =
                SimpleDateFormat(STRING_TO_DATE_PATTERN, Locale.getDefault()).parse(date)

            return simpleDateFormat?.let {
                return SimpleDateFormat(DATE_TO_STRING_PATTERN, Locale.getDefault()).format(it)
            }
        }

        return null
    }
}
