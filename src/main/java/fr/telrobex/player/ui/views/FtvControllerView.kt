/*
 * Drives the on-screen controls of a video player: it wires buttons, the seek bar, gestures and
 * side panels to a Listener that receives user actions, and updates those views as the player
 * reports position, tracks, highlights and timeshift changes. A VideoMode, picked from the current
 * video in updateMode, decides through isCompatible which view ids may be shown at all, and each
 * visibility helper adds its own conditions on top of that. init must run before anything else,
 * because it builds the sprite sheet, backward/forward and gesture managers and attaches the click
 * listeners. onMediaPlayingStarted resets timeshift state, chooses the mode and calls
 * refreshItems, which recomputes visibility, labels, button images and margins in one pass. Items
 * the integrator turns on live in a mutable set that addControllerItem and removeControllerItem
 * change before refreshing the matching view.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.manager.BackwardForwardManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.SkipSectionManager
import fr.telrobex.player.ui.SpriteSheetManager
import fr.telrobex.player.ui.UiManager.SeekMode
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.TunnelAdapter
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.utils.ScaleAndClickGestureDetector
import fr.telrobex.player.utils.TimeshiftUiUtil
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.SkipSection
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList
import java.util.ArrayList
import java.util.Date
import kotlin.math.max

/**
 * Concrete controller built on AbstractFtvControllerView. getLayoutId names the layout whose ids
 * the lazy view properties below resolve against.
 */
class FtvControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AbstractFtvControllerView(context, attrs, defStyle) {

    /**
     * Must be assigned before init or any user interaction. Nearly every handler, and several
     * visibility helpers, call it, and reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    /**
     * Computed on first use and kept for the life of the view, so a later configuration change
     * does not re-evaluate it.
     */
    private val isTablet: Boolean by lazy { context.isTabletDevice() }
    /**
     * Searched from rootView rather than from this view and typed nullable, so it stays null when
     * that id is not in the window hierarchy at first access.
     */
    private val pipView: View? by lazy { rootView?.findViewById<View>(R.id.ftv_player_pip) }
    /**
     * Both colours are resolved once; showLiveLabel and showTimeshiftLabel switch liveView between
     * them.
     */
    private val labelTextColor: Int by lazy { context.getLabelColor() }
    private val liveTextColor: Int by lazy { context.getLiveColor() }

    @VisibleForTesting
    var playerAttrs: FtvPlayerAttrs? = null

    /**
     * Created in init. The click and double-tap handlers read it when they fire, so they throw if
     * triggered before init.
     */
    private lateinit var backwardForwardManager: BackwardForwardManager
    /**
     * Created in initClickListener. The backward/forward callbacks call onBackwardForwardApplied
     * on it after each seek.
     */
    private lateinit var gestureDetector: ScaleAndClickGestureDetector
    /**
     * Last position and duration from onPositionUpdated, which does not update them while the user
     * drags. resetPosition sets both to 0. The timeshift label, the skip sections and
     * BackwardForwardManager.getCurrentPosition read them.
     */
    private var currentPosition: Int = 0
    private var totalDuration: Int = 0
    /**
     * Whether the ad click-through is active. hide() uses it to bring the ad counter and top
     * gradient back as the controls fade out.
     */
    private var showClickThrough: Boolean = false
    /**
     * Program timing used for the seek mode, the metadata decision and the live segment. Set on
     * playback start and by onTimeshiftProgramChanged.
     */
    private var currentBroadcastTime: BroadcastTime? = null
    /**
     * Track lists reported by the player. refreshAccessibilityButtonVisibility and the
     * accessibility screen use their sizes, counting null as 0.
     */
    private var audioTrackCodesEnabled: ArrayList<TrackFormat>? = null
    private var subtitlesTrackCodesEnabled: ArrayList<TrackFormat>? = null
    /**
     * Null until initSkipSectionViews runs, and every use goes through a safe call, so skip
     * sections do nothing before then.
     */
    private var skipSectionManager: SkipSectionManager? = null

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While true, position updates do
     * not move the seek bar and showControllerAndAds leaves the skip sections alone.
     */
    private var isSeeking = false

    private var offlineProvider: FtvOfflineProvider? = null

    /**
     * Delay taken from the last HighlightList, 0 when there is none. It is passed to seekTo when a
     * highlight is chosen through the accessibility view.
     */
    internal var highlightServerDelay = 0L
    private var spriteSheetManager: SpriteSheetManager? = null

    /**
     * UNDEFINED lists no view ids, so isCompatible is false for every view and the setVisibility
     * extension hides each one until updateMode picks a real mode.
     */
    @VisibleForTesting
    protected var currentMode = VideoMode.UNDEFINED
    /**
     * Starts as LIVE and returns to LIVE on each playback start and on back-to-live.
     */
    private var timeshiftState = TimeshiftState.LIVE

