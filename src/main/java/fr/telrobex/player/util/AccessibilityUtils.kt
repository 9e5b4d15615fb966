package fr.telrobex.player.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Accessibility Utils
 */
@InternalApi
object AccessibilityUtils {

    const val DEFAULT_DELAY_BEFORE_AUTO_FOCUS = 320L

    /**
     * A null view does nothing and returns null. Otherwise the focus event is posted after the
     * delay (320 ms by default), and the view is returned.
     */
    fun doAutoFocus(view: View?, delayBeforeFocus: Long = DEFAULT_DELAY_BEFORE_AUTO_FOCUS) = view?.apply {
        postDelayed({
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, delayBeforeFocus)
    }

    fun getAccessibilityManager(context: Context): AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /**
     * Checks touch exploration only. It is false when the accessibility service is unavailable.
     */
    fun isAccessibilityEnabled(context: Context): Boolean =
        getAccessibilityManager(context)?.isTouchExplorationEnabled ?: false
}
