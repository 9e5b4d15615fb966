package fr.telrobex.player.extensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes

/**
 * The dimension in whole pixels.
 */
internal fun View.getDimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Runs [action] once, after the next layout of the view.
 */
internal fun View.onGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * True when the view is shown: visible and not fully transparent.
 */
internal fun isVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE && view.alpha > 0f
