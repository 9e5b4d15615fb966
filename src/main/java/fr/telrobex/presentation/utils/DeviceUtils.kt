/*
 * Answers tablet questions from boolean resources, either read live from a Context or from flags
 * cached by initConstants. The no-argument getters and initActivityConfig read only that cache,
 * which stays false until initConstants runs, so it must run first or every device is treated as a
 * phone locked to portrait.
 */
package fr.telrobex.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import fr.telrobex.presentation.R

object DeviceUtils {
    private var sIsTablet = false
    private var isSmallerTablet = false

    @JvmStatic
    fun isTablet(): Boolean {
        return sIsTablet
    }

    @JvmStatic
    fun isSmallerTablet(): Boolean {
        return isSmallerTablet
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.is_tablet)
    }

    @JvmStatic
    fun isSmallerTablet(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.isSmallerTablet)
    }

    @JvmStatic
    fun initConstants(context: Context) {
        sIsTablet = context.resources.getBoolean(R.bool.is_tablet)
        isSmallerTablet = context.resources.getBoolean(R.bool.isSmallerTablet)
    }

    @JvmStatic
    fun initActivityConfig(activity: Activity) {
        if (!sIsTablet) activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_USER
    }

    /**
     * Example: 1080 px at density 2.625 is about 411 dp; with 180 dp columns, 411 / 180 + 0.5 ≈
     * 2.79, which truncates to 2. A screen narrower than half a column gives 0.
     */
    fun calculateNoOfColumns(context: Context, columnWidthDp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        return (screenWidthDp / columnWidthDp + 0.5).toInt() // +0.5 for correct rounding to int.
    }
}
