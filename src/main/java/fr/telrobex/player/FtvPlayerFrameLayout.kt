/*
 * Hosts the player's video surface, subtitles, widget and ad overlays, and background image inside
 * an outer aspect-ratio container that it inflates during construction. Construction first reads
 * the defaultRatio attribute and then inflates the layout and binds every lateinit child view, so
 * the ratio is already set when the outer container is configured. The overrides of the base
 * layout's processInline and processFullscreen switch the outer resize mode and the inner zoom.
 * Orientation changes and player state updates also adjust the zoom and the background. The zoom
 * state lives in `zoomed`, and a user's zoom choice is saved so later fullscreen landscape
 * sessions can restore it.
 */
package fr.telrobex.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SubtitleView
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.ui.layout.AutoOverlayLayout
import fr.telrobex.player.ui.utils.CaptionUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log

open class FtvPlayerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AutoOverlayLayout(context, attrs, defStyleAttr) {

    /**
     * Can be null; every use goes through a safe call, so the view works without an attached
     * player, and loadPreviousZoomChoice treats a missing player as if ads were playing.
     */
    var player: FtvPlayer? = null

    lateinit var rootRatioFrameLayout: AspectRatioFrameLayout
    lateinit var ratioFrameLayout: AspectRatioFrameLayout
    lateinit var subtitleView: SubtitleView
    lateinit var playerFrameLayout: FrameLayout
    lateinit var widgetsFrameLayout: FrameLayout
    lateinit var adsWidgetsFrameLayout: FrameLayout
    lateinit var consoleFrameLayout: FrameLayout
    lateinit var adsPauseroll: ComposeView
    lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var backgroundImageView: ImageView
    /**
     * Tracks whether the inner ratioFrameLayout is in ZOOM mode; setZoomIn and setZoomOut check
     * it, so the cutout and preference work runs only on an actual transition.
     */
    var zoomed: Boolean = false
    private var defaultRatio = FtvPlayerAttrs.Ratio.RATIO_16_9.ratio
    /**
     * Applied to the outer container when inflated and reapplied whenever the view returns inline,
     * because fullscreen replaces it with FILL.
     */
    private var ratioResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

    internal var onLauncherClick: OnClickListener? = null

    val ratio: Float
        get() = defaultRatio
    val isFullscreen: Boolean
        get() = isDisplayModeFullscreen

    companion object {
        private const val LOG_TAG = "FtvPlayerFrameLayout"
    }

    /**
     * Runs after the property initializers above, so defaultRatio and ratioResizeMode already hold
     * their defaults when inflation reads them.
     */
    init {
        init(context, attrs)
    }

    internal fun onResume() {
        val applicationContext = context.applicationContext
        CaptionUtils.configureSubtitleView(applicationContext, subtitleView)
    }

    internal fun resumeFromBackground() {
        if (isFullscreen) {
            hideSystemUi()
        }
    }

    internal fun onStateChanged(state: FtvPlayerState) {
        // Black is shown while playing or when no background is configured; the configured image
        // only appears when paused or stopped.
        if (state.isPlaying() || player?.attributes?.playerBackground == null) {
            backgroundImageView.setImageDrawable(ColorDrawable(Color.BLACK))
        } else {
            backgroundImageView.setImageDrawable(player?.attributes?.playerBackground)
        }
    }

    fun setDefaultRatio(value: Float) {
        defaultRatio = value
        // Only the outer container changes here; the inner ratioFrameLayout takes its ratio from
        // the video size.
        rootRatioFrameLayout.setAspectRatio(defaultRatio)
    }

    fun setResizeMode(resizeMode: Int) {
        ratioResizeMode = resizeMode
        rootRatioFrameLayout.setResizeMode(ratioResizeMode)
    }

    fun setFullScreen(fullscreen: Boolean, fullscreenDisplayMode: FullScreenCauseBy) {
        goFullscreenMode(fullscreen, fullscreenDisplayMode)
    }