    /**
     * Each lazy lookup runs findViewById once, on first access, and keeps that result afterwards.
     */
    private val leftButton by lazy { findViewById<ImageButton>(R.id.ftv_player_left_button) }
    private val leftButtonMargin by lazy { findViewById<View>(R.id.ftv_player_left_button_margin) }
    private val backwardButton by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_backward_button) }
    private val playButton by lazy { findViewById<ImageButton>(R.id.ftv_player_play_button) }
    private val forwardButton by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_forward_button) }
    private val rightButton by lazy { findViewById<ImageButton>(R.id.ftv_player_right_button) }
    /**
     * These copies are used for double taps while the controls are hidden or on tablets. The
     * backward/forward callbacks hide them again once the seek is applied.
     */
    private val forwardButtonOutsideControls by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_forward_button_outside_controls) }
    private val backwardButtonOutsideControls by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_backward_button_outside_controls) }
    @VisibleForTesting
    protected val backwardAnchorView by lazy { findViewById<View>(R.id.ftv_player_backward_button_anchor) }
    private val spriteSheetView by lazy { findViewById<SpriteSheetView>(R.id.ftv_player_spritesheet) }
    private val highlightView by lazy { findViewById<HighlightView>(R.id.ftv_player_highlight) }
    @VisibleForTesting
    internal val highlightAccessibilityView by lazy { findViewById<HighlightAccessibilityView>(R.id.ftv_player_highlight_accessibility) }
    @VisibleForTesting
    internal val livePreviewView by lazy { findViewById<LivePreviewView>(R.id.ftv_player_live_preview_view) }
    /**
     * Shows replay progress or timeshift segments, depending on timeshiftActivated set in
     * updateVideo.
     */
    private val seekbar by lazy { findViewById<TimeshiftSeekbar>(R.id.ftv_player_seek_bar) }
    private val positionView by lazy { findViewById<TextView>(R.id.ftv_player_position) }
    private val remainingTimeView by lazy { findViewById<TextView>(R.id.ftv_player_remaining_time) }
    /**
     * Configured in initSkipSectionViews and positioned by moveSkipIntroAboveSettings.
     */
    private val skipIntroView by lazy { findViewById<SkipSectionView>(R.id.ftv_player_skip_intro) }
    private val skipRecapView by lazy { findViewById<SkipSectionView>(R.id.ftv_player_skip_recap) }
    private val comingNextView by lazy { findViewById<SkipSectionView>(R.id.ftv_player_coming_next) }
    private val backArrowView by lazy { findViewById<View>(R.id.ftv_player_back_arrow) }
    private val liveView by lazy { findViewById<TextView>(R.id.ftv_player_live) }
    private val metadataView by lazy { findViewById<MetadataView>(R.id.ftv_player_metadata_view) }
    private val settingsButton by lazy { findViewById<ImageButton>(R.id.ftv_player_settings) }
    private val ecoButton by lazy { findViewById<ImageButton>(R.id.ftv_player_eco_button) }
    private val accessibilityButton by lazy { findViewById<ImageButton>(R.id.ftv_player_accessibility) }

    private val fullscreenButton by lazy { findViewById<ImageButton>(R.id.ftv_player_fullscreen) }

    private val pipButton by lazy { findViewById<ImageButton>(R.id.ftv_player_pip) }

    /**
     * Ad overlay views. init hides them, showClickThrough reveals them, and showControllerAndAds
     * hides the counter and gradient again whenever the controls appear.
     */
    private val daiCounter by lazy { findViewById<View>(R.id.ftv_player_dai_counter) }
    private val daiMoreInfoView by lazy { findViewById<View>(R.id.ftv_player_dai_more_info) }
    private val daiTopGradient by lazy { findViewById<View>(R.id.ftv_player_dai_top_gradient) }
    private val tunnelView by lazy { findViewById<TunnelView>(R.id.ftv_player_tunnel_view) }
    private val tunnelViewSpace by lazy { findViewById<View>(R.id.ftv_player_tunnel_view_space) }
    /**
     * Spacer views whose width or height updateDimensions sets to the safe insets, which pushes
     * the constrained controls inwards.
     */
    @VisibleForTesting
    protected val rightSpace: View by lazy { findViewById<View>(R.id.ftv_player_right_space) }
    private val leftSpace by lazy { findViewById<View>(R.id.ftv_player_left_space) }
    private val topSpace by lazy { findViewById<View>(R.id.ftv_player_top_space) }
    private val accessibilityToggleView by lazy { findViewById<View>(R.id.accessibility_toggle_view) }
    private val castButtonWrapper by lazy { findViewById<ViewGroup>(R.id.ftv_player_cast_button_wrapper) }

    @VisibleForTesting
    protected val mainLayout by lazy { findViewById<ConstraintLayout>(R.id.ftv_player_controller_main) }
    private val gradientView by lazy { findViewById<View>(R.id.ftv_player_gradient) }

    /**
     * Items the integrator enabled. PICTURE_IN_PICTURE, BACK_ARROW and TUNNEL start off until
     * addControllerItem adds them. Because this is a set, adding an item twice has no further
     * effect.
     */
    private var integratorEnabledViews = mutableSetOf(
        FtvPlayerControllerItem.FULLSCREEN, FtvPlayerControllerItem.METADATA,
        FtvPlayerControllerItem.ACCESSIBILITY,
        FtvPlayerControllerItem.SETTINGS,
        FtvPlayerControllerItem.ECO_MODE)

    /**
     * Kotlin groups the condition as (not MANUAL and not AUTO) or LIVE. So the plain live label
     * shows outside the two timeshift modes or when already at live. For example, TIMESHIFT_AUTO
     * with a non-LIVE state gets the DVR label built from currentPosition and totalDuration. The
     * label text is then copied into the metadata view's description prefix, so screen readers
     * announce it with the metadata.
     */
    private val setLiveLabelRunnable: () -> Unit = {
        if (currentMode != VideoMode.TIMESHIFT_MANUAL && currentMode != VideoMode.TIMESHIFT_AUTO || timeshiftState == TimeshiftState.LIVE) {
            showLiveLabel()
        } else {
            showTimeshiftLabel(currentPosition, totalDuration)
        }

        metadataView.prefixContentDescription = liveView.text.toString()
    }

    /**
     * The media route button gets its id and parent first, so changeFocusOrderForTouchExploration
     * can refer to it later in this method. resetPosition runs near the end, once the seek bar
     * listener is attached.
     */
    override fun init(eventsManager: EventsManager) {
        super.init(eventsManager)
        addMediaRouteButton()
        // Lets child views draw outside this view's bounds.
        clipChildren = false

        // Outside timeshift this asks for the next video. In either timeshift mode it jumps back
        // to live instead.
        rightButton?.setOnClickListener {
            if (currentMode != VideoMode.TIMESHIFT_MANUAL && currentMode != VideoMode.TIMESHIFT_AUTO) {
                listener.onItemClick(FtvPlayerControllerButton.Next)
            } else {
                timeshiftToLive()
            }
        }

        // Manual timeshift restarts from the beginning and auto timeshift restarts the current
        // program. Every other mode asks for the previous video.
        leftButton?.setOnClickListener {
            when (currentMode) {
                VideoMode.TIMESHIFT_MANUAL -> timeshiftToBeginning()
                VideoMode.TIMESHIFT_AUTO -> timeshiftToProgramBeginning()
                else -> listener.onItemClick(FtvPlayerControllerButton.Prev)
            }
        }

        // The backward icon animates counter-clockwise, mirroring the forward icon.
        backwardButton?.clockwise = false
        backwardButton?.setOnClickListener {
            // Each click adds to the manager's pending seek. inputCount drives the animation, and
            // show(true) keeps the controls up with a delayed hide.
            backwardForwardManager.seekBackward()
            backwardButton.animate(backwardForwardManager.inputCount)
            show(true)
        }

        forwardButton?.setOnClickListener {
            backwardForwardManager.seekForward()
            forwardButton.animate(backwardForwardManager.inputCount)
            show(true)
        }

        backwardButtonOutsideControls?.clockwise = false

        // Receives offlineProvider as it stands now. setOfflineProvider must therefore be called
        // before init to reach this manager, because later calls only change the field.
        spriteSheetManager = SpriteSheetManager(context.applicationContext, offlineProvider, spriteSheetView)

        val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            // User drags show the controls, move the sprite sheet preview (only when timeshift is
            // off) and, when timeshift segments exist, move the live preview and segment colours.
            // Under touch exploration each step is committed at once through onStopTrackingTouch.
            // Highlights follow both user and programmatic changes.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    show(true)
                    if (!seekbar.timeshiftActivated) {
                        spriteSheetManager?.onUpdatePosition(progress, seekbar.max)
                    }
                    // With touch exploration, each progress change is applied immediately
                    if (accessibilityManager?.isTouchExplorationEnabled == true) {
                        onStopTrackingTouch(seekBar)
                    }
                    if (currentFtvVideo?.internalMedia?.segmentList != null) {
                        livePreviewView.updatePosition(progress, seekbar.max)
                        seekbar.updateUiSegments(progress)
                    }
                }
                if (currentFtvVideo?.highlightList != null) {
                    // Posted so the highlight view updates after the current callback, not inside
                    // the seek bar's own progress change.
                    highlightView?.post {
                        highlightView?.onProgressChanged(progress, seekbar.max, fromUser)
                    }
                }
            }

            // Reports the start position to eventsManager and fades the other controls to alpha 0
            // while a preview (sprite sheet or live preview) is on screen.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
                seekBar?.let {
                    eventsManager.onSeekEvent(it.progress, SeekMode.ON_START_SEEK)
                }
                show(true)
                spriteSheetManager?.takeIf { !seekbar.timeshiftActivated }?.let {
                    it.onStartTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.GONE)
                }
                if (currentFtvVideo?.internalMedia?.segmentList != null) {
                    livePreviewView.onStartTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.GONE)
                }
            }

            // Sends the final progress, a seek mode the seek bar derives from duration, video,
            // timeshift state and broadcast time, and any selected highlight. Restoring alpha 1
            // also un-dims the centre buttons, so loader visibility is applied again right after
            // to keep them hidden while the loader shows.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                listener.onSeekEvent(
                        seekbar.progress,
                        seekbar.getSeekMode(totalDuration, currentFtvVideo, timeshiftState, currentBroadcastTime),
                        highlightView?.selectedHighlight)
                spriteSheetManager?.takeIf { !seekbar.timeshiftActivated }?.let {
                    it.onStopTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
                    setVisibilityTemporarilyForLoader(loaderVisibility)
                }
                if (currentFtvVideo?.internalMedia?.segmentList != null) {
                    livePreviewView.onStopTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
                    setVisibilityTemporarilyForLoader(loaderVisibility)
                }
                if (currentFtvVideo?.internalMedia?.highlightList != null) {
                    highlightView?.onStopTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
                    setVisibilityTemporarilyForLoader(loaderVisibility)
                }
            }
        }

        // The display mode falls back to Fullscreen when the base class has none yet, here and in
        // every later highlight call.
        highlightView.init(FtvControllerViewHighlightListener(eventsManager, this), displayMode ?: DisplayMode.Fullscreen)

        // The accessibility highlight list reads positions from the shared seek bar and seeks
        // through seekTo with the highlight delay and HIGHLIGHT mode.
        highlightAccessibilityView.seekbar = seekbar
        highlightAccessibilityView.listener = object : HighlightAccessibilityView.Listener {
            override fun seekTo(date: Date?) {
                this@FtvControllerView.seekTo(date, highlightServerDelay, SeekMode.HIGHLIGHT)
            }
        }

        seekbar.setOnSeekBarChangeListener(seekBarChangeListener)

        // Sends the track counts, with 0 for a list not yet reported.
        accessibilityButton.setOnClickListener {
            listener.onShowAccessibilityScreen(audioTrackCodesEnabled?.size ?: 0, subtitlesTrackCodesEnabled?.size ?: 0)
        }

        settingsButton.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.Settings)
        }

        ecoButton.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.EcoMode)
        }
        // The eco icon starts from the stored user preference. After that, updateEcoButtonImage is
        // called from outside.
        updateEcoButtonImage(UserPrefsUtils.isEcoModeEnabled(context))

        daiMoreInfoView.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.ClickThrough)
        }

        pipView?.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.PictureInPicture)
        }

        // Must exist before any backward/forward click or double tap, since those read the
        // lateinit field.
        backwardForwardManager = initBackwardForwardManager()

        // Ad overlays start hidden and appear only through showClickThrough.
        hideView(daiTopGradient)
        hideView(daiCounter)
        hideView(daiMoreInfoView)

        // A first visibility and focus pass. refreshItems runs these again once a video starts and
        // the mode is known.
        refreshAccessibilityButtonVisibility()
        setLeftRightButtonVisibility()
        setMetadataViewVisibility()
        changeFocusOrderForTouchExploration()
        resetPosition()
        initClickListener()
    }

    /**
     * Swaps both the icon and the spoken description so they always match the eco state passed in.
     */
    internal fun updateEcoButtonImage(modeEnabled: Boolean) {
        ecoButton.setImageResource(if (modeEnabled) R.drawable.ftv_player_ic_eco_enabled_ripple
        else R.drawable.ftv_player_ic_eco_disabled_ripple)
        ecoButton.contentDescription = if (modeEnabled) context.getString(R.string.ftv_player_eco_switch_button_text_enabled)
        else context.getString(R.string.ftv_player_eco_switch_button_text_disabled)
    }

    /**
     * Gives the cast button a newly generated id before adding it to the wrapper, so focus
     * ordering can refer to it by id.
     */
    private fun addMediaRouteButton() {
        mediaRouteButton?.let {
            it.id = View.generateViewId()
            castButtonWrapper.addView(mediaRouteButton)
        }
    }

    /**
     * Only stores the reference. SpriteSheetManager takes its own copy in init.
     */
    fun setOfflineProvider(offlineProvider: FtvOfflineProvider?) {
        this.offlineProvider = offlineProvider
    }

    /**
     * In the timeshift modes a jump can change the distance to live, so the DVR or live label is
     * rebuilt.
     */
    fun onSeekDiscontinuity() {
        if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) {
            setLiveLabel()
        }
    }

    /**
     * Makes screen readers visit the play button before the cast button, or before the eco button
     * when eco is enabled, or else before settings. accessibilityTraversalBefore needs API 22,
     * which is why the check is there. The id is an Int, so the first branch applies whenever the
     * cast button exists.
     */
    private fun changeFocusOrderForTouchExploration() {
        if (DeviceUtil.hasLollipopMr1()) {
            playButton.accessibilityTraversalBefore = if (mediaRouteButton?.id != null) {
                mediaRouteButton!!.id
            } else if (isControllerItemEnabled(FtvPlayerControllerItem.ECO_MODE)) {
                R.id.ftv_player_eco_button
            } else {
                R.id.ftv_player_settings
            }
        }
    }

    /**
     * Hooks through which the base class reaches this layout and its shared controls.
     */
    override fun getLayoutId(): Int = R.layout.ftv_player_controller_view


    override fun findFullscreenView(): ImageButton? = fullscreenButton

    override fun findPlayPauseView(): ImageButton {
        return playButton
    }


    override fun findAccessibilityToggleView(): View? {
        return accessibilityToggleView
    }

    override fun findBackArrowView(): View? {
        return backArrowView
    }

    /**
     * Play, pause, stop and back-arrow clicks are passed straight to the listener as button
     * events.
     */
    override fun onPlayClick() {
        listener.onItemClick(FtvPlayerControllerButton.Play)
    }

    override fun onPauseClick() {
        listener.onItemClick(FtvPlayerControllerButton.Pause)
    }

    override fun onStopClick() {
        listener.onItemClick(FtvPlayerControllerButton.Stop)
    }

    override fun onBackArrowClicked() {
        listener.onItemClick(FtvPlayerControllerButton.BackArrow)
    }

    /**
     * Metadata, tunnel and highlights depend on display mode, so they are re-evaluated before
     * dimensions. The skip sections are told that the display changed.
     */
    override fun onDisplayModeChanged(displayMode: DisplayMode?) {
        super.onDisplayModeChanged(displayMode)
        setMetadataViewVisibility()
        setTunnelViewVisibility()
        highlightView.onDisplayModeChanged(displayMode ?: DisplayMode.Fullscreen)
        updateDimensions()
        setSkipSectionViewsVisibility(true)
    }

    /**
     * Reads displayMode after the base handler has run: Fullscreen reports Fullscreen(false), any
     * other mode reports Fullscreen(true).
     */
    override fun onFullscreenClicked() {
        super.onFullscreenClicked()
        listener.onItemClick(if (displayMode == DisplayMode.Fullscreen) FtvPlayerControllerButton.Fullscreen(false)
        else FtvPlayerControllerButton.Fullscreen(true))
    }

    /**
     * The seek bar's bounds move with the view size, so the preview limits are recomputed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setSpriteSheetPosition()
    }

    /**
     * Only mainLayout counts. The tunnel view is animated separately and does not affect the
     * result.
     */
    override fun isVisible(): Boolean = mainLayout.visibility == View.VISIBLE

    /**
     * Does nothing in picture-in-picture. Otherwise it refreshes the timeshift label and the left,
     * right and metadata views before showing, so they are up to date when the controls appear.
     */
    private fun showOnConfigChanged(hideWithDelay: Boolean, isConfigChanged: Boolean) {

        if (listener.isInPiPMode()) {
            return
        }


        if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) {
            setLiveLabel()
        }
        setLeftRightButtonVisibility()
        setMetadataViewVisibility()

        showControllerAndAds(hideWithDelay, isConfigChanged)
    }

    /**
     * Regular shows pass false, so the skip sections are not treated as a configuration change.
     */
    override fun show(hideWithDelay: Boolean) {
        showOnConfigChanged(hideWithDelay, false)
    }

    /**
     * Full refresh after a mode change. refreshTimeshift runs before the labels, REPLAY clears the
     * live label and recomputes the preview limits, and updateDimensions runs last because the
     * margin code reads the visibility set above.
     */
    private fun refreshItems() {
        setSettingsViewVisibility()
        setEcoViewVisibility()
        refreshTimeshift()
        setSeekbarVisibility()
        liveView.setVisibility()
        if (currentMode != VideoMode.REPLAY) {
            setLiveLabel()
        } else {
            unsetLiveLabel()
            setSpriteSheetPosition()
        }
        refreshAccessibilityButtonVisibility()
        setBackwardForwardButtonVisibility()
        setLeftRightButtonsResources()
        setLeftRightButtonVisibility()
        setMetadataViewVisibility()
        setPiPViewVisibility()
        setBackArrowVisibility()
        setHighlightViewsVisibility()

        updateDimensions()
    }

    /**
     * Smaller refresh for timeshift state or program changes: only the segment or date, the label,
     * and the left/right buttons depend on them.
     */
    private fun refreshItemsForTimeshift() {
        refreshTimeshift()
        setLiveLabel()
        setLeftRightButtonsResources()
        setLeftRightButtonVisibility()
    }

    /**
     * Manual timeshift shows the broadcast date in the position text. Auto timeshift moves the
     * live segment to the live broadcast time, using a duration of 0 when the media has none.
     */
    private fun refreshTimeshift() {
        when (currentMode) {
            VideoMode.TIMESHIFT_MANUAL -> positionView.text = TimeUtil.formatDate((currentFtvVideo?.infoOeuvre as? InfoOeuvreVideo)?.broadcastedAt)
            VideoMode.TIMESHIFT_AUTO -> seekbar.updateLiveSegment(TimeshiftUtil.getLiveBroadcastTime(currentFtvVideo!!, currentBroadcastTime, currentFtvVideo?.internalMedia?.duration
                    ?: 0))
            else -> {
                //no-op
            }
        }
    }

    /**
     * Skip-section placement is posted so it sees the state after the base show. It is skipped
     * while dragging. The ad counter and gradient fade out over 200 ms because the controls now
     * cover that area.
     */
    private fun showControllerAndAds(hideWithDelay: Boolean, displayModeOrConfigChanged: Boolean = false) {
        super.show(hideWithDelay)
        post {
            if (!isSeeking) {
                skipSectionManager?.showOrHide(
                        currentPosition.toFloat(),
                        isTablet,
                        displayMode ?: DisplayMode.Fullscreen,
                        DeviceUtil.isLandscape(context),
                        isVisible() && !hidding, displayModeOrConfigChanged)
            }
            hideView(daiCounter, 200)
            hideView(daiTopGradient, 200)
        }
    }

    /**
     * With a click-through active, the ad counter and gradient come back as the controls leave.
     * Alpha is restored in case the controls hide in the middle of a drag preview.
     */
    override fun hide(animationDuration: Long) {
        super.hide(animationDuration)
        if (showClickThrough) {
            animateView(daiTopGradient)
            animateView(daiCounter)
        }
        skipSectionManager?.onControllerHide(animationDuration)
        highlightView?.hide()
        setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
    }

    override fun onHideViewFinished() {
        super.onHideViewFinished()
        seekbar.onControlsHidden()
    }


    /**
     * Queues the label update on liveView's message queue instead of running it inline.
     */
    private fun setLiveLabel() {
        liveView.removeCallbacks { setLiveLabelRunnable.invoke() }
        liveView.post(setLiveLabelRunnable)
    }

    private fun showLiveLabel() {
        liveView.setTextColor(liveTextColor)
        liveView.setBackgroundResource(R.drawable.ftv_player_label_live_background)
        liveView.text = liveView.context.getString(R.string.ftv_player_live)
        liveView.contentDescription = liveView.text
    }

    /**
     * The visible text is the DVR string, a space and the label from TimeshiftUiUtil. The spoken
     * description uses the same prefix with a separate description text.
     */
    private fun showTimeshiftLabel(currentPosition: Int, totalDuration: Int) {
        val stringResId = TimeshiftUiUtil.getDifferedLabelContentDescription(currentPosition, totalDuration)
        val todayLabel = context.getString(R.string.ftv_player_dvr) + " " + TimeshiftUiUtil.getDifferedLabelText(currentPosition, totalDuration)
        liveView.setTextColor(labelTextColor)
        liveView.setBackgroundResource(R.drawable.ftv_player_label_background)
        liveView.text = todayLabel
        liveView.contentDescription = liveView.context.getString(R.string.ftv_player_dvr) + " " + stringResId
    }

    /**
     * Clears the prefix too, so screen readers stop announcing a stale label before the metadata.
     */
    private fun unsetLiveLabel() {
        liveView.text = ""
        metadataView.prefixContentDescription = ""
    }

    /**
     * Timeshift shows back-to-live only when not already live, REPLAY shows it only when a next
     * video exists, and other modes never show it. The extension also requires the mode to list
     * the id, and LIVE does not list this button.
     */
    private fun setRightButtonVisibility() {
        val visibility = when (currentMode) {
            VideoMode.TIMESHIFT_MANUAL, VideoMode.TIMESHIFT_AUTO -> timeshiftState != TimeshiftState.LIVE
            VideoMode.REPLAY -> listener.hasNextVideo()
            else -> false
        }

        rightButton.setVisibility(visibility)
    }

    /**
     * Start-over is always offered in the timeshift modes, and previous only when the listener has
     * a previous video.
     */
    private fun setLeftButtonVisibility() {
        val visibility = when (currentMode) {
            VideoMode.TIMESHIFT_MANUAL, VideoMode.TIMESHIFT_AUTO -> true
            VideoMode.REPLAY -> listener.hasPreviousVideo()
            else -> false
        }

        leftButton.setVisibility(visibility)
    }

    /**
     * Image and description both follow the mode. The left description here may be replaced on
     * each position update in auto timeshift by updateLeftButtonAccessibility.
     */
    private fun setLeftRightButtonsResources() {
        leftButton.setImageResource(if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) R.drawable.ftv_player_ic_timeshift_start_over_ripple
        else R.drawable.ftv_player_ic_previous_ripple)

        leftButton.contentDescription = context.getString(
                when (currentMode) {
                    VideoMode.TIMESHIFT_MANUAL -> R.string.ftv_player_desc_timeshift_program_beginning
                    VideoMode.TIMESHIFT_AUTO -> R.string.ftv_player_desc_timeshift_startover
                    else -> R.string.ftv_player_desc_previous
                }
        )

        rightButton.setImageResource(if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) R.drawable.ftv_player_ic_timeshift_back_live_ripple
        else R.drawable.ftv_player_ic_next_ripple)

        rightButton.contentDescription = context.getString(if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) R.string.ftv_player_desc_timeshift_backtolive
        else R.string.ftv_player_desc_next)

    }

    /**
     * Governed by mode only. LIVE lists none of the three, and only REPLAY lists the remaining
     * time view.
     */
    private fun setSeekbarVisibility() {
        seekbar.setVisibility()
        positionView.setVisibility()
        remainingTimeView.setVisibility()
    }

    private fun setLeftRightButtonVisibility() {
        setLeftButtonVisibility()
        setRightButtonVisibility()
    }

    private fun setBackwardForwardButtonVisibility() {
        backwardButton.setVisibility()
        forwardButton.setVisibility()
    }

    /**
     * Needs the item enabled and then either fullscreen, or a tablet or landscape screen in REPLAY
     * with a next video. For example, an inline phone in portrait playing a replay never shows it,
     * while an inline tablet with a next video does if shouldShowMetadata agrees. The live label
     * is taken out of accessibility when metadata is visible, because its text already prefixes
     * the metadata description.
     */
    private fun setMetadataViewVisibility() {
        val isMetadataEnabled = isControllerItemEnabled(FtvPlayerControllerItem.METADATA)
        val metadataVisible = isMetadataEnabled &&
                (displayMode == DisplayMode.Fullscreen ||
                        ((isTablet || DeviceUtil.isLandscape(context)) &&
                                currentMode == VideoMode.REPLAY && listener.hasNextVideo()))

        metadataView.setVisibility(metadataVisible && shouldShowMetadata())
        liveView.importantForAccessibility = if (metadataVisible) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun shouldShowMetadata(): Boolean =
            metadataView.shouldShow(currentFtvVideo, currentBroadcastTime, liveMetadataListener)

    private fun setPiPViewVisibility() {
        pipView?.setVisibility(isControllerItemEnabled(FtvPlayerControllerItem.PICTURE_IN_PICTURE))
    }

    private fun setBackArrowVisibility() {
        backArrowView.setVisibility(isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW))
    }

    /**
     * When allowed, the tunnel becomes VISIBLE only while the controls are shown and not hiding.
     * Otherwise only its alpha and spacer are set, so the show animation can reveal it. When not
     * allowed, an expanded tunnel is collapsed first and both views are removed from layout.
     */
    private fun setTunnelViewVisibility() {
        if (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL) &&
                tunnelView.shouldShow(isTablet, displayMode ?: DisplayMode.Fullscreen)) {
            if (!hidding && isVisible()) {
                tunnelView.visibility = View.VISIBLE
            }
            tunnelView.alpha = 1.0f
            tunnelViewSpace.visibility = View.VISIBLE
        } else {
            if (tunnelView.isExpanded()) {
                tunnelView.collapse()
            }
            tunnelView.visibility = View.GONE
            tunnelViewSpace.visibility = View.GONE
        }
    }

    /**
     * The accessibility list of highlights appears only when an accessibility service is enabled,
     * and only in modes that list it.
     */
    private fun setHighlightViewsVisibility() {
        highlightView.setVisibility()
        highlightAccessibilityView.setVisibility(AccessibilityUtils.isAccessibilityEnabled(context))
    }

    /**
     * Each view is kept only when its section is non-null, and coming-next also needs a next
     * video. Kept views start GONE. Calling this again replaces the manager, so sections left out
     * the second time are no longer driven.
     */
    internal fun initSkipSectionViews(skipIntro: SkipSection?, skipRecap: SkipSection?, comingNext: SkipSection?) {

        val skipSectionViews = mutableListOf<SkipSectionView>()

        skipIntroView?.run { skipIntro?.let {
            visibility = View.GONE
            skipSection = skipIntro
            type = SkipSectionType.INTRO
            skipSectionViews.add(skipIntroView)
        } }

        skipRecapView?.run { skipRecap?.let {
            visibility = View.GONE
            skipSection = skipRecap
            type = SkipSectionType.RECAP
            skipSectionViews.add(skipRecapView)
        } }


        comingNextView?.run { comingNext?.let { if (listener.hasNextVideo()) {
            visibility = View.GONE
            skipSection = comingNext
            type = SkipSectionType.COMING_NEXT
            skipSectionViews.add(comingNextView)
        } } }

        // Intro and recap become seek events with their own modes. Coming-next becomes a button
        // event without a position.
        skipSectionManager = SkipSectionManager(skipSectionViews, object : SkipSectionManager.Listener {
            override fun seekTo(position: Int, type: SkipSectionType) {
                when (type) {
                    SkipSectionType.INTRO -> listener.onSeekEvent(position, SeekMode.SKIP_INTRO)
                    SkipSectionType.RECAP -> listener.onSeekEvent(position, SeekMode.SKIP_RECAP)
                    SkipSectionType.COMING_NEXT -> { listener.onItemClick(FtvPlayerControllerButton.ComingNext) }
                    else -> {}
                }
            }

            override fun onShow(type: SkipSectionType) {
                when(type) {
                    SkipSectionType.INTRO -> eventsManager.onSkipIntroShown()
                    SkipSectionType.RECAP -> eventsManager.onSkipRecapShown()
                    SkipSectionType.COMING_NEXT -> eventsManager.onComingNextEvent(ComingNextAction.SHOW)
                    else -> {}
                }
            }
        })
    }

    /**
     * Posted so isVisible and hidding are read after any pending show or hide. The position
     * defaults to currentPosition as a float.
     */
    @JvmOverloads
    private fun setSkipSectionViewsVisibility(displayOrConfigChanged: Boolean = false, accuratePosition: Float = currentPosition.toFloat()) {
        post {
            skipSectionManager?.showOrHide(
                    accuratePosition,
                    isTablet,
                    displayMode ?: DisplayMode.Fullscreen,
                    DeviceUtil.isLandscape(context),
                    isVisible() && !hidding, displayOrConfigChanged)
        }
    }


    private fun setSettingsViewVisibility() {
        settingsButton.setVisibility(isControllerItemEnabled(FtvPlayerControllerItem.SETTINGS))
    }

    /**
     * Hidden for offline media even when the integrator enabled it.
     */
    private fun setEcoViewVisibility() {
        ecoButton.setVisibility(currentFtvVideo?.type != FtvMedia.Type.OFFLINE &&
                isControllerItemEnabled(FtvPlayerControllerItem.ECO_MODE))
    }


    /**
     * Changes alpha only, so the faded views keep their layout and stay clickable. Only direct
     * children of mainLayout are affected, and the gradient, previews, highlights, seek bar and
     * time texts are always left as they are.
     */
    internal fun setVisibilityTemporarilyForSeekbarGroup(visibility: Int) {
        val alpha = if (visibility == View.VISIBLE) 1f else 0f
        val count = mainLayout.childCount
        for (i in 0 until count) {
            val child = mainLayout.getChildAt(i)
            val isForbidden = child == gradientView || child == spriteSheetView || child == livePreviewView ||
                    child == highlightView || child == seekbar || child == positionView || child == remainingTimeView
            if (child != null && !isForbidden) {
                child.alpha = alpha
            }
        }
    }

    /**
     * On phones, the centre navigation buttons are hidden (alpha 0) and disabled while the loader
     * shows. Tablets are not affected.
     */
    private fun setVisibilityTemporarilyForLoader(show: Boolean) {
        if (!isTablet) {
            val alpha: Float = if (show) 0f else 1f
            val enabled: Boolean = if (show) false else true
            leftButton.alpha = alpha
            leftButton.isEnabled = enabled
            rightButton.alpha = alpha
            rightButton.isEnabled = enabled
            playButton.alpha = alpha
            playButton.isEnabled = enabled
            backwardButton.alpha = alpha
            backwardButton.isEnabled = enabled
            forwardButton.alpha = alpha
            forwardButton.isEnabled = enabled
            backwardButtonOutsideControls.alpha = alpha
            backwardButtonOutsideControls.isEnabled = enabled
            forwardButtonOutsideControls.alpha = alpha
            forwardButtonOutsideControls.isEnabled = enabled
        }
    }

    /**
     * Both start-over actions refresh the left and right buttons immediately. The timeshift state
     * itself changes only through onTimeshiftStateChanged.
     */
    private fun timeshiftToBeginning() {
        listener.onItemClick(FtvPlayerControllerButton.TimeshiftToBeginning)
        setLeftRightButtonVisibility()
    }

    private fun timeshiftToProgramBeginning() {
        listener.onItemClick(FtvPlayerControllerButton.TimeshiftToProgramBeginning)
        setLeftRightButtonVisibility()
    }

    /**
     * Sets the local state to LIVE before notifying, so the label and right button switch at once
     * instead of waiting for onTimeshiftStateChanged.
     */
    private fun timeshiftToLive() {
        timeshiftState = TimeshiftState.LIVE
        listener.onItemClick(FtvPlayerControllerButton.TimeshiftToLive)
        setLiveLabel()
        setLeftRightButtonVisibility()

    }

    /**
     * Posted on the seek bar so its left and right come from a finished layout. The previews move
     * within the track itself: left 40, padding 16, right 1000 and right padding 16 give 56 to
     * 984.
     */
    private fun setSpriteSheetPosition() {
        seekbar.post {
            spriteSheetManager?.setMinMaxPositions(
                    seekbar.left + seekbar.paddingLeft,
                    seekbar.right - seekbar.paddingRight
            )
            livePreviewView?.setSeekbar(seekbar)
            highlightView?.setSeekbar(seekbar, displayMode ?: DisplayMode.Fullscreen)
        }
    }

    /**
     * Shown only if the item is enabled and there is at least one subtitle track or at least
     * MIN_AUDIO_TRACKS audio tracks. One audio track and no subtitles hide it, because there would
     * be nothing to choose.
     */
    private fun refreshAccessibilityButtonVisibility() {
        accessibilityButton.setVisibility(isControllerItemEnabled(FtvPlayerControllerItem.ACCESSIBILITY) && (!subtitlesTrackCodesEnabled.isNullOrEmpty() || (audioTrackCodesEnabled?.size
                ?: 0) >= MIN_AUDIO_TRACKS))
    }

    fun onSubtitlesTrackDetected(trackFormats: ArrayList<TrackFormat>?) {
        subtitlesTrackCodesEnabled = trackFormats
        refreshAccessibilityButtonVisibility()
    }


    fun onAudioTrackDetected(trackFormats: ArrayList<TrackFormat>?) {
        audioTrackCodesEnabled = trackFormats
        refreshAccessibilityButtonVisibility()
    }

    /**
     * Buffer progress is scaled to the seek bar range with integer division: 40 percent with max
     * 3600 gives 1440. It is not applied in timeshift. The skip sections get every tick, including
     * during drags.
     */
    fun onPositionUpdated(position: Int, duration: Int, bufferPercent: Int?) {

        if (!isSeeking) {
            updateUIPosition(position, duration)
        }

        bufferPercent?.let {
            if (!seekbar.timeshiftActivated) {
                seekbar.secondaryProgress = (bufferPercent * seekbar.max) / 100
            }
        }

        skipSectionManager?.let {
            it.onPositionUpdated(
                    this,
                    position,
                    isTablet,
                    displayMode ?: DisplayMode.Fullscreen,
                    DeviceUtil.isLandscape(context),
                    isVisible() && !hidding)

            setSkipSectionViewsVisibility(false)
        }
        updateLeftButtonAccessibility(position, duration)
    }


    /**
     * In auto timeshift with segments, the left button's spoken label says whether it goes to the
     * current program's beginning or the previous one, as TimeshiftUtil decides for this position.
     */
    private fun updateLeftButtonAccessibility(position: Int, duration: Int) {
        if (currentMode == VideoMode.TIMESHIFT_AUTO && currentFtvVideo?.internalMedia?.segmentList != null) {
            leftButton.contentDescription = if (TimeshiftUtil.shouldSeekToProgramBeginning(
                            currentFtvVideo, position, duration)
            ) {
                context.getString(R.string.ftv_player_desc_timeshift_program_beginning)
            } else {
                context.getString(R.string.ftv_player_desc_timeshift_previous_program_beginning)
            }
        }
    }

    /**
     * Keeps the phone navigation buttons in step with the loader shown by the base class.
     */
    override fun onLoaderDisplayed(show: Boolean) {
        super.onLoaderDisplayed(show)
        setVisibilityTemporarilyForLoader(show)
    }

    fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?) {
        spriteSheetManager?.onUpdateSpriteSheet(spriteSheet)
    }

    /**
     * The delay is stored before the list is handed on, so highlight seeks use the delay that
     * belongs to this list.
     */
    fun onHighlightUpdated(highlightList: HighlightList?) {
        highlightServerDelay = highlightList?.timeDelay ?: 0L
        highlightView?.updateHighlightList(highlightList, displayMode ?: DisplayMode.Fullscreen)
    }

    /**
     * Order matters: the video must be stored before updateMode reads it, and the mode must be
     * known before refreshItems. The broadcast time uses currentPosition as it stands, which
     * resetPosition sets to 0 after a stop. setPlaying is posted to run after the current work.
     */
    override fun onMediaPlayingStarted(video: FtvMedia.FtvVideo) {
        timeshiftState = TimeshiftState.LIVE

        updateVideo(video)
        updateMode()

        post {
            setPlaying(true, false)
        }

        currentBroadcastTime = TimeshiftUtil.getCurrentProgramBroadcastTime(video, currentBroadcastTime, currentPosition, video.internalMedia?.duration ?: 0)

        refreshItems()
        show(true)
        seekbar.onMediaPlayingStarted()
    }

    /**
     * Checked in order: manual timeshift, then auto, then live, then REPLAY for everything else,
     * including media whose infoOeuvre is not an InfoOeuvreVideo and that is not live.
     */
    private fun updateMode() {
        currentMode = when {
            (this.currentFtvVideo?.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.MANUAL -> VideoMode.TIMESHIFT_MANUAL
            (this.currentFtvVideo?.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.AUTO -> VideoMode.TIMESHIFT_AUTO
            this.currentFtvVideo?.isLive == true -> VideoMode.LIVE
            else -> VideoMode.REPLAY
        }
    }

    /**
     * Clears the highlights and zeros the position, times and seek bar so the next media starts
     * from a blank state.
     */
    override fun onMediaStopped() {
        super.onMediaStopped()
        highlightView?.onMediaStopped()
        resetPosition()
    }

    /**
     * A paused video collapses an open tunnel.
     */
    override fun onMediaPaused() {
        super.onMediaPaused()
        if (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL) && !tunnelView.isCollapsed()) {
            tunnelView.collapse()
        }
    }

    /**
     * Nothing is recomputed in picture-in-picture. The controls are shown again, with the config
     * flag, only when turning to landscape while already visible. The skip sections are always
     * re-placed afterwards.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (listener.isInPiPMode()) {
            return
        }

        setMetadataViewVisibility()
        if (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL)) {
            setTunnelViewVisibility()
            tunnelView.refreshHeight()
            tunnelView.scrollToCurrent()
        }

        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE && isVisible()) {
            showOnConfigChanged(true, true)
        }

        setSkipSectionViewsVisibility(true)
        highlightView.onConfigurationChanged(displayMode ?: DisplayMode.Fullscreen)


    }

    /**
     * Each safe inset is the base spacing plus the display cutout, and the cutout counts only
     * while zoomed. For example, spacing 32 with a left cutout of 80 when zoomed gives a left
     * inset of 112 and, with no right cutout, a right inset of 32.
     */
    override fun updateDimensions() {
        var safeInsetLeft = horizontalSpaceWidth
        var safeInsetRight = horizontalSpaceWidth
        var safeInsetTop = verticalSpaceHeight

        safeInsetLeft += cutoutLeftInset
        safeInsetRight += cutoutRightInset
        safeInsetTop += cutoutTopInset

        rightSpace.layoutParams.width = safeInsetRight
        leftSpace.layoutParams.width = safeInsetLeft
        topSpace.layoutParams.height = safeInsetTop

        tunnelView.updateHorizontalPadding(horizontalSpaceWidth)
        livePreviewView.updateDimensions()
        spriteSheetView.updateDimensions()

        // LIVE and both timeshift modes list the live label. Only REPLAY lists the skip-intro
        // view, so skip sections are moved only there.
        if (currentMode.isCompatible(R.id.ftv_player_live)) {
            updateLiveViewMargin()
        }

        if (currentMode.isCompatible(R.id.ftv_player_skip_intro)) {
            moveSkipIntroAboveSettings(safeInsetRight)
        }
        alignDaiCounterWithLiveView(safeInsetTop, safeInsetLeft)
        alignDaiMoreInfoWithSettings(safeInsetRight)
        updateBottomMargins(safeInsetLeft)

        updateNavigationButtonsMargin()

        // The layoutParams above were changed in place without being set again, so a new layout
        // pass is requested explicitly.
        requestLayout()
    }

    /**
     * With both seek buttons visible, margins go on the outer sides of the centre row: on the left
     * of the play and backward buttons on tablets, and on the right on phones. Without them,
     * tablets pad both sides of play and phones pad the previous and next buttons.
     */
    private fun updateNavigationButtonsMargin(){
        val controlsPadding = getDimen(R.dimen.ftv_player_center_margin)

        if (backwardButton.visibility == View.VISIBLE && forwardButton.visibility == View.VISIBLE){

                (backwardButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                if(isTablet) leftMargin = controlsPadding else rightMargin = controlsPadding
            }

                (playButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                    if (isTablet) leftMargin = controlsPadding
                }

                (backwardButtonOutsideControls.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                    if(!isTablet) rightMargin = controlsPadding
                }

                (forwardButton.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                    leftMargin = controlsPadding
                }

                (forwardButtonOutsideControls.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                    leftMargin = controlsPadding
                }

                (leftButton.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                    if (!isTablet) rightMargin = controlsPadding
                }

                (rightButton.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                    leftMargin = controlsPadding
                }
        } else {
                if (isTablet) {
                    (playButton.layoutParams as ConstraintLayout.LayoutParams)?.apply {
                        leftMargin = controlsPadding
                        rightMargin = controlsPadding
                    }
                } else {
                    (leftButton.layoutParams as ConstraintLayout.LayoutParams)?.apply { rightMargin = controlsPadding }
                    (rightButton.layoutParams as ConstraintLayout.LayoutParams)?.apply { leftMargin = controlsPadding }
                }
            }
    }

    /**
     * LIVE and timeshift have no seek bar row under the buttons, so they use the smaller padding
     * dimen. On tablets, the left spacer takes up the inset minus the button's own padding and
     * start margin so the button lines up with the inset. Phones only lift the bottom-right
     * buttons by the button padding.
     */
    private fun updateBottomMargins(safeInsetLeft: Int) {
        val bottomMargin = getDimen(
                if (currentMode == VideoMode.LIVE ||
                        currentMode == VideoMode.TIMESHIFT_MANUAL ||
                        currentMode == VideoMode.TIMESHIFT_AUTO) {
                    R.dimen.ftv_player_controller_padding_top
                } else {
                    R.dimen.ftv_player_seekbar_margin_top
                })
        if (isTablet) {
            leftButtonMargin.layoutParams.width = safeInsetLeft - leftButton.paddingLeft -
                    (leftButton.layoutParams as ConstraintLayout.LayoutParams).marginStart

            (playButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (leftButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (backwardButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (forwardButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (rightButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (fullscreenButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (pipButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
            (accessibilityButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin }
        } else {
            val padding = getDimen(R.dimen.ftv_player_button_padding);
            (fullscreenButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin - padding}
            (accessibilityButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin - padding}
            (pipButton.layoutParams as ConstraintLayout.LayoutParams?)?.apply { this.bottomMargin = bottomMargin - padding}
        }
    }

    /**
     * Each view is measured with no constraints to get its natural height, then placed so its
     * bottom sits at the higher of the two bottom-right buttons' top edges. With button y values
     * 900 and 920 and a height of 48, y becomes 872.
     */
    private fun moveSkipIntroAboveSettings(
            safeInsetRight: Int
    ) {
        post {
            skipSectionManager?.skipSectionViews?.let {
                it.forEach {
                    (it.layoutParams as ConstraintLayout.LayoutParams).rightMargin = safeInsetRight
                    it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    it.y = max(accessibilityButton.y, fullscreenButton.y) - it.measuredHeight
                }
            }

            skipSectionManager?.onTextViewDimensionsUpdated()
        }
    }

    private fun updateLiveViewMargin() {
        liveView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            leftMargin = calculateLiveViewMargin(metadataView.isImageVisible())
        }
    }

    /**
     * Picks the live label's left margin from the back arrow and metadata image. For example, with
     * no back arrow and the image visible, it is the button padding plus the image width. The four
     * branches cover every case, so the 0 fallback is never reached.
     */
    private  fun calculateLiveViewMargin(metadataVisible:Boolean = false): Int =
            when {
                !isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW) && !metadataVisible ->
                    getDimen(R.dimen.ftv_player_button_padding)
                isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW) && !metadataVisible ->
                    getDimen(R.dimen.ftv_player_back_arrow_padding_right)
                !isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW) && metadataVisible ->
                    getDimen(R.dimen.ftv_player_button_padding) + getDimen(R.dimen.ftv_player_metadata_image_width)
                isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW) && metadataVisible ->
                getDimen(R.dimen.ftv_player_metadata_image_width)
                else -> 0
            }

    /**
     * Cutout insets are used only while the listener reports the video as zoomed. With no safe
     * cutout they are 0.
     */
    private val cutoutLeftInset: Int
        get() = if (listener.isZoomed()) ContextUtil.getSafeCutout(context)?.safeInsetLeft
                ?: 0 else 0

    private val cutoutRightInset: Int
        get() = if (listener.isZoomed()) ContextUtil.getSafeCutout(context)?.safeInsetRight
                ?: 0 else 0

    private val cutoutTopInset: Int
        get() = if (listener.isZoomed()) ContextUtil.getSafeCutout(context)?.safeInsetTop
                ?: 0 else 0

    private fun resetPosition() {
        currentPosition = 0
        totalDuration = 0
        seekbar.reset()
        updateSeekbar(0, 0)
        positionView.text = TimeUtil.formatTime(0)
        remainingTimeView.text = TimeUtil.formatTime(0)
    }

    /**
     * The position and duration are stored even without a video, but the seek bar moves only once
     * a video is set.
     */
    private fun updateUIPosition(position: Int, duration: Int) {
        currentPosition = position
        totalDuration = duration

        currentFtvVideo?.let {
            updateSeekbar(position, duration)
        }
    }

    /**
     * max is set before progress because the seek bar clamps progress to its range. The time texts
     * are left alone in timeshift, where the position view shows a date instead. Progress 600 with
     * max 3600 shows a remaining time of 3000.
     */
    private fun updateSeekbar(progress: Int, max: Int) {
        seekbar.max = max
        if (!seekbar.timeshiftActivated) {
            positionView.text = TimeUtil.formatTime(progress)
            remainingTimeView.text = TimeUtil.formatTime(max - progress)
        }
        seekbar.progress = progress
    }

    /**
     * Only for non-live media whose start is inside the duration. A start of 120 with a duration
     * of 3600 pre-fills the bar, while 0 or a value past the end leaves it untouched.
     */
    internal fun prepareSeekbarProgress(ftvVideo: FtvMedia.FtvVideo) {
        if (!ftvVideo.isLive) {
            ftvVideo.internalMedia?.duration?.let {
                if (ftvVideo.startPositionSec > 0 && ftvVideo.startPositionSec <= ftvVideo.internalMedia!!.duration) {
                    updateSeekbar(ftvVideo.startPositionSec, ftvVideo.internalMedia?.duration!!)
                }
            }
        }
    }

    /**
     * The seek bar mode is switched before anything else reads it. The maximum is only preset when
     * the bar is already visible.
     */
    internal fun updateVideo(video: FtvMedia.FtvVideo) {
        currentFtvVideo = video

        seekbar.timeshiftActivated = video.isTimeshiftable

        video.internalMedia?.duration?.let {
            if (seekbar.visibility == View.VISIBLE) {
                seekbar.max = video.internalMedia?.duration ?: 0
            }
        }
    }

    /**
     * The seek bar gets the state too, so its segment drawing and seek-mode choice match the
     * label.
     */
    internal fun onTimeshiftStateChanged(state: TimeshiftState) {
        timeshiftState = state
        this.seekbar?.timeshiftState = timeshiftState
        refreshItemsForTimeshift()
    }

    internal fun onTimeshiftProgramChanged(currentBroadcastTime: BroadcastTime?) {
        this.currentBroadcastTime = currentBroadcastTime
        refreshItemsForTimeshift()
    }

    /**
     * Including the tunnel also reports it to eventsManager as a side effect, once for each call
     * that animates it.
     */
    override fun getViewsToAnimate(): Array<View> {
        return if (canAnimateTunnelViewVisibility()) {
            onTunnelViewAnimated()
            arrayOf(mainLayout, tunnelView)
        } else {
            arrayOf(mainLayout)
        }
    }

    protected fun onTunnelViewAnimated() {
        eventsManager.onTunnelViewEnabled()
    }

    /**
     * The tunnel joins the show/hide animation only when it is enabled, allowed for this device
     * and display mode, and either collapsed or in a state the tunnel view can adjust for
     * animating.
     */
    protected fun canAnimateTunnelViewVisibility(): Boolean {
        return isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL) && tunnelView.shouldShow(isTablet, displayMode ?: DisplayMode.Fullscreen) && (tunnelView.isCollapsed() || tunnelView.fixDraggingFromTopForAnimation())
    }

    /**
     * Items with no case here do nothing. FULLSCREEN uses the extension, so the mode must also
     * list it.
     */
    fun refreshItemVisibility(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.FULLSCREEN -> findFullscreenView()?.setVisibility(isControllerItemEnabled(item))
            FtvPlayerControllerItem.METADATA -> setMetadataViewVisibility()
            FtvPlayerControllerItem.ACCESSIBILITY -> refreshAccessibilityButtonVisibility()
            FtvPlayerControllerItem.SETTINGS -> setSettingsViewVisibility()
            FtvPlayerControllerItem.ECO_MODE -> setEcoViewVisibility()
            FtvPlayerControllerItem.TUNNEL -> setTunnelViewVisibility()
            FtvPlayerControllerItem.PICTURE_IN_PICTURE -> setPiPViewVisibility()
            FtvPlayerControllerItem.BACK_ARROW -> setBackArrowVisibility()
            else -> {}
        }
    }

    /**
     * The counter and gradient appear only while the controls are hidden, because
     * showControllerAndAds hides them whenever the controls appear. Turning it off fades out all
     * three over 200 ms.
     */
    fun showClickThrough(show: Boolean) {
        showClickThrough = show
        if (show) {
            animateView(daiMoreInfoView)
            if (mainLayout.visibility != View.VISIBLE) {
                animateView(daiCounter)
                animateView(daiTopGradient)
            }
        } else {
            hideView(daiCounter, 200)
            hideView(daiMoreInfoView, 200)
            hideView(daiTopGradient, 200)
        }
    }

    /**
     * Posted so the button widths are measured. The margin is the right spacing plus the settings,
     * eco and cast widths, which places the link to the left of those buttons.
     */
    protected fun alignDaiMoreInfoWithSettings(rightSpaceWidth: Int) = post {
        val params = (daiMoreInfoView.layoutParams as ConstraintLayout.LayoutParams)
        params.marginEnd = rightSpaceWidth + settingsButton.width + ecoButton.width + (mediaRouteButton?.width ?: 0)
        daiMoreInfoView.layoutParams = params
    }

    /**
     * Placed under the top spacing and after the back arrow, with the same left offset as the live
     * label.
     */
    private fun alignDaiCounterWithLiveView(topSpaceHeight: Int, leftSpaceWidth: Int) = post {
        val params = (daiCounter.layoutParams as ConstraintLayout.LayoutParams)

        params.topMargin = topSpaceHeight + getDimen(R.dimen.ftv_player_live_label_margin_top)
        params.leftMargin = leftSpaceWidth +
                calculateLiveViewMargin(metadataView.isImageVisible()) +
                backArrowView.width

        daiCounter.layoutParams = params
    }

    /**
     * A null condition means no extra requirement. The view is VISIBLE only when the current mode
     * lists its id and the condition is not false: in UNDEFINED, for example, every call hides its
     * view.
     */
    private fun View.setVisibility(condition: Boolean? = null) {
        this.visibility =
                if (currentMode.isCompatible(id) && condition != false) View.VISIBLE
                else View.GONE
    }

    /**
     * The seek bar reads its segments from the current video and the live preview reads them from
     * the list passed in. Both take the live broadcast time or the delay given here.
     */
    internal fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?) {
        seekbar.updateSegments(currentFtvVideo?.internalMedia?.segmentList!!, liveBroadcastTime)
        livePreviewView.updatePrograms(segmentList.flatBroadcastTimes, segmentList.timeDelay)
    }

    /**
     * Registers TUNNEL as enabled before enabling the view, so setTunnelViewVisibility, reached
     * through addControllerItem, can show it.
     */
    fun initTunnelView(adapter: TunnelAdapter) {
        addControllerItem(FtvPlayerControllerItem.TUNNEL)
        tunnelView.enable(adapter, object : TunnelView.Listener {
            override fun onExpanded(fromUserClick: Boolean?) {
                fromUserClick?.run {
                    eventsManager.onTunnelViewExpanded(this)
                }
            }

            // Sliding and touching inside the tunnel restart the auto-hide delay so the controls
            // stay up during use.
            override fun onSlideVertically() {
                delayHide()
            }

            override fun onScrollHorizontally() {
                eventsManager.onTunnelViewScroll()
            }

            override fun onVideoSelected(position: Int) {
                eventsManager.onTunnelViewVideoClick(position)
                listener.onVideoSelected(position)
            }

            override fun onTouchEvent() {
                delayHide()
            }

            // Ignored while the controls are hiding. Otherwise it expands and toggles the controls
            // together.
            override fun onExpand() {
                if (!hidding) {
                    tunnelView.expand()
                    toggle()
                }
            }

            // While hiding, dragging up only brings the tunnel back. Otherwise it toggles the
            // controls.
            override fun onDraggingUp() {
                if (!hidding) {
                    toggle()
                } else {
                    animateView(tunnelView)
                }
            }
        })
    }

    fun disableTunnelView() {
        removeControllerItem(FtvPlayerControllerItem.TUNNEL)
        tunnelView.disable()
    }

    /**
     * An expanded tunnel is closed together with the controls. Otherwise the tunnel state is
     * corrected before the base toggle, which animates the views from getViewsToAnimate.
     */
    override fun toggle() {
        if (tunnelView.isExpanded()) {
            tunnelView.collapseAndHide()
        } else {
            tunnelView.fixIncoherentState()
            super.toggle()
        }
    }

    fun scrollTunnelViewToItem(itemPosition: Int) {
        tunnelView.scrollToItem(itemPosition)
    }

    override fun canShowBackwardButton(): Boolean = currentMode.isCompatible(R.id.ftv_player_backward_button)

    /**
     * Touches go to the gesture detector, whose return value is the touch listener's result. A
     * plain click toggles the controls only when accessibility is enabled.
     */
    private fun initClickListener() {
        gestureDetector = ScaleAndClickGestureDetector(context, object : ScaleAndClickGestureDetector.Listener {
            override fun onSingleTap() {
                toggle()
            }

            override fun onDoubleTap(x: Float) {
                handleDoubleTap(x)
            }

            // Zoom only in fullscreen landscape. The highlights and insets are recomputed because
            // the cutout insets depend on the zoom state.
            override fun onZoomIn() {
                if (canZoom()) {
                    listener.onZoomInVideo()
                    highlightView.updateHighlightList(currentFtvVideo?.internalMedia?.highlightList, displayMode
                            ?: DisplayMode.Fullscreen)
                    updateDimensions()
                }
            }

            override fun onZoomOut() {
                if (canZoom()) {
                    listener.onZoomOutVideo()
                    highlightView.updateHighlightList(currentFtvVideo?.internalMedia?.highlightList, displayMode
                            ?: DisplayMode.Fullscreen)
                    updateDimensions()
                }
            }
        })
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        setOnClickListener {
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                toggle()
            }
        }
    }

    /**
     * The left half of the width seeks backward and the right half forward: with a width of 1080,
     * x = 300 goes backward. When the controls are hidden, hiding, or on a tablet, the standalone
     * button for that side is shown and the other is hidden. Otherwise the in-row button animates.
     */
    private fun handleDoubleTap(x: Float) {
        delayHide()
        if (x < width / 2) {
            backwardForwardManager.seekBackward(true)

            if (!isVisible() || hidding || isTablet) {
                backwardButtonOutsideControls.visibility = View.VISIBLE
                forwardButtonOutsideControls.visibility = View.GONE
                backwardButtonOutsideControls.animate(backwardForwardManager.inputCount, true)
            } else {
                backwardButton.animate(backwardForwardManager.inputCount, true)
            }
        } else {
            backwardForwardManager.seekForward(true)

            if (!isVisible() || hidding || isTablet) {
                forwardButtonOutsideControls.visibility = View.VISIBLE
                backwardButtonOutsideControls.visibility = View.GONE
                forwardButtonOutsideControls.animate(backwardForwardManager.inputCount, true)
            } else {
                forwardButton.animate(backwardForwardManager.inputCount, true)
            }
        }
    }

    /**
     * Forwards each seek with a gesture or click mode, hides both standalone buttons and tells the
     * gesture detector the seek is done. Duration and position come from the current video and the
     * last stored position.
     */
    private fun initBackwardForwardManager(): BackwardForwardManager = BackwardForwardManager(object : BackwardForwardManager.Listener {
        override fun onBackward(position: Int, fromGesture: Boolean) {
            val mode = if (fromGesture) SeekMode.BACKWARD_FROM_GESTURE else SeekMode.BACKWARD_FROM_CLICK
            listener.onSeekEvent(position, mode)
            forwardButtonOutsideControls.visibility = View.GONE
            backwardButtonOutsideControls.visibility = View.GONE
            gestureDetector.onBackwardForwardApplied()
        }

        override fun onForward(position: Int, fromGesture: Boolean) {
            val mode = if (fromGesture) SeekMode.FORWARD_FROM_GESTURE else SeekMode.FORWARD_FROM_CLICK
            listener.onSeekEvent(position, mode)
            forwardButtonOutsideControls.visibility = View.GONE
            backwardButtonOutsideControls.visibility = View.GONE
            gestureDetector.onBackwardForwardApplied()
        }

        override fun getDuration(): Int? = currentFtvVideo?.internalMedia?.duration

        override fun getCurrentPosition(): Long = this@FtvControllerView.currentPosition.toLong()
    })

    /**
     * Zoom gestures act only in fullscreen landscape.
     */
    private fun canZoom() = displayMode == DisplayMode.Fullscreen && DeviceUtil.isLandscape(context)

    /**
     * Turns a highlight date into a seek bar position using the bar's maximum and the server
     * delay. When TimeUtil returns null, nothing is sent.
     */
    internal fun seekTo(date: Date?, serverDelay: Long, seekMode: SeekMode) {
        val seekPosition = TimeUtil.calculateTimeBeforeProgram(date?.time, seekbar.max, serverDelay)
        if (seekPosition != null) {
            listener.onSeekEvent(seekPosition, seekMode)
        }
    }

    /**
     * Picture-in-picture needs API 26 (O), so below that the request is logged and ignored.
     */
    fun addControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.PICTURE_IN_PICTURE && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.e("View", "Can't enable PiP button on low API")
            return
        }
        integratorEnabledViews.add(item)
        refreshItemVisibility(item)
    }

    fun removeControllerItem(item: FtvPlayerControllerItem) {
        integratorEnabledViews.remove(item)
        refreshItemVisibility(item)
    }

    fun isControllerItemEnabled(item: FtvPlayerControllerItem) = integratorEnabledViews.contains(item)

    /**
     * Host-side contract: queries for playlist, zoom and picture-in-picture state, plus the user
     * actions this view reports.
     */
    interface Listener {
        fun hasPreviousVideo(): Boolean
        fun hasNextVideo(): Boolean
        fun isZoomed(): Boolean

        // events
        fun onItemClick(item: FtvPlayerControllerButton)
        // highlight defaults to null, so every call site except the seek bar's stop-tracking
        // handler sends none.
        fun onSeekEvent(position: Int, mode: SeekMode, highlight: Highlight? = null)
        fun onZoomInVideo()
        fun onZoomOutVideo()

        fun onShowAccessibilityScreen(audioTrackNb: Int, subtitleTrackNb: Int)
        fun onVideoSelected(position: Int)
        fun isInPiPMode(): Boolean
    }


    /**
     * Each mode lists the view ids it allows. REPLAY alone has the remaining time and skip intro
     * and lacks the live label and ad views. LIVE has no seek bar or seek buttons, and
     * TIMESHIFT_AUTO omits the position text.
     */
    @VisibleForTesting
    enum class VideoMode(@IdRes vararg val viewIds: Int) {
        UNDEFINED,
        LIVE(R.id.ftv_player_back_arrow, R.id.ftv_player_left_button, R.id.ftv_player_play_button,
                R.id.ftv_player_accessibility, R.id.ftv_player_fullscreen, R.id.ftv_player_pip, R.id.ftv_player_settings, R.id.ftv_player_eco_button,
                R.id.ftv_player_live, R.id.ftv_player_metadata_view, R.id.ftv_player_dai_top_gradient, R.id.ftv_player_dai_more_info,
                R.id.ftv_player_dai_counter, R.id.ftv_player_highlight, R.id.ftv_player_highlight_accessibility),
        REPLAY(R.id.ftv_player_back_arrow, R.id.ftv_player_left_button, R.id.ftv_player_backward_button,
                R.id.ftv_player_play_button, R.id.ftv_player_forward_button, R.id.ftv_player_right_button,
                R.id.ftv_player_position, R.id.ftv_player_seek_bar, R.id.ftv_player_remaining_time,
                R.id.ftv_player_accessibility, R.id.ftv_player_fullscreen, R.id.ftv_player_pip, R.id.ftv_player_settings, R.id.ftv_player_eco_button,
                R.id.ftv_player_metadata_view, R.id.ftv_player_skip_intro),
        TIMESHIFT_MANUAL(R.id.ftv_player_back_arrow, R.id.ftv_player_left_button, R.id.ftv_player_backward_button,
                R.id.ftv_player_play_button, R.id.ftv_player_forward_button, R.id.ftv_player_right_button,
                R.id.ftv_player_position, R.id.ftv_player_seek_bar,
                R.id.ftv_player_accessibility, R.id.ftv_player_fullscreen, R.id.ftv_player_pip, R.id.ftv_player_settings, R.id.ftv_player_eco_button,
                R.id.ftv_player_live, R.id.ftv_player_metadata_view, R.id.ftv_player_dai_top_gradient, R.id.ftv_player_dai_more_info,
                R.id.ftv_player_dai_counter, R.id.ftv_player_highlight, R.id.ftv_player_highlight_accessibility),
        TIMESHIFT_AUTO(R.id.ftv_player_back_arrow, R.id.ftv_player_left_button, R.id.ftv_player_backward_button,
                R.id.ftv_player_play_button, R.id.ftv_player_forward_button, R.id.ftv_player_right_button,
                R.id.ftv_player_seek_bar, R.id.ftv_player_accessibility, R.id.ftv_player_fullscreen,
                R.id.ftv_player_pip, R.id.ftv_player_settings, R.id.ftv_player_eco_button,
                R.id.ftv_player_live, R.id.ftv_player_metadata_view, R.id.ftv_player_dai_top_gradient, R.id.ftv_player_dai_more_info,
                R.id.ftv_player_dai_counter, R.id.ftv_player_highlight, R.id.ftv_player_highlight_accessibility);

        /**
         * Linear search through the vararg ids, with one call for each visibility check.
         */
        fun isCompatible(@IdRes viewId: Int) = viewIds.contains(viewId)
    }

    companion object {
        /**
         * Fewer audio tracks than this give nothing to switch between, so audio alone does not
         * justify the accessibility button.
         */
        private const val MIN_AUDIO_TRACKS = 2
    }
}
