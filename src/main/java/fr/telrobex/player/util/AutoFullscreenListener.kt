/*
 * Switches the player in and out of fullscreen when the device is physically rotated. The listener
 * is enabled on resume and disabled on pause of the given lifecycle owner, so with a null owner it
 * never starts. Each sensor reading is sorted into one of four orientation buckets. A runnable
 * posted on the player layout then acts only when the bucket differs from the last one and system
 * auto-rotate is on. It sets fullscreen and also fixes the Activity's requested orientation, so
 * the context must be an Activity.
 */
package fr.telrobex.player.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.ui.display.FullScreenCauseBy

internal class AutoFullscreenListener(
    private val context: Context,
    private val playerFrameLayout: FtvPlayerFrameLayout,
    lifecycle: LifecycleOwner?
) : OrientationEventListener(context), LifecycleObserver {

    /**
     * Starts as portrait, so a first landscape reading counts as a change and can enter
     * fullscreen.
     */
    private var lastOrientation: Int = ORIENTATION_PORTRAIT
    private var orientationRunnable: Runnable = Runnable {}

    init {
        lifecycle?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun enableListener() {
        enable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disableListener() {
        disable()
    }

    override fun onOrientationChanged(orientation: Int) {
        // Negative values are the framework's unknown orientation, reported for example when the
        // device lies flat.
        if (orientation < 0) return

        // Each bucket spans 90 degrees centred on a quarter turn: 90 gives reverse landscape, 180
        // reverse portrait, 270 landscape, and 0 to 45 or 316 to 359 portrait.
        val newOrientation = when (orientation) {
            in 46..135 -> ORIENTATION_LANDSCAPE_REVERSE
            in 136..225 -> ORIENTATION_PORTRAIT_REVERSE
            in 226..315 -> ORIENTATION_LANDSCAPE
            else -> ORIENTATION_PORTRAIT
        }

        // Cancelling the pending runnable before posting a new one means that, in a burst of
        // readings arriving before the main thread runs, only the latest is acted upon.
        playerFrameLayout.removeCallbacks(orientationRunnable)
        orientationRunnable = Runnable {
            if (newOrientation != lastOrientation) {
                // The bucket is recorded before the auto-rotate check, so a rotation made while
                // auto-rotate is off is remembered and will not trigger later once auto-rotate is
                // turned back on.
                lastOrientation = newOrientation
                // Don't switch the screen if it's user preference is disabled
                if (orientationIsNotBlockedByUser()) {
                    // From landscape to portrait
                    if (playerFrameLayout.isFullscreen) {
                        // In fullscreen only a portrait bucket exits; turning between the two
                        // landscape buckets changes nothing.
                        if (newOrientation in listOf(ORIENTATION_PORTRAIT, ORIENTATION_PORTRAIT_REVERSE)) {
                            playerFrameLayout.setFullScreen(false, FullScreenCauseBy.ORIENTATION)
                            // Set orientation rotation
                            (context as Activity).requestedOrientation = if (newOrientation == ORIENTATION_PORTRAIT) {
                                SCREEN_ORIENTATION_PORTRAIT
                            } else {
                                SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            }
                        }
                    } else {
                        if (newOrientation in listOf(ORIENTATION_LANDSCAPE, ORIENTATION_LANDSCAPE_REVERSE)) {
                            playerFrameLayout.setFullScreen(true, FullScreenCauseBy.ORIENTATION)
                            // Set orientation rotation
                            (context as Activity).requestedOrientation = if (newOrientation == ORIENTATION_LANDSCAPE) {
                                SCREEN_ORIENTATION_LANDSCAPE
                            } else {
                                SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            }
                        }
                    }
                }
            }
        }.also(playerFrameLayout::post)
    }

    /**
     * The system setting is 1 when auto-rotate is on; a missing setting reads as -1 and is treated
     * as blocked.
     */
    private fun orientationIsNotBlockedByUser() = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, -1) == 1

    companion object {
        private const val ORIENTATION_PORTRAIT = 0
        private const val ORIENTATION_LANDSCAPE = 1
        private const val ORIENTATION_PORTRAIT_REVERSE = 2
        private const val ORIENTATION_LANDSCAPE_REVERSE = 3
    }
}
