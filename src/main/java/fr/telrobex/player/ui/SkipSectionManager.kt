/*
 * Drives the skip buttons shown over the player. Each SkipSectionView is shown, hidden or kept
 * hidden based on the playback position, device type, display mode and orientation, and clicking
 * one asks the listener to seek. onPositionUpdated replaces the single shared Timer and schedules
 * at most one task, at the next display or dismiss boundary. That task posts back to the view and
 * calls showOrHide with the projected position. showOrHide gives each view one timed first
 * impression, after which the view's visibility follows the controller.
 */
package fr.telrobex.player.ui

import android.view.View
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.views.SkipSectionType
import fr.telrobex.player.ui.views.SkipSectionView
import fr.telrobex.player.utils.AnimUtils.cancelAndFadeInWithYTranslation
import fr.telrobex.player.utils.AnimUtils.cancelAndFadeOutWithYTranslation
import fr.telrobex.player.utils.SkipSectionUtils.canShowSkipSection
import fr.telrobex.player.utils.SkipSectionUtils.getDelayBeforeDismiss
import fr.telrobex.player.utils.SkipSectionUtils.getDelayBeforeDisplay
import fr.telrobex.player.utils.SkipSectionUtils.getDelayImpressionCompleted
import fr.telrobex.player.utils.SkipSectionUtils.getTargetSeekPosition
import fr.telrobex.player.webservice.model.gateway.SkipSection
import java.util.Timer
import java.util.TimerTask

/**
 * With an empty view list no view is ever shown or animated, and the click listeners are never
 * set.
 */
