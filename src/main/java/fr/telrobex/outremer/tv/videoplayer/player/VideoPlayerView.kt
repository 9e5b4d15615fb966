/*
 * A player frame layout that reports every display-mode change to a single
 * VideoPlayerFullScreenListener. It resizes itself for an orientation when asked, and releases its
 * player when it is detached from the window.
 */
package fr.telrobex.outremer.tv.videoplayer.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import fr.telrobex.outremer.R
import fr.telrobex.outremer.utils.DeviceUtils
import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy

class VideoPlayerView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FtvPlayerFrameLayout(context, attrs, defStyleAttr) {

    private var fullscreenListener: VideoPlayerFullScreenListener? = null

    override fun onDisplayHasChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy) {
        // The base class handles the change before the listener is told.
        super.onDisplayHasChanged(displayMode, fullScreenCauseBy)
        fullscreenListener?.onFullScreenChanged()
    }

    // Only one listener is held, so setting a new one replaces the old one.
    fun setFullScreenListener(listener: VideoPlayerFullScreenListener) {
        fullscreenListener = listener
    }

    fun updateLayoutParamsForOrientation(orientation: Int) {
        // On a tablet in landscape and not in full screen, the view gets a fixed size from
        // dimension resources, centred horizontally. getDimension returns float pixels, which
        // toInt truncates.
        if (DeviceUtils.isTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen) {
            val layoutParams = FrameLayout.LayoutParams(
                    resources.getDimension(R.dimen.video_header_container_width).toInt(),
                    resources.getDimension(R.dimen.video_header_container_height).toInt(), Gravity.CENTER_HORIZONTAL)
            this.layoutParams = layoutParams
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            this.layoutParams = layoutParams
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the player before the base class detaches; a null player is skipped.
        player?.release()
        super.onDetachedFromWindow()
    }
}
