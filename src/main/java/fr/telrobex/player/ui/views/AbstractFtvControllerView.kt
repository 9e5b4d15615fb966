/*
 * Base view for player controls that inflates a layout chosen by a subclass, wires the play/pause,
 * back, fullscreen and accessibility-toggle views the subclass finds, and fades the controls in
 * and out. Play state changes through setPlaying, called from the media callbacks, or through
 * playPause, called from the button. Both paths update the button's state and then either show the
 * controls or schedule an auto-hide on a handler. The shared hidding flag marks a fade-out in
 * progress, and every visibility check reads it together with the view's own visibility. init must
 * run before toggle, because it sets the lateinit eventsManager.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.utils.AnimUtils

/**
 * Subclasses supply the layout id and the child views. Any find method may return null, and each
 * wiring step in init then skips that view.
 */
abstract class AbstractFtvControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), IFtvControllerItemView {

    protected var displayMode: DisplayMode? = null

    private var fullscreenView: ImageButton? = null

    private var playPause: ImageButton? = null

    protected val accessibilityManager = AccessibilityUtils.getAccessibilityManager(context)

    private var accessibilityToggleView: View? = null

    protected lateinit var eventsManager: EventsManager

    protected var loaderVisibility = false

    var playing = false

    var mediaRouteButton: View? = null

    /**
     * Controls stay up this many milliseconds after delayHide before runnableHideButtons fades
     * them out over 1000 ms.
     */
    private val DELAY_HIDE_UI = 3000L
    /**
     * The no-argument Handler posts to the looper of the thread that constructs this view.
     */
    private val controllerHandler = Handler()
    private val runnableHideButtons = Runnable { hide(1000) }

    // Can be null
    var liveMetadataListener: LiveMetadataListener? = null

    var currentFtvVideo: FtvMedia.FtvVideo? = null

    protected open fun isVisible(): Boolean = this.visibility == View.VISIBLE

    /**
     * Set to true when hide starts, and back to false by show or when the last animated view
     * finishes fading out.
     */
    protected var hidding = false

    abstract fun getLayoutId(): Int

    /**
     * Children are looked up only after inflation, so the find methods can see the views in the
     * inflated layout.
     */
    open fun init(eventsManager: EventsManager) {
        LayoutInflater.from(context).inflate(getLayoutId(), this)
        this.eventsManager = eventsManager

        playPause = findPlayPauseView()
        playPause?.setOnClickListener { playPause() }

        findBackArrowView()?.setOnClickListener { onBackArrowClicked() }

        fullscreenView = findFullscreenView()
        fullscreenView?.setOnClickListener { onFullscreenClicked() }

        accessibilityToggleView = findAccessibilityToggleView()?.apply {
            isFocusable = true
            setOnClickListener {
                // The description is refreshed after toggle, so it reflects the new shown or
                // hidden state.
                toggle()
                contentDescription = updateGlobalContentDescription()
            }
        }

        updateDimensions()
        this.contentDescription = context.getString(R.string.ftv_player_desc_hide_controls)
    }

    fun manageAutoFocus() {
        // In fullscreen the root is marked not important for accessibility, so focus goes to the
        // toggle view instead.
        val focusableView: View? = if (displayMode === DisplayMode.Fullscreen) accessibilityToggleView else this
        focusableView?.run {
            contentDescription = updateGlobalContentDescription()
            AccessibilityUtils.doAutoFocus(focusableView)
        }
    }

    protected open fun onFullscreenClicked() {
        // The label is chosen from displayMode as it is at click time: outside fullscreen it gets
        // the deactivate text, and in fullscreen it gets the fullscreen text.
        findFullscreenView()?.contentDescription = context.getString(
            if (DisplayMode.Fullscreen != displayMode) R.string.ftv_player_desc_deactivate_fullscreen
            else R.string.ftv_player_desc_fullscreen
        )
    }

    protected abstract fun onBackArrowClicked()

    @CallSuper
    open fun onMediaStopped() {
        // setPlaying posts a delayed hide, but hide(0) then calls cancelHide, so only the
        // immediate hide takes effect.
        this.currentFtvVideo = null
        setPlaying(false, false)
        hide(0)
    }

    @CallSuper
    open fun onMediaPlayingStarted(video: FtvMedia.FtvVideo) = Unit

    fun onMediaPlaying() {
        // Controls are not shown here, only scheduled to hide after DELAY_HIDE_UI.
        setPlaying(true, false)
    }

    @CallSuper
    open fun onMediaPaused() {
        // With showUi true and playing false, show(false) cancels any pending hide, so the
        // controls stay up while paused.
        setPlaying(false, true)
    }

    protected abstract fun onPlayClick()

    protected abstract fun onPauseClick()

    protected abstract fun onStopClick()

    open fun onLoaderDisplayed(show: Boolean) {
        loaderVisibility = show
    }

    @CallSuper
    open fun onDisplayModeChanged(displayMode: DisplayMode?) {
        // In fullscreen the toggle view becomes visible only if touch exploration is on; in every
        // other case it is GONE.
        importantForAccessibility =
            if (displayMode !== DisplayMode.Fullscreen) View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        this.displayMode = displayMode
        fullscreenView?.setImageResource(
            if (DisplayMode.Fullscreen == this.displayMode) R.drawable.ftv_player_ic_fullscreen_out_ripple
            else R.drawable.ftv_player_ic_fullscreen_in_ripple
        )

        accessibilityToggleView?.apply {
            visibility = if (displayMode === DisplayMode.Fullscreen && accessibilityManager?.isTouchExplorationEnabled == true) View.VISIBLE
            else View.GONE
            contentDescription = updateGlobalContentDescription()
        }
    }

