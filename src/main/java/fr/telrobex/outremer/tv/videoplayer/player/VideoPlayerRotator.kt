/*
 * Keeps the activity's requested orientation in step with the player's full-screen mode.
 * Construction registers a listener on the view. Each display change then passes through that
 * listener. When the view is visible and its flag has changed, the listener sets the orientation
 * and the layout, then reports the flag outward.
 */
package fr.telrobex.outremer.tv.videoplayer.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import fr.telrobex.outremer.utils.DeviceUtils
import fr.telrobex.player.ui.display.FullScreenCauseBy

class VideoPlayerRotator(private val activity: Activity, private val playerView: VideoPlayerView) {
    private var fullScreenStateListener: FullScreenStateListener? = null
    /**
     * This is the last full-screen flag acted on, and it starts false. So if the first event
     * reports non-full-screen, it changes nothing.
     */
    private var lastKnownFullScreenState = false

    init {
        playerView.setFullScreenListener(createVideoPlayerFullScreenListener())
    }

    fun setFullScreenStateListener(listener: FullScreenStateListener?) {
        fullScreenStateListener = listener
    }

    private fun createVideoPlayerFullScreenListener() =
            object : VideoPlayerFullScreenListener {
                override fun onFullScreenChanged() {
                    // Only a real change on a visible view is handled. A change seen while the
                    // view is hidden is not stored, so it can still be handled on a later event.
                    if (playerView.visibility == View.VISIBLE &&
                            lastKnownFullScreenState != playerView.isFullscreen) {
                        lastKnownFullScreenState = playerView.isFullscreen
                        setPlayerFullScreenStatus()
                    }
                    // This call sits outside the if, so the outer listener hears every event,
                    // repeated and hidden ones included.
                    fullScreenStateListener?.onFullScreenStateChanged(playerView.isFullscreen)
                }
            }

    private fun setPlayerFullScreenStatus() {
        val isNotTablet = !DeviceUtils.isTablet()
        // Entering full screen locks phones to sensor landscape and leaves tablets as they are.
        // Leaving full screen pins phones to portrait and sets tablets to unspecified.
        when {
            playerView.isFullscreen -> {
                playerView.setFullScreen(true, FullScreenCauseBy.ORIENTATION)
                if (isNotTablet) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
            isNotTablet -> {
                playerView.setFullScreen(false, FullScreenCauseBy.ORIENTATION)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                playerView.setFullScreen(false, FullScreenCauseBy.ORIENTATION)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        // Resizes the view for the orientation the configuration reports at this moment.
        playerView.updateLayoutParamsForOrientation(activity.resources.configuration.orientation)
    }
}