    protected fun inflateComponentView() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_ftv_player, this, false)

        // The cast requires the layout's root to be an AspectRatioFrameLayout; the view is
        // inflated unattached and added only after all children are bound.
        rootRatioFrameLayout = rootView as AspectRatioFrameLayout
        rootRatioFrameLayout.setAspectRatio(defaultRatio)
        rootRatioFrameLayout.setResizeMode(ratioResizeMode)
        playerFrameLayout = rootView.findViewById(R.id.ftv_player_video_frame_layout)
        ratioFrameLayout = rootView.findViewById(R.id.ftv_player_aspect_ratio_frame_layout)
        subtitleView = rootView.findViewById(R.id.ftv_player_subtitle_layout)
        widgetsFrameLayout = rootView.findViewById(R.id.ftv_player_widgets_frame_layout)
        adsWidgetsFrameLayout = rootView.findViewById(R.id.ftv_ads_widgets_frame_layout)
        adsPauseroll = rootView.findViewById(R.id.ftv_player_pause_roll)
        consoleFrameLayout = rootView.findViewById(R.id.ftv_player_console_frame_layout)
        backgroundImageView = rootView.findViewById(R.id.ftv_player_background_image_view)
        coordinatorLayout = rootView.findViewById(R.id.ftv_player_coordinator_layout)
        addView(rootView)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        // Reset first so that a missing context or attribute set leaves the 16:9 default in place.
        defaultRatio = FtvPlayerAttrs.Ratio.RATIO_16_9.ratio
        if (context != null && attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.FtvPlayerFrameLayout)
            try {
                val ratioInt = typedArray.getInt(
                    R.styleable.FtvPlayerFrameLayout_defaultRatio,
                    FtvPlayerAttrs.Ratio.RATIO_16_9.value
                )
                defaultRatio = FtvPlayerAttrs.Ratio.parseValue(ratioInt).ratio
            } finally {
                // Recycled in finally so the typed array is released even if parsing the ratio
                // throws.
                typedArray.recycle()
            }
        }
        inflateComponentView()
    }

    internal fun onVideoSizeChanged(width: Int, height: Int, pixelWidthAspectRatio: Float) {
        Log.d(LOG_TAG, "onVideoSizeChanged: ${width}x${height} ratio $pixelWidthAspectRatio")
        // For 1920x1080 with pixel ratio 1 this gives about 1.78; an anamorphic 1440x1080 with
        // pixel ratio 1.333 gives the same; a zero height falls back to 1 to avoid dividing by
        // zero.
        ratioFrameLayout.setAspectRatio(if (height == 0) 1f else (width * pixelWidthAspectRatio) / height)
    }

    override fun processInline() {
        super.processInline()
        rootRatioFrameLayout.setResizeMode(ratioResizeMode)
        // Inline always zooms out without touching the saved preference.
        setZoomOut()
    }

    override fun processFullscreen() {
        super.processFullscreen()
        rootRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        // Fullscreen fills the outer container, then restores the user's saved zoom if the other
        // conditions allow it.
        loadPreviousZoomChoice()
    }

    final override fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy?) {
        // The player is notified only when a cause is supplied; a null cause is dropped.
        fullScreenCauseBy?.let { player?.onDisplayModeChanged(displayMode, it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait always zooms out; any other orientation re-evaluates the saved choice, which
        // still zooms in only in fullscreen landscape without ads.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setZoomOut()
        } else {
            loadPreviousZoomChoice()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window passes null to the player's setPlayerView.
        detachPlayer()
    }

    fun detachPlayer() {
        player?.setPlayerView(null)
    }

    /**
     * Sets the zoom mode to [AspectRatioFrameLayout.RESIZE_MODE_ZOOM].
     * @param fromUserAction true to save user's preference.
     * Default is false
     */
    fun setZoomIn(fromUserAction: Boolean = false) {
        // The guard keeps repeated calls from re-adding the cutout or rewriting the preference.
        if (!this.zoomed) {
            val activity = ContextUtil.getActivity(context)
            // The cutout change is applied only when the context resolves to an activity.
            activity?.let { DeviceUtil.addCutoutToWindow(it) }
            ratioFrameLayout.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            if (fromUserAction) {
                // Only user actions are persisted, so automatic zooms from orientation or mode
                // changes never overwrite the user's choice.
                UserPrefsUtils.saveZoomedVideo(context, true)
            }
            zoomed = true
        }
    }

    /**
     * Sets the zoom mode to [AspectRatioFrameLayout.RESIZE_MODE_FIT].
     * @param fromUserAction true to save user's preference.
     * Default is false
     */
    fun setZoomOut(fromUserAction: Boolean = false) {
        if (zoomed) {
            val activity = ContextUtil.getActivity(context)
            activity?.let { DeviceUtil.removeCutoutToWindow(it) }
            ratioFrameLayout.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            if (fromUserAction) {
                UserPrefsUtils.saveZoomedVideo(context, false)
            }
            zoomed = false
        }
    }

    internal fun loadPreviousZoomChoice() {
        val isInline = isFullscreen.not()
        // Without a player, stay zoomed out as if ads were playing
        val isAdsPlaying = player?.playingAds() ?: true
        // Example: fullscreen, no ads, landscape and a saved zoom choice lead to zoom in; the same
        // in portrait, or while ads play, leads to zoom out.
        when {
            isInline || isAdsPlaying -> setZoomOut()
            DeviceUtil.isLandscape(context) -> {
                if (UserPrefsUtils.isZoomedVideoChosen(context)) {
                    setZoomIn()
                } else {
                    setZoomOut()
                }
            }
            else -> setZoomOut()
        }
    }
}
