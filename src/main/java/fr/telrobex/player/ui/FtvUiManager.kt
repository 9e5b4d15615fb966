/*
 * Drives the player's on-screen views from playback callbacks. It builds every overlay once in
 * init, then swaps the single visible view through setCurrentView as player states, media events,
 * display-mode changes and picture-in-picture changes arrive. User actions from each overlay are
 * sent back through the shared listener and recorded with eventsManager. Controller-item changes
 * are fanned out to every layout that carries buttons. Several LiveData fields (player state,
 * playing flag, position, pauseroll flags and URLs) are written here with postValue and read by
 * the Compose audio player and pauseroll content. init must run before any other callback, because
 * most views are lateinit and are used without a guard.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.graphics.drawable.Icon
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.cast.CastOverlay
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPActionType
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.NoRecommendationCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.audio.PlayerAudio
import fr.telrobex.player.ui.audio.PlayerAudioState
import fr.telrobex.player.ui.component.ErrorCustomizer
import fr.telrobex.player.ui.component.InterruptionComponent
import fr.telrobex.player.ui.component.TokenAlmostExpiredCustomizer
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.pauseroll.Pauseroll
import fr.telrobex.player.ui.views.AccessibilityLayout
import fr.telrobex.player.ui.views.CountdownView
import fr.telrobex.player.ui.views.EcoModeLayout
import fr.telrobex.player.ui.views.FtvControllerView
import fr.telrobex.player.ui.views.FtvLoaderView
import fr.telrobex.player.ui.views.InterruptionLayout
import fr.telrobex.player.ui.views.PlayAgainLayout
import fr.telrobex.player.ui.views.RecommendationLayout
import fr.telrobex.player.ui.views.SettingsLayout
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList
import kotlin.Pair
import java.util.ArrayList

/**
 * Manages the player UI for the different player states.
 */
open class FtvUiManager(context: Context, eventsManager: EventsManager, private val offlineProvider: FtvOfflineProvider?) : AbstractUiManager(context, eventsManager), UiManager, AudioComposeUi, PauserollComposeUi {

    /**
     * Stays null when the listener is null at init time or returns no overlay, so every use of it
     * goes through a safe call.
     */
    private var castOverlayView: CastOverlay? = null
    /**
     * The regular controller. It is kept apart from the inherited controllerView, which
     * switchController can point at countdownView during a midroll countdown.
     */
    private lateinit var playerControllerView: FtvControllerView
    private lateinit var launcherView: View
    private lateinit var playAgainLayout: PlayAgainLayout
    private lateinit var recommendationLayout: RecommendationLayout
    private lateinit var errorLayout: InterruptionLayout
    private lateinit var tokenAlmostExpiredLayout: InterruptionLayout
    private lateinit var countdownView: CountdownView
    private lateinit var accessibilityLayout: AccessibilityLayout
    private lateinit var settingsLayout: SettingsLayout
    private lateinit var ecoModeLayout: EcoModeLayout
    private var recommendationListener: FtvRecommendationListener? = null
    /**
     * Local auto-next preference. isAutoPlayNextVideo only falls back to it when no tunnel
     * listener is set, and onAutoPlayNextChanged writes it together with the tunnel's saved value.
     */
    private var autoNextVideo = true
    /**
     * True only after a stop with StopCause.MediaEndReached. It is reset when a media starts or a
     * new video is set, and onDisplayModeChanged reads it to decide whether the recommendation
     * screen may replace the play-again screen.
     */
    private var videoEndReached = false
    private var tunnelListener: FtvTunnelListener? = null
    /**
     * Null until the first onDisplayModeChanged call, so isInFullscreenMode reports false until
     * then.
     */
    private var displayMode: DisplayMode? = null
    /**
     * Set from the video's internal media on first impression and defaults to false when that
     * media is absent.
     */
    protected var isPlayingLive = false

    /**
     * Last media seen through onMediaStarted or a loaded state. The audio composable reads it to
     * decide whether to launch its title and date effects.
     */
    internal var ftvMedia: FtvMedia? = null
    /**
     * Written with postValue, so readers on the main thread see the new state only after the
     * posted update runs. onPictureInPictureModeChanged reads its value to detect an error state.
     */
    protected var currentPlayerState = MutableLiveData<FtvPlayerState?>()


    // State observed by the audio player composable
    private val isMediaPlaying = MutableLiveData<Boolean>()
    /**
     * Only updated for media that are not FtvMedia.FtvVideo. The starting value of 1 keeps the
     * seek-progress division in the audio composable finite before any duration arrives. For
     * example, position 30 with duration 1 gives 30f, while a duration of 0 would give infinity.
     */
    internal var duration = 1
        private set
    /**
     * Reset to 0 on stop and fed by onPositionUpdated. The audio composable keys its seek-progress
     * effect on this value.
     */
    private val currentPosition = MutableLiveData<Int>()

    // Observed by the pauseroll view to know whether it can be displayed
    internal val canDisplayPauserollLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    // This value is used to update the Pauseroll View, it is observed
    private val isFullscreenIconDisplayedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True means the pauseroll is laid out inline. onDisplayModeChanged posts the opposite of the
     * fullscreen flag.
     */
    private val isInlineModePauserollLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Starts empty and is replaced by initPauserollView or preloadPauserollImage.
     */
    internal val pauserollImageUrlLiveData: MutableLiveData<String> = MutableLiveData("")
    /**
     * An empty value makes the pauseroll report no click-through. onAdsPauserollStarted supplies
     * the real URL.
     */
    private val pauserollClickThroughUrlLiveData: MutableLiveData<String> = MutableLiveData("")

    /**
     * Builds every view once and stores them in fields. The attributes are assigned first because
     * initControllerView copies them into the controller.
     */
    override fun init(attrs: FtvPlayerAttrs) {
        attributes = attrs

        // Created before the other views because controllerView must be non-null for later calls
        // such as setLoaderVisibility and onSomeSettingsClosed.
        playerControllerView = initControllerView()
        controllerView = playerControllerView

        launcherView = initLauncherView(context)

        playAgainLayout = initPlayAgainView(context)

        loaderView = initLoaderView(context)

        errorLayout = initErrorLayout(context)
        tokenAlmostExpiredLayout = initTokenAlmostExpiredLayout(context)

        accessibilityLayout = initAccessibilityView(context)
        recommendationLayout = initRecommendationLayout(context)
        // Depends on the listener already being set, otherwise the overlay stays null for the life
        // of this manager.
        castOverlayView = initCastOverlay(context)

        countdownView = initCountdownView(context)

        settingsLayout = initSettingsView(context)
        ecoModeLayout = initEcoModeLayout(context)

        // First state starts with loader
        setCurrentView(loaderView)
    }

