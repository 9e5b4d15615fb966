/*
 * Keeps the activity's orientation and the player's layout in step with the player's full-screen
 * state. On creation it installs its own callback on the player view, replacing any listener set
 * there before. Each callback compares isFullscreen with the last value seen and re-applies full
 * screen and orientation only on a change while the view is visible. Every callback, changed or
 * not, is then passed on to the optional FullScreenStateListener.
 */
package fr.telrobex.presentation.tv.videoplayer.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.presentation.utils.DeviceUtils

class VideoPlayerRotator(private val activity: Activity, private val playerView: VideoPlayerView) {

    /**
     * Starts false, so a first callback that already reports full screen counts as a change.
     */
    private var lastKnownFullScreenState = false

    private var fullScreenStateListener: FullScreenStateListener? = null

    init {
        playerView.setFullScreenListener(createVideoPlayerFullScreenListener())
    }

    fun setFullScreenStateListener(listener: FullScreenStateListener?) {
        fullScreenStateListener = listener
    }

    private fun createVideoPlayerFullScreenListener() =
        object : VideoPlayerFullScreenListener {

            override fun onFullScreenChanged() {
                if (playerView.visibility == View.VISIBLE && lastKnownFullScreenState != playerView.isFullscreen) {
                    lastKnownFullScreenState = playerView.isFullscreen
                    setPlayerFullScreenStatus()
                }
                fullScreenStateListener?.onFullScreenStateChanged(playerView.isFullscreen)
            }
        }

    private fun setPlayerFullScreenStatus() {
        val isNotTablet = !DeviceUtils.isTablet()
        if (playerView.isFullscreen) {
            playerView.setFullScreen(true, FullScreenCauseBy.ORIENTATION)
            if (isNotTablet) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else {
            // Phones are locked back to portrait; tablets hand the orientation choice back to the
            // system.
            if (isNotTablet) {
                playerView.setFullScreen(false, FullScreenCauseBy.ORIENTATION)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                playerView.setFullScreen(false, FullScreenCauseBy.ORIENTATION)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        playerView.updateLayoutParamsForOrientation(activity.resources.configuration.orientation)
    }
}
