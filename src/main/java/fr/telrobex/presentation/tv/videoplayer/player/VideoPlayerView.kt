/*
 * A player frame layout that holds one full-screen callback for others to fetch and resizes itself
 * by orientation. updateLayoutParamsForOrientation replaces layoutParams in two cases only and
 * leaves them untouched otherwise. When the view is removed from its window, it releases the
 * underlying player before the base class detaches.
 */
package fr.telrobex.presentation.tv.videoplayer.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.presentation.R
import fr.telrobex.presentation.utils.DeviceUtils

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FtvPlayerFrameLayout(
    context,
    attrs,
    defStyleAttr,
) {

    private var fullscreenListener: VideoPlayerFullScreenListener? = null

    fun setFullScreenListener(listener: VideoPlayerFullScreenListener) {
        fullscreenListener = listener
    }

    fun getFullScreenListener(): VideoPlayerFullScreenListener? = fullscreenListener

    fun updateLayoutParamsForOrientation(orientation: Int) {
        when {
            // tablets in landscape outside full screen use a fixed-size player
            DeviceUtils.isTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen -> {
                val width = resources.getDimension(R.dimen.video_header_container_width).toInt()
                val height = resources.getDimension(R.dimen.video_header_container_height).toInt()
                layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL)
            }
            // Portrait fills the width with wrapped height; a phone in landscape, or a tablet in
            // landscape full screen, matches no branch and keeps its current params.
            orientation == Configuration.ORIENTATION_PORTRAIT -> {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Releasing before super means the player is let go before the base-class detach logic
        // runs.
        player?.release()
        super.onDetachedFromWindow()
    }
}
