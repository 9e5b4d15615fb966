package fr.telrobex.domain.utils

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What TalkBack announces for views and dates.
 */
object AccessibilityHelper {

    private val DAYS = mapOf(
        "lun." to "lundi", "mar." to "mardi", "mer." to "mercredi", "jeu." to "jeudi",
        "ven." to "vendredi", "sam." to "samedi", "dim." to "dimanche"
    )

    /**
     * TalkBack announces the view as a button.
     */
    fun setViewAsAButton(view: View) {
        setClassName(view, Button::class.java.name)
    }

    /**
     * TalkBack announces no class for the view (no "button").
     */
    fun disableClassAnnouncementDelegate(view: View) {
        setClassName(view, "")
    }

    /**
     * TalkBack no longer says "double tap to activate" on the view.
     */
    fun disableDoubleTapToActivate(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            }
        })
    }

    private fun setClassName(view: View, className: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = className
            }
        })
    }

    /**
     * "12/03" gives "12 mars"; text that is no dd/MM date is returned as it is.
     */
    fun getDateForTalkBack(date: String): String {
        return try {
            val parsed = SimpleDateFormat("dd/MM", Locale.FRANCE).parse(date) ?: return date
            SimpleDateFormat("d MMMM", Locale.FRANCE).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * A duration in seconds, spoken: 3900 gives "1 heure 5 minutes", 600 gives "10 minutes".
     */
    fun getTimeForAccessibility(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val hoursText = if (hours > 1) "$hours heures" else "$hours heure"
        val minutesText = if (minutes > 1) "$minutes minutes" else "$minutes minute"
        return when {
            hours <= 0 -> minutesText
            minutes <= 0 -> hoursText
            else -> "$hoursText $minutesText"
        }
    }

    /**
     * Spells out the short French day names (EEE) of the text: "lun. 12/03/2024" gives
     * "lundi 12/03/2024".
     */
    fun getDayFromEEE(text: String): String {
        var result = text
        DAYS.forEach { (short, long) -> result = result.replace(short, long) }
        return result
    }
}