    /**
     * Calls the parent implementation first, then reports a coarse view type to the listener. The
     * is-checks are tested in order and the first match wins. Any view that matches none of them,
     * such as the launcher or the play-again layout, is reported as UNKNOWN. A null view skips the
     * callback entirely.
     */
    override fun setCurrentView(view: View?) {
        super.setCurrentView(view)
        view?.let { it ->
            listener?.onCurrentViewSet(
                when (it) {
                    is FtvControllerView -> UiManager.ViewType.CONTROLLER
                    is SettingsLayout -> UiManager.ViewType.SETTINGS
                    is EcoModeLayout -> UiManager.ViewType.ECO_MODE
                    is AccessibilityLayout -> UiManager.ViewType.ACCESSIBILITY
                    is FtvLoaderView -> UiManager.ViewType.LOADER
                    is InterruptionLayout -> UiManager.ViewType.INTERRUPTION
                    else -> UiManager.ViewType.UNKNOWN
                }
            )
        }
    }

    /**
     * Default play button view with a big play icon.
     * @param context to provide
     * @param onClickListener to give in order to listen click from outside.
     */
    protected fun initLauncherView(context: Context, onClickListener: View.OnClickListener? = null): View {
        // Returns a centred, background-less play button. setLauncher also uses it to build a
        // launcher with a custom click action.
        return ImageButton(context).apply {
            layoutParams = getPlayButtonLayoutParams()
            background = null
            setImageResource(R.drawable.ftv_player_ic_play_ripple)
            setOnClickListener {
                // The Elvis branch runs only when no custom listener was given. A non-null onClick
                // call yields Unit, which is not null, so a custom listener fully replaces the
                // default Play click.
                onClickListener?.onClick(this@apply) ?: listener?.onItemClick(FtvPlayerControllerButton.Play)
            }
            id = R.id.ftv_player_launcher
            contentDescription = context.getString(R.string.ftv_player_desc_play_autostart_false)
        }
    }

    /**
     * Default Play Again display.
     * @param context to provide
     * @return the [PlayAgainLayout] instance to be displayed when media is ended.
     */
    protected open fun initPlayAgainView(context: Context): PlayAgainLayout {
        return PlayAgainLayout(context).apply {
            // Play-again actions go both to the listener and to analytics. The false flag passed
            // to onPlayAgainClick is forwarded unchanged.
            internalPlayAgainListener = object : InternalPlayAgainListener {
                override fun onPlayAgainClick() {
                    listener?.onItemClick(FtvPlayerControllerButton.PlayAgain)
                    eventsManager.onPlayAgainClick(false)
                }

                override fun onFullScreenClick() {
                    onFullscreenClick()
                }

                override fun onBackArrowClick() {
                    listener?.onItemClick(FtvPlayerControllerButton.BackArrow)
                }
            }
        }
    }

