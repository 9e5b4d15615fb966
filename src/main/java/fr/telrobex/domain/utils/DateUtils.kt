/*
 * Formats Unix timestamps given in seconds, multiplying them by 1000 to get milliseconds; a null
 * timestamp yields an empty string.
 */
package fr.telrobex.domain.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun getStartingHour(ts : Long?): String {
        if(ts == null) return ""
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.timeInMillis = ts * 1000L
        // The hour uses the default time zone; for example 14:05 becomes "14h05".
        return DateFormat.format("HH:mm", cal).toString().replace(":", "h")
    }

    fun getFormatDDMMYYYY(ts : Long?) : String {
        if(ts == null) return ""
        return SimpleDateFormat("ddMMyyyy", Locale.FRANCE).format(Date(ts * 1000L))
    }
}
