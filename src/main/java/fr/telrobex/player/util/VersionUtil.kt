/*
 * Reads this app's name, version name and version code through PackageManager, and joins the
 * version name with a fixed player version into the string sent for tracking. A lookup that fails
 * with NameNotFoundException logs a warning and returns a fallback instead of throwing.
 */
package fr.telrobex.player.util

import android.content.Context
import android.content.pm.PackageManager

import fr.telrobex.player.util.logger.Log

object VersionUtil {

    private val TAG = VersionUtil::class.java.simpleName

    // Pattern for get app version and library version
    // APP_VERSION=1.2/PLAYER_VERSION=1.0
    private const val VERSION_PATTERN = "APP_VERSION=%s/PLAYER_VERSION=%s"

    fun getTrackingVersionAppAndLib(context: Context): String {
        // For app version "1.2" this yields "APP_VERSION=1.2/PLAYER_VERSION=7.1.0"; if the package
        // lookup fails, the empty fallback gives "APP_VERSION=/PLAYER_VERSION=7.1.0".
        return String.format(VERSION_PATTERN, getApplicationVersionName(context), "7.1.0")
    }

    fun getApplicationVersionName(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w(TAG, "Cannot retrieve application version name.")
            ""
        }
    }

    fun getAppName(context: Context): String? {
        val applicationInfo = context.applicationInfo
        return applicationInfo.loadLabel(context.packageManager).toString()
    }

    @Suppress("DEPRECATION")
    fun getApplicationVersionCode(context: Context): Int =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w(TAG, "Cannot retrieve application version code.")
            // Zero stands in as the version code when the package cannot be found.
            0
        }
}