    /**
     * Uses WRAP_CONTENT with centre gravity so the button sits in the middle of a FrameLayout
     * parent.
     */
    private fun getPlayButtonLayoutParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        return params
    }

    /**
     * Default controller view.
     * @return the created [FtvControllerView] instance
     */
    override fun initControllerView(): FtvControllerView {
        // Configures the controller with the attributes, a listener that forwards to this
        // manager's listener, and the offline provider. init(eventsManager) runs after
        // mediaRouteButton is assigned, so the button is in place before the controller
        // initialises.
        return FtvControllerView(context).apply {
            playerAttrs = attributes
            listener = buildControllerListener()
            val color = AppCompatResources.getColorStateList(
                context,
                R.color.ftv_player_internal_cast_button_tint_color_selector
            )

            // The cast button comes from the outer listener, so it is null when no listener is
            // set. The this@FtvUiManager qualifier is needed because the apply block has its own
            // listener property.
            mediaRouteButton = 
                this@FtvUiManager.listener?.getMediaRouteButton(context, color!!)
            
            init(eventsManager)
            setOfflineProvider(offlineProvider)
        }
    }

    /**
     * Build a [FtvControllerView.Listener] for the [FtvControllerView]
     */
    protected fun buildControllerListener(): FtvControllerView.Listener {
        // Pure forwarder to the outer listener. Boolean queries compare with true so that a
        // missing listener answers false instead of null.
        return object : FtvControllerView.Listener {

            override fun onZoomInVideo() {
                listener?.onUserZoomIn()
            }

            override fun onZoomOutVideo() {
                listener?.onUserZoomOut()
            }

            override fun isInPiPMode(): Boolean {
                return listener?.isInPiPMode() == true
            }

            override fun isZoomed(): Boolean {
                return listener?.isZoomed() == true
            }

            override fun onSeekEvent(position: Int, mode: UiManager.SeekMode, highlight: Highlight?) {
                listener?.onSeekEvent(position, mode, highlight)
            }

            override fun onVideoSelected(position: Int) {
                listener?.onVideoSelected(position)
            }

            override fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {
                listener?.onItemClick(ftvPlayerControllerButton)
            }

            override fun onShowAccessibilityScreen(audioTrackNb: Int, subtitleTrackNb: Int) {
                listener?.onShowAccessibilityScreen(audioTrackNb, subtitleTrackNb)
            }

            override fun hasNextVideo(): Boolean {
                return listener?.hasNextVideo() == true
            }

            override fun hasPreviousVideo(): Boolean {
                return listener?.hasPreviousVideo() == true
            }
        }
    }

    private fun initCountdownView(context: Context): CountdownView {
        // Built like the controller, with the same tint selector and the cast button from the
        // listener, because the countdown can stand in for the controller during midrolls.
        return CountdownView(context).apply {
            val color = AppCompatResources.getColorStateList(
                context,
                R.color.ftv_player_internal_cast_button_tint_color_selector
            )
            mediaRouteButton = this@FtvUiManager.listener?.getMediaRouteButton(context, color!!)
            init(eventsManager)
        }
    }

    private fun initAccessibilityView(context: Context): AccessibilityLayout {
        // Track choices go straight to the outer listener. Closing the screen returns to the
        // controller through onSomeSettingsClosed, which subclasses may override.
        return AccessibilityLayout(context).apply {
            listener = object : AccessibilityLayout.Listener {
                override fun onSubtitleSelected(track: TrackFormat?) {
                    this@FtvUiManager.listener?.onSubtitleSelected(track)
                }

                override fun onAudioSelected(track: TrackFormat?) {
                    this@FtvUiManager.listener?.onAudioSelected(track)
                }

                override fun onAccessibilityClosed() {
                    onSomeSettingsClosed()
                }

                override fun onAccessibilitySettings() {
                    this@FtvUiManager.listener?.onItemClick(FtvPlayerControllerButton.AccessibilitySettings)
                }
            }
        }
    }

    /**
     * Default Recommendation display.
     * @param context to provide
     * @return the [RecommendationLayout] instance to be displayed when media is ended.
     */
    open protected fun initRecommendationLayout(context: Context): RecommendationLayout {
        // Recommendation clicks and replays go to the listener. The custom play icon is read from
        // the recommendation listener at call time, so it is null until setRecommendationListener
        // has run.
        return RecommendationLayout(context).apply {
            internalRecommendationListener = object : InternalRecommendationListener {

                override fun onRecommendationClick(recommendation: Recommendation) {
                    listener?.onRecommendationSelected(recommendation)
                }

                override fun onCurrentVideoClick() {
                    listener?.onPlayAgainCurrentVideo()
                }

                override fun getCustomPlayIcon(): Int? {
                    return recommendationListener?.customPlayIcon
                }

                override fun onBackArrowClick() {
                    listener?.onItemClick(FtvPlayerControllerButton.BackArrow)
                }

                override fun onFullScreenClick() {
                    onFullscreenClick()
                }
            }
        }
    }

    private fun initCastOverlay(context: Context): CastOverlay? {
        // The listener both supplies the overlay and receives its events. The overlay's own
        // Listener reuses the outer zoom state and back-arrow handling.
        return listener?.getCastOverlayLayout(context)?.apply {
            setListener(object : CastOverlay.Listener {
                override fun onPlayVideo() {
                    listener?.onCastVideo()
                }

                override fun isZoomed(): Boolean {
                    return listener?.isZoomed() == true
                }

                override fun onBackArrowClick() {
                    listener?.onItemClick(FtvPlayerControllerButton.BackArrow)
                }
            })
        }
    }

    private fun initSettingsView(context: Context): SettingsLayout {
        // Settings changes are forwarded to the listener. Quality and auto-next choices are also
        // applied here so the eco button, the saved preference and the tunnel setting stay in line
        // with the selection.
        return SettingsLayout(context).apply {
            listener = object : SettingsLayout.Listener {
                override fun onQualityOpen() {
                    this@FtvUiManager.listener?.onQualityOpen()
                }

                override fun onQualitySelected(quality: QualityUtils.Quality?) {
                    // Only COMPACT counts as eco mode. Any other quality, or null, turns the eco
                    // button off and saves false.
                    val isEcoModeChosen = quality == QualityUtils.Quality.COMPACT
                    playerControllerView.updateEcoButtonImage(isEcoModeChosen)
                    UserPrefsUtils.saveEcoModeEnabled(context, isEcoModeChosen)
                    this@FtvUiManager.listener?.onQualitySelected(quality, false)
                }

                override fun onSpeedOpen() {
                    this@FtvUiManager.listener?.onSpeedOpen()
                }

                override fun onSpeedSelected(speed: Float) {
                    this@FtvUiManager.listener?.onSpeedSelected(speed)
                }

                override fun onSettingsClosed() {
                    onSomeSettingsClosed()
                }

                override fun shouldDisplayAutoNextView(): Boolean {
                    // The auto-next option is shown only after setTunnelListener has been called
                    // at least once.
                    return tunnelListener != null
                }

                override fun isAutoPlayNextVideo(): Boolean {
                    return this@FtvUiManager.isAutoPlayNextVideo()
                }

                // Records the analytics event, then updates both the local flag and the tunnel's
                // stored value, so isAutoPlayNextVideo gives the same answer whichever source it
                // reads.
                override fun onAutoPlayNextChanged(isActivated: Boolean) {
                    eventsManager.onAutoNextVideoClick(isActivated)
                    autoNextVideo = isActivated
                    tunnelListener?.saveAutoPlayNextVideo(isActivated)
                }
            }
        }
    }

    private fun initEcoModeLayout(context: Context): EcoModeLayout {
        // Eco-mode toggles map onto qualities: true selects COMPACT and false selects AUTOMATIC,
        // passed with the true flag, unlike the false sent from the settings screen. The eco
        // button image and the analytics event follow the same choice.
        return EcoModeLayout(context).apply {
            listener = object : EcoModeLayout.Listener {
                override fun onEcoModeClosed() {
                    onSomeSettingsClosed()
                }

                override fun onEcoModeModalShow(fromMobileNetwork: Boolean) {
                    eventsManager.onEcoModeLayoutDisplayed(fromMobileNetwork)
                }

                override fun onEcoModeWifiSetting() {
                    eventsManager.onEcoModeSettingClicked()
                }

                override fun onEcoModeEnabled(shouldEnable: Boolean) {
                    this@FtvUiManager.listener?.onQualitySelected(
                        if (shouldEnable) QualityUtils.Quality.COMPACT else QualityUtils.Quality.AUTOMATIC, true
                    )
                    playerControllerView.updateEcoButtonImage(shouldEnable)
                    eventsManager.onEcoModeEnabled(shouldEnable)
                }
            }
        }
    }

    /**
     * The tunnel listener's value takes precedence. The local flag is used only when no tunnel
     * listener exists, so toggling in settings updates both.
     */
    override fun isAutoPlayNextVideo(): Boolean {
        return tunnelListener?.isAutoPlayNextVideo ?: autoNextVideo
    }

    open protected fun initErrorLayout(context: Context): InterruptionLayout {
        // The error layout is driven by an ErrorCustomizer. onError casts the customizer back to
        // that type, so a subclass that overrides this method must keep ErrorCustomizer in place.
        val customizer = ErrorCustomizer(context, R.id.ftv_player_error)
        val layout = InterruptionLayout(context, customizer, object : InterruptionComponent.Listener {
            override fun onButtonClick() {
                listener?.onItemClick(FtvPlayerControllerButton.Retry)
            }

            override fun onBackClick() {
                listener?.onItemClick(FtvPlayerControllerButton.BackArrow)
            }

            override fun isZoomed(): Boolean {
                return listener?.isZoomed() == true
            }

            override fun onFullScreenClick() {
                onFullscreenClick()
            }
        })
        // Called once here so the button matches the customizer's initial state before any error
        // arrives.
        layout.updateButton()
        return layout
    }

    open protected fun initTokenAlmostExpiredLayout(context: Context): InterruptionLayout {
        // onMediaStarted casts this customizer back to TokenAlmostExpiredCustomizer, so overrides
        // must keep that type.
        val customizer = TokenAlmostExpiredCustomizer(context, R.id.ftv_player_token)
        return InterruptionLayout(context, customizer, object : InterruptionComponent.Listener {
            override fun onButtonClick() {
                listener?.onItemClick(FtvPlayerControllerButton.Reload)
            }

            override fun onBackClick() {
                listener?.onItemClick(FtvPlayerControllerButton.BackArrow)
            }

            override fun isZoomed(): Boolean {
                return listener?.isZoomed() == true
            }

            override fun onFullScreenClick() {
                onFullscreenClick()
            }

        })
    }

    /**
     * Feeds the exception into the error customizer and refreshes the button before the message.
     * This does not switch views: the error layout becomes current in onStateChanged when an error
     * state arrives. The retry event is emitted only for exceptions that report canRetry.
     */
    override fun onError(exception: FtvPlayerException, media: FtvMedia?) {
        val errorCustomizer = errorLayout.customizer as ErrorCustomizer
        errorCustomizer.exception = exception
        errorLayout.updateButton()
        errorLayout.updateMessage()

        if (exception.canRetry()) {
            eventsManager.onShowRetryButton(exception)
        }
    }

    /**
     * The controller is shown unless the enable follows the end of a midroll.
     */
    override fun enable(midrollFinished: Boolean) {
        super.enable(midrollFinished)
        if (!midrollFinished) {
            playerControllerView.show(true)
        }
    }

    /**
     * Clears the end-of-video flag, then stores the media. Videos refresh the controller, the skip
     * sections and the token layout. Other media only update the audio duration.
     */
    override fun onMediaStarted(media: FtvMedia) {
        videoEndReached = false
        this.ftvMedia = media

        if (media is FtvMedia.FtvVideo) {
            playerControllerView.updateVideo(media)

            // Format skip sections to get introSection and recapSection
            val introSkipSection = (media.infoOeuvre as? InfoOeuvreVideo)?.skipIntro
            val recapSkipSection = (media.infoOeuvre as? InfoOeuvreVideo)?.skipRecap
            val comingNextVideo = (media.infoOeuvre as? InfoOeuvreVideo)?.comingNext
            playerControllerView.initSkipSectionViews(introSkipSection, recapSkipSection, comingNextVideo)

            (tokenAlmostExpiredLayout.customizer as TokenAlmostExpiredCustomizer).video = media
            tokenAlmostExpiredLayout.updateButton()
            tokenAlmostExpiredLayout.updateMessage()
        } else {
            // The only place the audio duration changes. Video media leave it at its previous
            // value.
            duration = media.duration
        }
    }

    /**
     * Resets the audio composable's position and playing flag. The end flag is set only for a
     * natural end of media, so a stop for any other cause clears it.
     */
    override fun onMediaStopped(cause: StopCause, playerSession: FtvPlayerSession?) {
        currentPosition.postValue(0)
        isMediaPlaying.postValue(false)
        videoEndReached = StopCause.MediaEndReached == cause
        playerControllerView.onMediaStopped()
        countdownView.onMediaStopped()
    }

    /**
     * A pause also removes the buffering loader, so a loader shown by onBufferingStart does not
     * stay over a paused player.
     */
    override fun onMediaPaused(cause: PauseCause?) {
        isMediaPlaying.postValue(false)
        setLoaderVisibility(View.GONE)
        playerControllerView.onMediaPaused()
        countdownView.onMediaPaused()
    }

    override fun onMediaPlaying() {
        isMediaPlaying.postValue(true)
        playerControllerView.onMediaPlaying()
        countdownView.onMediaPlaying()
    }

    override fun onVideoHeightChanged(height: Int) {
        settingsLayout.onVideoHeightChanged(height)
    }

    override fun onHighlightUpdated(highlightList: HighlightList?) {
        playerControllerView.onHighlightUpdated(highlightList)
    }

    override fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?) {
        this.playerControllerView.onTimeshiftNewPrograms(segmentList, liveBroadcastTime)
    }

    override fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) {
        this.playerControllerView.onTimeshiftStateChanged(timeshiftState)
    }

    override fun onTimeshiftProgramChanged(currentBroadcastTime: BroadcastTime?) {
        this.playerControllerView.onTimeshiftProgramChanged(currentBroadcastTime)
    }

    /**
     * Brings up the token layout. In picture-in-picture the parent view is made visible first,
     * because onPictureInPictureModeChanged hides it there.
     */
    override fun onTokenAlmostExpired() {

        // Make the parent view visible to display the Almost Expired Token Layout
        if (listener?.isInPiPMode() == true) setParentViewVisible(true)

        setCurrentView(tokenAlmostExpiredLayout)

        // Hide the pauseroll in order to display the tokenAlmostExpired Layout
        canDisplayPauserollLiveData.postValue(false)
    }

    /**
     * Enables or removes the settings item once the live flag is known. The item is removed when
     * the settings layout has nothing to show. It is re-added only if it was already enabled, so a
     * host that never enabled settings does not gain the item. The controller then becomes the
     * current view before both controllers are told that playback started.
     */
    override fun onFirstImpression(ftvVideo: FtvMedia.FtvVideo) {
        isPlayingLive = ftvVideo.internalMedia?.live ?: false
        settingsLayout.onMediaPlayingStarted(isPlayingLive)
        val isSettingsEnabled = playerControllerView.isControllerItemEnabled(FtvPlayerControllerItem.SETTINGS)
        if (!settingsLayout.shouldBeVisible()) {
            playerControllerView.removeControllerItem(FtvPlayerControllerItem.SETTINGS)
        } else if (isSettingsEnabled) {
            playerControllerView.addControllerItem(FtvPlayerControllerItem.SETTINGS)
        }
        setCurrentView(controllerView)
        playerControllerView.onMediaPlayingStarted(ftvVideo)
        countdownView.onMediaPlayingStarted(ftvVideo)
    }

    override fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?) {
        playerControllerView.onSpriteSheetUpdated(spriteSheet)
    }

    /**
     * Posts the state for the Compose observers, then picks the visible view. The when branches
     * are tested in order, so a state matching isReady is never treated as ENDED or loading.
     */
    override fun onStateChanged(state: FtvPlayerState, ftvMedia: FtvMedia?) {

        currentPlayerState.postValue(state)

        when {

            // Stopped
            state.isReady() -> {
                setCurrentView(launcherView)
            }

            // Ended
            state is FtvPlayerState.ENDED -> {
                // Auto-advance shows the loader only when the media ended naturally, a next video
                // exists, auto-next is on and autoStart is set. For example, with a next video and
                // auto-next on but autoStart false, neither of the first two conditions holds and
                // the launcher is shown.
                if (state.cause == StopCause.MediaEndReached && listener?.hasNextVideo() == true && isAutoPlayNextVideo() && attributes.autoStart) {
                    setCurrentView(loaderView)
                } else if (state.cause == StopCause.MediaEndReached && (listener?.hasNextVideo() == false || !isAutoPlayNextVideo())) {
                    // The recommendation screen needs a non-empty recommendation list and
                    // fullscreen mode. Otherwise the play-again screen is used, which also stores
                    // the recommendations for a later switch to fullscreen.
                    if (!recommendationListener?.recommendations.isNullOrEmpty() && displayMode == DisplayMode.Fullscreen) {
                        onShowRecommendationScreen(ftvMedia?.infoOeuvre?.imageUrl, ftvMedia?.infoOeuvre?.title)
                    } else {
                        onShowPlayAgainScreen(ftvMedia?.infoOeuvre?.imageUrl, ftvMedia?.infoOeuvre?.title)
                    }
                } else {
                    setCurrentView(launcherView)
                }
            }

            // LOADER  --------------------------
            state.isLoading() || state.isCreated() -> {
                setCurrentView(loaderView)
            }

            // Loaded --------------------------
            state.isLoaded() -> {
                // Loaded still shows the loader. A non-null media replaces the stored one, so the
                // audio composable starts following it.
                setCurrentView(loaderView)
                ftvMedia?.also {
                    this.ftvMedia = it
                }
            }

            // Error ------------------------
            state.isError() -> {
                // if the PiPSized view is not visible, make it visible.
                if (listener?.isInPiPMode() == true) {
                    // In picture-in-picture the parent was hidden on entry, so it is shown again
                    // for the error layout to be seen.
                    setParentViewVisible(true)
                }
                setCurrentView(errorLayout)
                AccessibilityUtils.doAutoFocus(errorLayout)
            }

            // PLAY ---------------------------
            state.isPlaying() -> {
                setCurrentView(controllerView)
            }
        }

        // Runs after the view switch and only for videos in the loaded state. The parameter
        // shadows the field, so this uses the media passed in, not the stored one.
        if (state.isLoaded() && ftvMedia is FtvMedia.FtvVideo) {
            playerControllerView.prepareSeekbarProgress(ftvMedia)
        }
    }

    override fun onSubtitleSelected(track: TrackFormat) {
        accessibilityLayout.onSubtitlesTrackSelected(track)
    }

    /**
     * Subtitle tracks go to both the controller and the accessibility screen. The screen also
     * receives the current fullscreen flag.
     */
    override fun onSubtitleDetected(tracks: ArrayList<TrackFormat>) {
        playerControllerView.onSubtitlesTrackDetected(tracks)
        accessibilityLayout.onSubtitlesTrackDetected(tracks, isInFullscreenMode())
    }

    override fun onAudioSelected(track: TrackFormat) {
        accessibilityLayout.onAudioTrackSelected(track)
    }

    override fun onAudioDetected(tracks: ArrayList<TrackFormat>) {
        playerControllerView.onAudioTrackDetected(tracks)
        accessibilityLayout.onAudioTrackDetected(tracks)
    }

    override fun onVideoTracksDetected(tracks: ArrayList<TrackFormat>) {
        settingsLayout.onVideoTrackDetected(tracks)
    }

    /**
     * Posts the position for the audio composable and passes the full update on to the controller.
     * The duration argument here does not change the stored audio duration.
     */
    override fun onPositionUpdated(position: Int, duration: Int, bufferPercent: Int?) {
        currentPosition.postValue(position)
        playerControllerView.onPositionUpdated(position, duration, bufferPercent)
    }

    /**
     * Hides the parent on entering picture-in-picture and shows it on leaving. It then re-shows it
     * in picture-in-picture when the last posted state is an error or the token layout is current,
     * so those screens stay visible in the small window.
     */
    override fun onPictureInPictureModeChanged(inPipMode: Boolean) {
        setParentViewVisible(inPipMode.not())
        errorLayout.onPictureInPictureModeChanged(inPipMode)
        tokenAlmostExpiredLayout.onPictureInPictureModeChanged(inPipMode)

        if (inPipMode && (currentPlayerState.value?.isError() == true || currentView == tokenAlmostExpiredLayout)) {
            setParentViewVisible(true)
        }
    }

    /**
     * Swaps between the end screens when the mode changes. Entering fullscreen after a natural
     * end, with recommendations already stored in the layout, shows recommendations. Leaving
     * fullscreen while recommendations are visible falls back to play-again and logs
     * FULLSCREEN_DISABLED. The field is assigned only after these checks, so they compare against
     * the new mode rather than the stored one.
     */
    override fun onDisplayModeChanged(displayMode: DisplayMode?) {
        val recommendations = recommendationListener?.recommendations
        // Uses the list stored in the recommendation layout by onShowRecommendationScreen or
        // onShowPlayAgainScreen, not the listener's current list, which is only used for the
        // analytics event.
        if (displayMode == DisplayMode.Fullscreen && recommendationLayout.recommendations.isNullOrEmpty().not() && videoEndReached) {
            playAgainLayout.visibility = View.GONE
            recommendationLayout.visibility = View.VISIBLE
            recommendationLayout.refreshDisplay()
            setCurrentView(recommendationLayout)
            eventsManager.onRecommendationDisplayed(recommendations)
        } else if (displayMode != DisplayMode.Fullscreen && recommendationLayout.parent != null && recommendationLayout.visibility == View.VISIBLE) {
            recommendationLayout.visibility = View.GONE
            playAgainLayout.visibility = View.VISIBLE
            playAgainLayout.refreshDisplay()
            setCurrentView(playAgainLayout)
            eventsManager.onRecommendationNotDisplayed(NoRecommendationCause.FULLSCREEN_DISABLED, recommendations)
        }
        this.displayMode = displayMode

        playerControllerView.onDisplayModeChanged(displayMode)
        countdownView.onDisplayModeChanged(displayMode)
        accessibilityLayout.setFullScreenEnabled(displayMode == DisplayMode.Fullscreen)
        recommendationLayout.onDisplayModeChanged(displayMode)
        playAgainLayout.onDisplayModeChanged(displayMode)
        errorLayout.onDisplayModeChanged(displayMode)
        tokenAlmostExpiredLayout.onDisplayModeChanged(displayMode)
        // Runs after the field is updated, so inline mode is true exactly when the new mode is not
        // Fullscreen, including when it is null.
        isInlineModePauserollLiveData.postValue(!isInFullscreenMode())
    }

    /**
     * The pauseroll flag follows the FULLSCREEN item: adding it posts true, removing it posts
     * false.
     */
    override fun addControllerItem(item: FtvPlayerControllerItem) {

        if (item == FtvPlayerControllerItem.FULLSCREEN) {
            isFullscreenIconDisplayedLiveData.postValue(true)
        }

        // The same item is added to every layout that shows controller buttons, so switching views
        // keeps the buttons consistent. The cast overlay is skipped when absent.
        playerControllerView.addControllerItem(item)
        errorLayout.addControllerItem(item)
        tokenAlmostExpiredLayout.addControllerItem(item)
        castOverlayView?.addControllerItem(item)
        playAgainLayout.addControllerItem(item)
        recommendationLayout.addControllerItem(item)
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.FULLSCREEN) {
            isFullscreenIconDisplayedLiveData.postValue(false)
        }

        // Mirrors addControllerItem so no layout keeps an item the others have dropped.
        playerControllerView.removeControllerItem(item)
        errorLayout.removeControllerItem(item)
        tokenAlmostExpiredLayout.removeControllerItem(item)
        playAgainLayout.removeControllerItem(item)
        recommendationLayout.removeControllerItem(item)
        castOverlayView?.removeControllerItem(item)
    }

    /**
     * Passes the video to the overlay when one is given, then shows it. Without an overlay the
     * cast to View yields null, so setCurrentView receives null and no view type is reported.
     */
    override fun onCastConnected(video: FtvMedia.FtvVideo?) {
        video?.let { castOverlayView?.setPlayerVideo(it) }
        setCurrentView(castOverlayView as? View)
    }

    override fun updateCastOverlay(deviceName: String, castingThisVideo: Boolean) {
        castOverlayView?.updateUI(deviceName, castingThisVideo)
    }

    /**
     * Builds a new launcher with the given click action and makes it the only child of the widgets
     * frame. Nothing happens when the player view or its frame is null.
     */
    override fun setLauncher(playerView: FtvPlayerFrameLayout?, onClickListener: View.OnClickListener) {
        val view = initLauncherView(context, onClickListener)
        playerView?.widgetsFrameLayout?.removeAllViews()
        playerView?.widgetsFrameLayout?.addView(view)
    }

    /**
     * Show initial controller and close setting screens.
     */
    protected open fun onSomeSettingsClosed() {
        // Returns to the controller and lets it place focus, so keyboard and accessibility focus
        // does not stay on the closed screen.
        setCurrentView(controllerView)
        controllerView.manageAutoFocus()
    }

    /**
     * The controller is told immediately. Adding or removing the loader is posted to the parent's
     * message queue, and nothing is queued when the parent is null.
     */
    private fun setLoaderVisibility(visibility: Int) {
        controllerView.onLoaderDisplayed(visibility == View.VISIBLE)

        parentView?.post {
            if (visibility == View.VISIBLE) {
                // The parent check avoids adding the loader a second time, which Android rejects
                // for a view that already has a parent.
                if (loaderView.parent == null) {
                    parentView?.addView(loaderView)
                }
            } else {
                parentView?.removeView(loaderView)
            }
        }
    }

    /**
     * Only the first countdown of a midroll swaps in the countdown view. Later calls just update
     * the remaining duration shown.
     */
    override fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int) {
        if (firstCountdown) {
            switchController(true)
        }
        countdownView.updateCountdown(duration)
    }

    /**
     * Swaps controllerView only when the currently shown view is the one being replaced. For
     * example, entering a countdown while settings is open leaves the controller in place, and
     * ending it while the launcher is shown changes nothing.
     */
    private fun switchController(countDown: Boolean) {
        if (countDown && currentView == playerControllerView) {
            controllerView = countdownView
            setCurrentView(controllerView)
        } else if (!countDown && currentView == countdownView) {
            controllerView = playerControllerView
            setCurrentView(controllerView)
        }
    }

    override fun setParent(parent: ViewGroup?) {
        // Turning off child clipping lets child views draw outside the parent's bounds. It is
        // applied before the parent implementation receives the parent.
        parent?.clipChildren = false
        super.setParent(parent)
    }

    /**
     * Consumes back presses only to close the accessibility, settings or eco-mode screens, each
     * checked as attached and visible. Any other case returns false so the caller can handle back
     * itself.
     */
    override fun onBackPressed(): Boolean {
        return when {
            accessibilityLayout.parent != null && accessibilityLayout.visibility == View.VISIBLE -> {
                setCurrentView(controllerView)
                true
            }
            settingsLayout.parent != null && settingsLayout.visibility == View.VISIBLE -> {
                setCurrentView(controllerView)
                true
            }
            ecoModeLayout.parent != null && ecoModeLayout.visibility == View.VISIBLE -> {
                setCurrentView(controllerView)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Disabling also restores the regular controller if the countdown is still shown.
     */
    override fun disable() {
        super.disable()
        switchController(false)
    }

    /**
     * While settings is open, a toggle closes it rather than running the inherited toggle.
     */
    override fun toggle() {
        when {

            // If settings is visible, go to controller view
            settingsLayout.parent != null && settingsLayout.visibility == View.VISIBLE -> {
                setCurrentView(controllerView)
            }

            // Otherwise perform the default action
            else -> {
                super.toggle()
            }
        }
    }

    override fun showClickthrough(show: Boolean) {
        playerControllerView.showClickThrough(show)
    }

    /**
     * Stores the tunnel listener, then decides whether to show the tunnel. A missing adapter hides
     * it. A count outside 1 to the adapter's maximum logs an error and hides it. A single item
     * logs a warning and hides it. With a maximum of 10, for example, 0 and 11 are errors, 1 is a
     * warning, and 2 to 10 are shown.
     */
    override fun setTunnelListener(ftvTunnelListener: FtvTunnelListener, currentVideo: FtvMedia.FtvVideo?) {
        this.tunnelListener = ftvTunnelListener
        val tunnelAdapter = ftvTunnelListener.adapter

        if (tunnelAdapter == null) {
            hideTunnelView()
        } else if (tunnelAdapter.itemCount !in 1..tunnelAdapter.getMaxNbItem()) {
            Log.e(LOG_TAG, "Unable to init tunnelView : the number of item isn't supported ${tunnelAdapter.itemCount}")
            hideTunnelView()
        } else if (tunnelAdapter.itemCount == 1) {
            Log.w(LOG_TAG, "Hiding tunnelView : the number of item isn't relevant ${tunnelAdapter.itemCount}")
            hideTunnelView()
        } else {

            //Once tunnelAdapter is initialized, if currentVideo is detected, set the correct selectedVideoPosition
            currentVideo?.let {
                val videoPosition = this.tunnelListener?.getVideoPosition(it)
                videoPosition?.let { newPosition ->
                    tunnelAdapter.selectedVideoPosition = newPosition
                }
            }
            playerControllerView.initTunnelView(tunnelAdapter)
        }
    }

    override fun setRecommendationListener(recommendationListener: FtvRecommendationListener) {
        this.recommendationListener = recommendationListener
    }

    /**
     * Builds the picture-in-picture actions in display order: optional backward, then exactly one
     * of play, pause or stop, then one sound action, then optional forward. For example, a
     * playing, pausable video with skip buttons and audio on gives BACKWARD, PAUSE, MUTE, FORWARD.
     * A paused video without skip buttons and audio off gives PLAY, AUDIO.
     */
    override fun buildPiPActionList(audioOn: Boolean): List<Pair<PiPActionType, Icon>> {
        val actions = mutableListOf<Pair<PiPActionType, Icon>>()
        // The same flag gates both backward and forward, so they always appear together.
        val displayBackForward = controllerView.canShowBackwardButton()
        val isPlaying = controllerView.isPlaying()

        if (displayBackForward) actions.add(PiPActionType.BACKWARD to Icon.createWithResource(context, R.drawable.ftv_player_ic_backward_with_time))

        when {
            isPlaying.not() -> actions.add(PiPActionType.PLAY to Icon.createWithResource(context, R.drawable.ftv_player_ic_play_small))
            controllerView.canPauseVideo() -> actions.add(PiPActionType.PAUSE to Icon.createWithResource(context, R.drawable.ftv_player_ic_pause_small))
            else -> actions.add(PiPActionType.STOP to Icon.createWithResource(context, R.drawable.ftv_player_ic_stop_small))
        }

        // With audio on the action offered is MUTE with the volume-off icon. With audio off it is
        // AUDIO with the volume-on icon.
        actions.add(
            (if (audioOn) PiPActionType.MUTE to R.drawable.ftv_player_ic_vol_off else PiPActionType.AUDIO to R.drawable.ftv_player_ic_vol_on)
                .run {
                    this.first to Icon.createWithResource(context, this.second)
                }
        )

        if (displayBackForward) actions.add(PiPActionType.FORWARD to Icon.createWithResource(context, R.drawable.ftv_player_ic_forward_with_time))

        return actions
    }

    override fun playPause() {
        controllerView.playPause()
    }

    private fun scrollTunnelViewToItem(itemPosition: Int) {
        playerControllerView.scrollTunnelViewToItem(itemPosition)
    }

    private fun hideTunnelView() {
        playerControllerView.disableTunnelView()
    }

    /**
     * Clears per-video state in the recommendation and accessibility screens. If the tunnel
     * contains the new video, its selection moves there: for example, from 2 to 5 notifies rows 2
     * and 5 and scrolls to 5. Negative or null positions leave the selection as it is.
     */
    override fun onNewVideoSet(video: FtvMedia.FtvVideo) {
        recommendationLayout.clear()
        videoEndReached = false
        accessibilityLayout.clear()
        //Reset selected position
        tunnelListener?.adapter?.let { adapter ->
            //If video is not found in tunnel list, do not select any video
            tunnelListener?.getVideoPosition(video)?.takeIf { it >= 0 }?.let { newPosition ->
                val oldPosition = adapter.selectedVideoPosition
                adapter.selectedVideoPosition = newPosition
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(newPosition)

                //Scroll to current select item
                scrollTunnelViewToItem(newPosition)
            }
        }
        castOverlayView?.setPlayerVideo(video)
    }

    override fun onSeekDiscontinuity() {
        playerControllerView.onSeekDiscontinuity()
    }

    /**
     * Only Settings and EcoMode change the view here. Every other button is ignored by this
     * method.
     */
    override fun processItemClick(button: FtvPlayerControllerButton) {
        if (button == FtvPlayerControllerButton.Settings) {
            setCurrentView(settingsLayout)
        }
        if (button == FtvPlayerControllerButton.EcoMode) {
            setCurrentView(ecoModeLayout)
        }
    }

    override fun onShowAccessibilityClick() {
        setCurrentView(accessibilityLayout)
    }

    /**
     * Fills the recommendation layout with the listener's current list and the current video's
     * image and title, shows it, and logs that recommendations were displayed. The image is also
     * given to the play-again layout, so a later switch out of fullscreen shows the same
     * background.
     */
    override fun onShowRecommendationScreen(currentVideoImageUrl: String?, currentProgramTitle: String?) {
        playAgainLayout.backgroundImageUrl = currentVideoImageUrl
        val recommendations = recommendationListener?.recommendations
        recommendationLayout.visibility = View.VISIBLE
        recommendationLayout.recommendations = recommendations
        recommendationLayout.currentVideoImageUrl = currentVideoImageUrl
        recommendationLayout.currentProgramTitle = currentProgramTitle
        recommendationLayout.refreshDisplay()
        setCurrentView(recommendationLayout)
        eventsManager.onRecommendationDisplayed(recommendations)
    }

    /**
     * Shows play-again but still stores the recommendation data, so onDisplayModeChanged can
     * switch to recommendations when fullscreen starts. A null list is logged as NO_DATA_RECEIVED.
     * Any non-null list, even an empty one, is logged as FULLSCREEN_DISABLED.
     */
    override fun onShowPlayAgainScreen(backgroundImageUrl: String?, currentProgramTitle: String?) {
        playAgainLayout.backgroundImageUrl = backgroundImageUrl
        playAgainLayout.refreshDisplay()
        playAgainLayout.visibility = View.VISIBLE
        val recommendations = recommendationListener?.recommendations
        recommendationLayout.recommendations = recommendations
        recommendationLayout.currentVideoImageUrl = backgroundImageUrl
        recommendationLayout.currentProgramTitle = currentProgramTitle
        setCurrentView(playAgainLayout)
        val cause = if (recommendations == null) NoRecommendationCause.NO_DATA_RECEIVED else NoRecommendationCause.FULLSCREEN_DISABLED
        eventsManager.onRecommendationNotDisplayed(cause, recommendations)
    }

    override fun onBufferingEnd() {
        setLoaderVisibility(View.GONE)
    }

    override fun onBufferingStart() {
        setLoaderVisibility(View.VISIBLE)
    }

    override fun onActivityResumed() {}

    override fun onPlayerNotVisible() {}

    override fun setMetadataListener(liveMetadataListener: LiveMetadataListener) {
        controllerView.liveMetadataListener = liveMetadataListener
    }

    /**
     * Returns a composable that rebuilds the audio player from this manager's LiveData. The state,
     * playing flag and position are observed, so new posted values recompose it.
     */
    @Composable
    override fun getPlayerAudioContent(modifier: Modifier,
                                       backgroundColor: Color?,
                                       bottomPadding: Dp,
                                       isVisible: Boolean,
                                       isCollapsed: Boolean,
                                       onLeavePlayer: () -> Unit,
                                       onStateChanged: (Boolean, Boolean) -> Unit): @Composable () -> Unit {

        // Observe update
        return {
            val playerState = currentPlayerState.observeAsState()
            val isMediaPlaying = isMediaPlaying.observeAsState()
            val position = currentPosition.observeAsState()

            // Visibility wins over collapse: a hidden player is HIDDEN even when isCollapsed is
            // true.
            val state = when {

                // Audio player hidden when not visible
                !isVisible -> PlayerAudioState.HIDDEN
                // When audio player is visible, check if player audio is in expanded/collapsed mode
                isCollapsed -> PlayerAudioState.COLLAPSED
                else -> PlayerAudioState.EXPANDED
            }

            val contentProgramTitle = remember { mutableStateOf("") }
            val contentTrackTitle = remember { mutableStateOf("") }
            val contentImageUrl = remember { mutableStateOf("") }
            val contentPublicationDate = remember { mutableStateOf("") }
            val isSeeking = remember { mutableStateOf(false) }
            // Computed only on first composition and remembered, so later positions reach it only
            // through the SeekProgressUpdate effect. Position 30 with duration 120 gives 0.25, and
            // a missing position gives 0.
            val seekProgress = remember {
                mutableFloatStateOf((position.value?.toFloat() ?: 0f) / duration)
            }

            // The title and date effects start only when a media has been stored. The title effect
            // restarts whenever the media's title or additional title changes, and the Unit key
            // runs the date effect once while it stays in the composition.
            ftvMedia?.let { media ->
                // Track media changes
                LaunchedEffect(media.title, media.additionalTitle, block = PlayerAudioContentTitles(contentProgramTitle, contentTrackTitle, contentImageUrl))

                // Keep the publication date up to date
                LaunchedEffect(Unit, block = PlayerAudioPublicationDate(contentPublicationDate))
            }

            // Update the titles when the player state changes
            LaunchedEffect(playerState.value, block = PlayerAudioContentRefresh(playerState, contentProgramTitle, contentTrackTitle, contentImageUrl))

            // Track player position
            LaunchedEffect(position.value, block = SeekProgressUpdate(isSeeking, position, seekProgress))

            // isLoading defaults to true until a player state is observed, and isPlaying defaults
            // to false. Duration is read from the field at composition time.
            PlayerAudio(
                modifier = modifier,
                defaultState = state,
                imageUrl = contentImageUrl.value,
                programTitle = contentProgramTitle.value,
                trackTitle = contentTrackTitle.value,
                publicationDate = contentPublicationDate.value,
                isLoading = playerState.value?.isLoading() ?: true,
                isPlaying = isMediaPlaying.value ?: false,
                progress = seekProgress.floatValue,
                currentPosition = position.value ?: 0,
                duration = duration,
                backgroundColor = backgroundColor,
                bottomPadding = bottomPadding,
                onFastForward = FastForwardClick(),
                onFastBackward = FastBackwardClick(),
                onPlayPause = PlayPauseClick(isMediaPlaying),
                onSeek = SeekChange(seekProgress, isSeeking),
                onSeekEnded = SeekEnd(isSeeking, seekProgress),
                onLeavePlayer = onLeavePlayer,
                onStateChanged = onStateChanged
            )
        }
    }

    /**
     * Posts the image URL, then sets Compose content that rebuilds the pauseroll from the
     * pauseroll LiveData fields, so later posts from onAdsPauserollStarted, preloadPauserollImage
     * or onTokenAlmostExpired update it.
     */
    override fun initPauserollView(
        adsPauserollView: ComposeView,
        imageUrl: String?,
        onPreloadError: () -> Unit,
        onPreloadSuccess: () -> Unit,
        onPauserollHidden: () -> Unit
    ) {
        pauserollImageUrlLiveData.postValue(imageUrl)

        adsPauserollView.setContent {
            val canDisplayPauseroll = canDisplayPauserollLiveData.observeAsState()
            val isFullscreenIconDisplayed = isFullscreenIconDisplayedLiveData.observeAsState()
            val pauserollImageUrl = pauserollImageUrlLiveData.observeAsState()
            val pauserollClickThroughUrl = pauserollClickThroughUrlLiveData.observeAsState()
            // Given an initial value, the observed state is never null, so the non-null assertion
            // below holds on first composition.
            val isInlineModePauseroll = isInlineModePauserollLiveData.observeAsState(!isInFullscreenMode())

            // isFullScreenOnly is true while no FULLSCREEN item is shown. The click-through is
            // offered only when the URL is non-empty, so it is false until onAdsPauserollStarted
            // provides one.
            Pauseroll(
                imageUrl = pauserollImageUrl.value,
                isInline = isInlineModePauseroll.value!!,
                isVisible = canDisplayPauseroll.value == true,
                isFullScreenOnly = !isFullscreenIconDisplayed.value!!,
                hasClickThroughAvailable = !pauserollClickThroughUrl.value.isNullOrEmpty(),
                onPlay = PauserollHidden(onPauserollHidden),
                onFullScreenClicked = FullscreenClick(),
                onClickedThrough = pauserollClickThrough(pauserollClickThroughUrl),
                onImageLoadingError = PauserollPreloadError(onPreloadError),
                onImageLoadingSuccess = onPreloadSuccess
            )
        }
    }

    /**
     * Lets the pauseroll show and sets its click-through URL. Both are posted, so the composable
     * sees them after the main thread processes the updates.
     */
    override fun onAdsPauserollStarted(clickThroughUrl: String) {
        // Set the logic to display the pauseroll : display pauseroll == true
        canDisplayPauserollLiveData.postValue(true)
        // Update the click-through URL of the pauseroll
        pauserollClickThroughUrlLiveData.postValue(clickThroughUrl)
    }

    override fun preloadPauserollImage(imageUrl: String?) {
        pauserollImageUrlLiveData.postValue(imageUrl)
    }

    /**
     * Set parent View Visibility
     */
    private fun setParentViewVisible(isVisible: Boolean) {
        // Does nothing when no parent has been set.
        parentView?.isVisible = isVisible
    }

    private fun isInFullscreenMode(): Boolean {
        return displayMode == DisplayMode.Fullscreen
    }

    internal fun onFullscreenClick() {
        // Requests the opposite of the current mode: inline or unset asks for fullscreen, and
        // fullscreen asks to leave it.
        listener?.onItemClick(FtvPlayerControllerButton.Fullscreen(!isInFullscreenMode()))
    }

    companion object {
        const val LOG_TAG = "UiManager"
    }
}
