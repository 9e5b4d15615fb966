/*
 * Catches taps on links in a TextView and passes the URL to a subclass.
 */
package fr.telrobex.presentation.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Movement method that hands the URL of a tapped link to onLinkClick instead of opening it.
 */
abstract class TextViewLinkHandler : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }
        // Converts the touch point to text coordinates: padding is removed and scroll is added.
        // For example, a tap at x=50 with 10 left padding and scrollX 0 gives x=40.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        // Without a layout there is no text to hit, so the tap is consumed with no callback.
        val layout = widget.layout ?: return true
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        // Only the first URLSpan at the offset is used. A tap on plain text is still consumed,
        // without a callback.
        buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let { onLinkClick(it.url) }
        return true
    }

    abstract fun onLinkClick(url: String)
}
