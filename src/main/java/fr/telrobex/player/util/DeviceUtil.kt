/*
 * Stateless helpers that read device facts from Android system services, app resources and Build,
 * and that change window flags on an Activity. Several answers depend on the SDK level:
 * getRotation and getDeviceWindowClass switch display APIs at R, is4kDisplay checks only from M,
 * the cutout helpers act only from P, and isWifiConnected uses NetworkCapabilities from M and
 * NetworkInfo below it. The UI-mode test in isTVDevice feeds getOS, getDeviceType and
 * getDeviceWindowClass, and in each of them TV wins over the other outcomes. Nothing is cached, so
 * every call queries the system again.
 */
package fr.telrobex.player.util

import android.app.Activity
import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import fr.telrobex.player.R
import fr.telrobex.player.util.logger.Log
import kotlin.math.max

@InternalApi
object DeviceUtil {
    /**
     * Buckets returned by getDeviceWindowClass; each constant carries a fixed string in
     * averageSizeFoK7 for callers to use.
     */
    enum class DeviceWindowClass(val averageSizeFoK7: String) {
        SMALL_AND_MEDIUM_PHONES("500"), LARGE_PHONES_AND_TABLETS("1000"), TV_AND_EXTRA_LARGE_SCREENS("1500")
    }

    private const val PARAM_NEW_GIO_OS = "android"
    private const val PARAM_NEW_GIO_OS_TV = "androidtv"
    private const val TYPE_TV = "tv"
    private const val TYPE_MOBILE = "mobile"
    private const val TYPE_TABLET = "tablet"
    private const val UNDERSCORE = "_"

    private const val MIN_WIDTH_4K_SCREEN = 3840
    private const val MIN_HEIGHT_4K_SCREEN = 2160
    private const val AUDIO_PERCENTAGE_RATIO = 100

    /**
     * The API level as a decimal string, e.g. "33", not the release name.
     */
    val OSVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    /**
     * Tablets and phones both get PARAM_NEW_GIO_OS; only the television UI mode switches to the TV
     * value.
     */
    fun getOS(context: Context): String =
        if (isTVDevice(context)) PARAM_NEW_GIO_OS_TV else PARAM_NEW_GIO_OS

    /**
     * The layout flags keep content laid out as if the bars were already hidden, so it does not
     * jump when they hide, and sticky immersive lets a swipe show the bars only for a moment.
     */
    val fullscreenSystemUiVisibility: Int
        get() = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    /**
     * Brand and model joined by an underscore, e.g. brand "acme" and model "X1" give "acme_X1".
     */
    val deviceModel: String
        get() = Build.BRAND + UNDERSCORE + Build.MODEL

    fun getDeviceType(context: Context): String {
        // TV is checked first, so a TV whose resources also set is_tablet still reports "tv".
        if (isTVDevice(context)) {
            return TYPE_TV
        }
        return if (isTabletDevice(context)) TYPE_TABLET else TYPE_MOBILE
    }

