/*
 * Finds the display cutout with the API each Android version offers. On API 28 no display-level
 * getter is used here, so onAttachForCutout must first cache the cutout and the rotation at that
 * moment from the window insets. Later rotations are then applied to those cached insets. The
 * cache is shared singleton state, so the last attached view wins.
 */
package fr.telrobex.player.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.view.DisplayCutout
import fr.telrobex.player.util.extensions.rotateLeft
import kotlin.jvm.JvmStatic

@InternalApi
object ContextUtil {

    private var onAttachOrientation: Int? = null
    private var cutoutSdk28: DisplayCutout? = null

    fun onAttachForCutout(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activity = getActivity(context) ?: return
            // Root window insets exist only once the view is attached, so calling this earlier
            // caches nothing.
            val cutout = activity.window?.decorView?.rootWindowInsets?.displayCutout ?: return
            cutoutSdk28 = cutout
            onAttachOrientation = DeviceUtil.getRotation(context)
        }
    }

    /**
     * API 30 and above read the cutout from the context's display, API 29 from the activity's
     * default display, and API 28 rebuilds it from the cache. Older versions return null.
     */
    fun getSafeCutout(context: Context): DisplayCutout? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.display?.cutout
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                return getActivity(context)?.windowManager?.defaultDisplay?.cutout
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                return buildCutoutWithOrientation(context)
            }
        }

        return null
    }

    private fun buildCutoutWithOrientation(context: Context): DisplayCutout? {
        val cutout = cutoutSdk28 ?: return null
        // Without a recorded rotation, the cached cutout is returned unrotated.
        val onRotation = onAttachOrientation ?: return cutout
        // The rotation difference is wrapped into a non-negative count: attached at 1 and now at 0
        // gives -1, which becomes 3.
        var rotation = DeviceUtil.getRotation(context) - onRotation
        if (rotation < 0) rotation += 4
        val safeInsets = arrayOf(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom).rotateLeft(rotation)
        // The rotated insets, in left, top, right, bottom order, become the bounds of a new cutout
        // that carries no safe insets.
        val boundingRectRotated = Rect(safeInsets[0], safeInsets[1], safeInsets[2], safeInsets[3])
        return DisplayCutout(boundingRectRotated, null)
    }

    @JvmStatic
    fun getActivity(contextSrc: Context?): Activity? {
        var currentContext = contextSrc
        // Unwraps ContextWrapper layers until an Activity is found; a null or non-wrapper context
        // ends the loop and returns null.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }
}
