/*
 * Caches tablet flags read from boolean resources and uses them to choose the screen orientation.
 * It also computes grid column counts from the screen width. initConstants must run before the
 * no-argument getters or initActivityConfig; until it does, both cached flags stay false, so the
 * device is treated as a phone and locked to portrait.
 */
package fr.telrobex.outremer.utils

import android.content.pm.ActivityInfo

import fr.telrobex.outremer.R

object DeviceUtils {

    private var isSmallerTablet: Boolean = false
    private var sIsTablet: Boolean = false

    @JvmStatic
    fun isTablet(): Boolean {
        return sIsTablet
    }

    @JvmStatic
    fun isSmallerTablet(): Boolean {
        return isSmallerTablet
    }

    @JvmStatic
    fun isTablet(context: android.content.Context): Boolean {
        return context.resources.getBoolean(R.bool.is_tablet)
    }

    @JvmStatic
    fun isSmallerTablet(context: android.content.Context): Boolean {
        return context.resources.getBoolean(R.bool.isSmallerTablet)
    }

    @JvmStatic
    fun initConstants(context: android.content.Context) {
        sIsTablet = isTablet(context)
        isSmallerTablet = isSmallerTablet(context)
    }

    @JvmStatic
    fun initActivityConfig(activity: android.app.Activity) {
        // Phones are locked to portrait; tablets follow the user's orientation preference.
        if (sIsTablet == false) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER;
        }

    }

    fun calculateNoOfColumns(context: android.content.Context, columnWidthDp: Float): Int {
        val displayMetrics: android.util.DisplayMetrics = context.resources.getDisplayMetrics()
        val screenWidthDp: Float = displayMetrics.widthPixels / displayMetrics.density
        // Rounds to the nearest whole column. For example, 1080 px at density 2.625 is about 411
        // dp, and 411 / 180 + 0.5 ≈ 2.79, which gives 2 columns.
        return (screenWidthDp / columnWidthDp + 0.5).toInt()
    }
}