    private fun updateGlobalContentDescription(): String {
        // Returns the "hide controls" text while the controls are visible and not fading out, and
        // the "show controls" text otherwise.
        return if (isVisible() && !hidding) context.getString(R.string.ftv_player_desc_hide_controls)
        else context.getString(R.string.ftv_player_desc_show_controls)
    }

    internal fun playPause() {
        // Only the flag and the content description change here; the icon drawable changes only
        // when setPlaying runs.
        if (playing) {
            if (canPauseVideo()) {
                onPauseClick()
            } else {
                onStopClick()
            }

            playing = false
        } else {
            onPlayClick()
            playing = true
        }
        updatePlayPauseViewContentDescription()
    }

    internal open fun canPauseVideo(): Boolean {
        // A non-live video returns true, a live timeshiftable one returns true, a live
        // non-timeshiftable one returns false, and a null video returns false.
        return (currentFtvVideo != null && !currentFtvVideo!!.isLive) ||
               (currentFtvVideo != null && currentFtvVideo!!.isTimeshiftable)
    }

    private fun updatePlayPauseViewContentDescription() {
        findPlayPauseView()?.contentDescription =
            if (playing) getPauseButtonContentDescription() else getPlayButtonContentDescription()
    }

    protected open fun getPauseButtonContentDescription(): String {
        return context.getString(R.string.ftv_player_desc_pause)
    }

    protected open fun getPlayButtonContentDescription(): String {
        return context.getString(R.string.ftv_player_desc_play)
    }

    internal fun setPlaying(playing: Boolean, showUi: Boolean) {
        this.playing = playing
        updatePlayPauseDrawable()
        // show(this.playing) schedules an auto-hide only while playing; when paused, it cancels
        // any pending hide.
        if (showUi) {
            show(this.playing)
        } else {
            delayHide()
        }
    }

    private fun updatePlayPauseDrawable() {
        // While playing, the button shows the pause icon if pausing is possible and the stop icon
        // otherwise. When not playing, it always shows the play icon.
        val drawable: Int = if (canPauseVideo()) R.drawable.ftv_player_ic_pause_ripple
        else R.drawable.ftv_player_ic_stop_ripple
        playPause?.setImageResource(if (!playing) R.drawable.ftv_player_ic_play_ripple else drawable)
    }

    internal fun isPlaying(): Boolean {
        return playing
    }

    open fun toggle() {
        if (isVisible() && !hidding) {
            hide(200)
            eventsManager.onToggleControls(false)
        } else {
            show(playing)
            eventsManager.onToggleControls(true)
        }
        contentDescription = updateGlobalContentDescription()
    }

    fun delayHide() {
        // Cancelling first keeps at most one hide runnable pending. With touch exploration on,
        // nothing is posted, so the controls stay up for screen-reader users.
        cancelHide()

        if(accessibilityManager?.isTouchExplorationEnabled == true) return
        controllerHandler.postDelayed(runnableHideButtons, DELAY_HIDE_UI)
    }

    open fun show(hideWithDelay: Boolean) {
        // Views are faded in only if the controls are hidden or in the middle of a fade-out.
        // hidding is cleared in every case.
        if (!isVisible() || hidding) {
            getViewsToAnimate().forEach {
                animateView(it)
            }
        }

        hidding = false
        if (hideWithDelay) {
            delayHide()
        } else {
            cancelHide()
        }
    }

    fun hide() = hide(0)

    protected open fun hide(animationDuration: Long) {
        hidding = true
        cancelHide()
        val viewsToAnimate = getViewsToAnimate()
        // Only the last view in the array notifies, so onHideViewFinished runs once per hide. If
        // the array is empty, hidding stays true until show is called.
        viewsToAnimate.forEachIndexed { index, view -> hideView(view, animationDuration, index == viewsToAnimate.size - 1) }
    }

    protected open fun cancelHide() {
        controllerHandler.removeCallbacks(runnableHideButtons)
    }

    protected fun animateView(view: View) = AnimUtils.fadeInOrCancel(view)

    // Only the last hidden view reports the end of the hide animation
    protected fun hideView(view: View, animationDuration: Long = 0, notifyAnimationEnd: Boolean = true) =
        AnimUtils.fadeOut(view, animationDuration) { if (notifyAnimationEnd) onHideViewFinished() }

    protected abstract fun findBackArrowView(): View?

    protected abstract fun findFullscreenView(): ImageButton?

    protected abstract fun findPlayPauseView(): ImageButton?

    protected abstract fun findAccessibilityToggleView(): View?

    protected abstract fun getViewsToAnimate(): Array<View>

    open fun onHideViewFinished() {
        hidding = false
    }

    /**
     * The base version does nothing; subclasses override it and call super. It runs from init and
     * after each configuration change.
     */
    @CallSuper
    override fun updateDimensions() = Unit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ContextUtil.onAttachForCutout(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sizes are recomputed so that subclass layouts follow orientation or screen-size changes.
        updateDimensions()
    }

    /**
     * This getter reads the dimension resource on every access, so it matches the current
     * configuration.
     */
    protected val horizontalSpaceWidth: Int
        get() = getDimen(R.dimen.ftv_player_controller_horizontal_space)

    protected val verticalSpaceHeight: Int
        get() = getDimen(R.dimen.ftv_player_controller_vertical_space)

    internal open fun canShowBackwardButton() = false

}