class SkipSectionManager(
    val skipSectionViews: List<SkipSectionView>,
    private val listener: Listener
) {

    /**
     * Replaced on every onPositionUpdated, so only the task from the latest update can still fire.
     */
    private var skipSectionTimer: Timer? = null
    /**
     * The views' resting Y. It is the end point of the fade animations and lets show tell a
     * settled view from a hidden or moving one. It stays null until onTextViewDimensionsUpdated
     * runs.
     */
    private var initialYPosition: Float? = null
    /**
     * Read from the first view only when show or hide first runs, so an empty list never reaches
     * first().
     */
    private val animationYOffset by lazy {
        skipSectionViews.first().resources.getDimensionPixelSize(R.dimen.ftv_player_skip_intro_animation_yoffset)
            .toFloat()
    }

    init {
        // Every view starts GONE, so nothing appears until showOrHide allows it.
        skipSectionViews.forEach { view ->
            view.visibility = View.GONE
            initClickListener(view)
        }
    }

    private fun initClickListener(view: SkipSectionView) {
        view.setOnClickListener {
            val targetSeekPosition = getTargetSeekPosition(view.skipSection)
            // A null target position means no seek. The seek position is rounded to whole units,
            // and type must be set by the time a view can be clicked.
            targetSeekPosition
                ?.let { listener.seekTo(it, view.type!!) }
        }
    }

    /**
     * @param position current player position
     * @param displayOrConfigChanged true if caused by a display/configuration change
     */
    fun showOrHide(
        position: Float,
        isTablet: Boolean,
        displayMode: DisplayMode,
        isLandscape: Boolean,
        controllerShown: Boolean = false,
        displayOrConfigChanged: Boolean = false
    ) {
        // Checks run in this order: availability, then the section's position range, then the
        // first impression, then controller state.
        skipSectionViews.forEach { view ->
            if (view.skipSection != null) {
                if (view.skipSection?.timecode == null) return@forEach
                if (skipSectionNotAvailable(view.skipSection!!, isTablet, displayMode, isLandscape)) {
                    // Skip sections are only available on mobile in fullscreen landscape, on tablet in landscape or fullscreen
                    view.visibility = View.GONE
                } else {
                    if (canShowSkipSection(position, view.skipSection!!)) {
                        // The first time a section is reached, its view is shown whatever the
                        // controller state. It stays up for getDelayImpressionCompleted, and calls
                        // made during that time leave it alone.
                        if (!view.firstImpressionCompleted) {
                            // Optional skip section pre display time is done only 1 time
                            if (view.firstImpressionInProgress) return@forEach
                            if (!view.alreadyShown) {
                                show(view, animate = !displayOrConfigChanged)

                                // Posted on the view, so after the delay the flags flip on the
                                // view's thread and the view then follows controller visibility.
                                view.postDelayed({
                                    view.firstImpressionCompleted = true
                                    view.firstImpressionInProgress = false
                                }, getDelayImpressionCompleted(view.skipSection, position))

                                // Until the delay elapses, later calls return early at the
                                // in-progress check above.
                                view.firstImpressionInProgress = true
                                return@forEach
                            }
                        }
                        // After the first impression, the button appears only together with the
                        // player controls.
                        if (controllerShown) {
                            show(view, animate = !displayOrConfigChanged)
                        } else {
                            hide(view)
                        }
                    } else {
                        hide(view)
                    }
                }
            }
        }
    }

    /**
     * Examples: mobile in windowed landscape is not available; tablet in windowed portrait is not
     * available; tablet in fullscreen portrait is available; tablet in windowed landscape is
     * available.
     */
    private fun skipSectionNotAvailable(
        skipSection: SkipSection,
        isTablet: Boolean,
        displayMode: DisplayMode,
        isLandscape: Boolean
    ): Boolean {
        return skipSection.areFieldsNull() ||
                // Mobile
                (!isTablet && (!isLandscape || DisplayMode.Fullscreen != displayMode)) ||
                // Tablet
                (isTablet && !isLandscape && DisplayMode.Fullscreen != displayMode)
    }

    /**
     * Uses the controller's own duration so these views fade with it. A view still in its first
     * impression stays visible.
     */
    internal fun onControllerHide(duration: Long) {
        skipSectionViews.forEach { skipSectionView ->
            if (skipSectionView.firstImpressionCompleted) {
                hide(skipSectionView, duration)
            }
        }
    }

    internal fun onTextViewDimensionsUpdated() {
        // All views will be animated on Y axis if needed
        initialYPosition = skipSectionViews.firstOrNull()?.y
    }

    /**
     * The listener is notified only when the view is hidden or away from initialYPosition, so
     * showing a settled view again does not notify twice. While initialYPosition is null, the
     * comparison never matches and every call notifies.
     */
    private fun show(skipSectionView: SkipSectionView, animate: Boolean = true) {
        if (skipSectionView.visibility != View.VISIBLE || skipSectionView.y != initialYPosition) {
            listener.onShow(skipSectionView.type!!)
        }
        // The unanimated path is used after display or configuration changes, so the view appears
        // at once at full opacity.
        if (animate) {
            skipSectionView.cancelAndFadeInWithYTranslation(
                200, animationYOffset, initialYPosition,
                doOnEnd = {
                    skipSectionView.alpha = 1f
                }
            )
        } else {
            skipSectionView.visibility = View.VISIBLE
            skipSectionView.alpha = 1f
        }
    }

    private fun hide(skipSectionView: SkipSectionView, duration: Long = 200) {
        skipSectionView.cancelAndFadeOutWithYTranslation(duration, animationYOffset, initialYPosition)
        // Clearing the flag means a later showOrHide no longer returns early for this view.
        skipSectionView.firstImpressionInProgress = false
    }

    /**
     * Re-evaluation is deferred to the next section boundary instead of running on every tick.
     */
    fun onPositionUpdated(
        parentView: View,
        position: Int,
        isTablet: Boolean,
        displayMode: DisplayMode,
        isLandscape: Boolean,
        controllerShown: Boolean = false,
        displayOrConfigChanged: Boolean = false
    ) {
        reinitSkipSectionTimer()
        scheduleSkipSectionViewsVisibility(
            parentView,
            position,
            isTablet,
            displayMode,
            isLandscape,
            controllerShown,
            displayOrConfigChanged
        )
    }

    /**
     * Timer.cancel drops pending tasks, and a cancelled Timer takes no new ones, so a fresh
     * instance is needed.
     */
    private fun reinitSkipSectionTimer() {
        skipSectionTimer?.cancel()
        skipSectionTimer = Timer()
    }

    private fun scheduleSkipSectionViewsVisibility(
        parentView: View,
        position: Int,
        isTablet: Boolean,
        displayMode: DisplayMode,
        isLandscape: Boolean,
        controllerShown: Boolean,
        displayOrConfigChanged: Boolean
    ) {
        // Views without a section or timecode are skipped. The plain return leaves the whole
        // method, so at most one task is scheduled per update: for the first view in list order
        // that has a display delay or, failing that, a dismiss delay.
        skipSectionViews
            .forEach { view ->
                val delayBeforeDisplay = getDelayBeforeDisplay(position, view.skipSection?.timecode ?: return@forEach)
                if (delayBeforeDisplay != null) {
                    scheduleSkipSectionDisplay(
                        delayBeforeDisplay,
                        parentView,
                        position,
                        isTablet,
                        displayMode,
                        isLandscape,
                        controllerShown,
                        displayOrConfigChanged
                    )
                    return
                }
                // Reached only when this view has no display delay pending.
                val delayBeforeDismiss = getDelayBeforeDismiss(position, view.skipSection!!)
                if (delayBeforeDismiss != null) {
                    scheduleSkipSectionDisplay(
                        delayBeforeDismiss,
                        parentView,
                        position,
                        isTablet,
                        displayMode,
                        isLandscape,
                        controllerShown,
                        displayOrConfigChanged
                    )
                    return
                }
            }
    }

    private fun scheduleSkipSectionDisplay(
        delayBeforeDisplay: Float,
        parentView: View,
        position: Int,
        isTablet: Boolean,
        displayMode: DisplayMode,
        isLandscape: Boolean,
        controllerShown: Boolean,
        displayOrConfigChanged: Boolean
    ) {
        // The task runs on the Timer's thread, so the UI work is posted to parentView. Example:
        // position 30 with delay 2.5 fires after 2500 ms and calls showOrHide with 32.5.
        skipSectionTimer?.schedule(object : TimerTask() {
            override fun run() {
                parentView.post {
                    showOrHide(
                        position + delayBeforeDisplay,
                        isTablet,
                        displayMode,
                        isLandscape,
                        controllerShown,
                        displayOrConfigChanged
                    )
                }
            }
        }, (1000 * delayBeforeDisplay).toLong())
    }

    /**
     * seekTo receives the result of getTargetSeekPosition and the clicked view's type; onShow
     * fires as a view appears.
     */
    interface Listener {
        fun seekTo(position: Int, type: SkipSectionType)
        fun onShow(type: SkipSectionType)
    }
}