    fun hasLollipopMr1(): Boolean = hasSdkVersion(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun hasMarshmallow(): Boolean = hasSdkVersion(Build.VERSION_CODES.M)
    fun hasNougat(): Boolean = hasSdkVersion(Build.VERSION_CODES.N)

    /**
     * Inclusive: on exactly the given level this returns true.
     */
    fun hasSdkVersion(sdkVersionNumber: Int): Boolean = Build.VERSION.SDK_INT >= sdkVersionNumber

    fun isTabletDevice(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)

    fun isTVDevice(context: Context): Boolean {
        // The nullable cast means a missing UI mode service gives false rather than a crash.
        val uiModeManager: UiModeManager? = context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * No real WakeLock is taken: the window flag keeps the screen on only while this window is
     * visible, and a null window makes this a no-op; errors are logged and swallowed.
     */
    fun acquirePowerWakeLock(activity: Activity) {
        try {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            Log.w("FtvPlayer", "Error when trying to acquire power WakeLock : ", e)
        }
    }

    /**
     * Clears the same flag set by acquirePowerWakeLock, with the same null-window and error
     * handling.
     */
    fun releasePowerWakeLock(activity: Activity) {
        try {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            Log.w("FtvPlayer", "Error when trying to release power WakeLock : ", e)
        }
    }

    /**
     * memoryClass is the per-app heap limit in megabytes.
     */
    fun getMemoryClass(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.memoryClass
    }

    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * The result is one of the Surface.ROTATION_* values; the !! throws if no display is found.
     */
    fun getRotation(context: Context): Int {
        val display: Display?
        if (hasSdkVersion(Build.VERSION_CODES.R)) {
            display = context.display
        } else {
            @Suppress("DEPRECATION") val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION") display = windowManager.defaultDisplay
        }
        return display!!.rotation
    }

    /**
     * Below M this is always false. Only the first supported mode is read, so the answer depends
     * on that mode; with no modes the point stays 0x0 and gives false. E.g. 3840x2160 gives true,
     * 2560x1440 false.
     */
    fun is4kDisplay(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        var is4k = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            val display = windowManager?.defaultDisplay
            val point = Point()
            @Suppress("DEPRECATION")
            val mode = display?.supportedModes
            if (!mode.isNullOrEmpty()) {
                point.x = mode[0].physicalWidth
                point.y = mode[0].physicalHeight
            }
            is4k = point.x >= MIN_WIDTH_4K_SCREEN && point.y >= MIN_HEIGHT_4K_SCREEN
        }
        return is4k
    }

    /**
     * The longer screen side in pixels is turned into dp, so orientation does not matter. E.g.
     * 2400 px at density 2.75 gives 872 dp, above 720, so LARGE_PHONES_AND_TABLETS. Both
     * thresholds are strict: exactly 720 stays SMALL_AND_MEDIUM_PHONES, and exactly 1280 stays
     * LARGE_PHONES_AND_TABLETS.
     */
    fun getDeviceWindowClass(context: Context): DeviceWindowClass {
        val averageScreenSize: Int
        val density: Float
        if (hasSdkVersion(Build.VERSION_CODES.R)) {
            val displayMetrics = context.resources.displayMetrics
            averageScreenSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
            density = displayMetrics.density
        } else {
            @Suppress("DEPRECATION")
            density = context.resources.displayMetrics.density

            @Suppress("DEPRECATION")
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            @Suppress("DEPRECATION")
            val display = windowManager?.defaultDisplay
            val displayMetrics = DisplayMetrics()
            // Throws if the window service or its default display is missing.
            display!!.getMetrics(displayMetrics)
            averageScreenSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
        // toInt truncates, so 872.7 dp becomes 872.
        val widthDP = (averageScreenSize / density).toInt()

        return if (isTVDevice(context) || widthDP > 1280) {
            DeviceWindowClass.TV_AND_EXTRA_LARGE_SCREENS
        } else if (widthDP > 720) {
            DeviceWindowClass.LARGE_PHONES_AND_TABLETS
        } else {
            DeviceWindowClass.SMALL_AND_MEDIUM_PHONES
        }
    }

    fun addCutoutToWindow(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Short-edges mode lets content extend into the cutout area, and FLAG_FULLSCREEN hides
            // the status bar; below P nothing changes.
            activity.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun removeCutoutToWindow(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Puts back the default cutout mode and clears FLAG_FULLSCREEN, undoing
            // addCutoutToWindow.
            activity.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun getVolumeAsPercent(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Multiplies before dividing so integer math keeps precision, then truncates: volume 7 of
        // 15 gives 700 / 15 = 46.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * AUDIO_PERCENTAGE_RATIO / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (hasSdkVersion(Build.VERSION_CODES.M)) {
            // Holds the active Network, not its capabilities; a Wi-Fi transport counts even if the
            // network has no internet access.
            val networkCapabilities = connectivityManager?.activeNetwork
            return if (networkCapabilities != null) {
                connectivityManager?.getNetworkCapabilities(networkCapabilities)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                false
            }
        } else {
            @Suppress("DEPRECATION") val networkInfo = connectivityManager?.activeNetworkInfo
            return if (networkInfo != null) {
                // Before M, the network must be both connected and of Wi-Fi type; a missing
                // manager or network gives false in both branches.
                networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
            } else {
                false
            }
        }
    }
}
