/*
 * Builds and wires the player: the constructor creates retrievers, a scheduler and an
 * FtvPlayerManager, then routes that manager's callbacks to the UI manager, the ads UI manager,
 * the service manager, the DAI manager and the events manager. Public calls go the other way.
 * setPlayerView attaches a layout, setPlayerSession loads a media, the lifecycle methods move the
 * player between foreground and background, and the PiP and cast hooks adapt playback to those
 * modes. Most methods share the same state: the weakly held player view, the current session and
 * the nullable managers. They also share one IO coroutine scope. A video session is refused until
 * a player view has been set. After release() clears the context, any method that dereferences it
 * with !! throws.
 */
package fr.telrobex.player

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.text.Cue

import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.cast.InternalCastManager
import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.pip.PiPActionType
import fr.telrobex.player.core.pip.PiPManager
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.scheduler.ABTestRetrieverImpl
import fr.telrobex.player.core.scheduler.ContentRetrieverImpl
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.core.scheduler.EpgRequestState
import fr.telrobex.player.core.scheduler.GeoLocatorImpl
import fr.telrobex.player.core.scheduler.Scheduler
import fr.telrobex.player.core.scheduler.SchedulerImpl
import fr.telrobex.player.core.scheduler.TokenizerImpl
import fr.telrobex.player.core.scheduler.VideoPathValiderImpl
import fr.telrobex.player.core.scheduler.Workflow
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.InterruptionCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.exo.FtvExoPlayer
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.player.injection.FtvPlayerInjector
import fr.telrobex.player.injection.FtvPlayerInjectorImpl
import fr.telrobex.player.manager.BackwardForwardManager
import fr.telrobex.player.manager.DaiManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.manager.FtvPlayerManager
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.service.ServiceManager
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.ui.AdsUiManager
import fr.telrobex.player.ui.AudioComposeUi
import fr.telrobex.player.ui.ComposeUiManager
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.PauserollComposeUi
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.ui.utils.CaptionUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HeadsetBroadcastReceiver
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import fr.telrobex.player.webservice.service.abtest.ABTestWebService
import fr.telrobex.player.webservice.service.gateway.K7WebService
import fr.telrobex.player.webservice.service.geo.GeoWebService
import fr.telrobex.player.webservice.service.token.TokenizerWebService

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Primary constructor is internal so the injector can be supplied directly, while the public
 * secondary constructor always passes a new FtvPlayerInjectorImpl. The constructor parameters are
 * not properties: the init block copies context, moduleProvider and injector into the fields
 * declared below before building everything else.
 */
@Suppress("DEPRECATION")
open class FtvPlayerImpl internal constructor(
  context: Context,
  moduleProvider: FtvModuleProvider? = FtvPlayer.defaultModuleProvider,
  private val userPreferencesRepository: UserPreferencesRepository = FtvPlayer.defaultUserPreferencesRepository,
  injector: FtvPlayerInjector
) : FtvPlayer {

  /**
   * Assigned once in the init block from the same-named constructor parameter, which is why that
   * block writes this.injector explicitly; later used when setPlayerSession initialises trackers.
   */
  private lateinit var injector: FtvPlayerInjector
  private var moduleProvider: FtvModuleProvider? = null
  /**
   * Created in init() from the context with no attribute set. The same instance is handed to the
   * player manager, the UI managers and the trackers, so changes such as forceAutoStart or
   * useTextureView are visible to all of them.
   */
  override lateinit var attributes: FtvPlayerAttrs
  /**
   * A non-null value puts the player in tunnel mode. It enables previous and next video lookup and
   * the isTunnelVideoEnabled answer, and it selects the TUNNEL diffusion modes. It also holds back
   * the first-impression display event for media not started externally.
   */
  internal var tunnelListener: FtvTunnelListener? = null
  internal lateinit var eventsManager: EventsManager
  /**
   * Resolved through the player manager on every read, so it is null whenever no underlying player
   * exists; the cast callbacks toggle its isActive flag.
   */
  override val mediaSession: MediaSessionCompat?
    get() {
      val player = playerManager.player
      return player?.mediaSession
    }

  internal var serviceManager: ServiceManager? = null
  internal var playerSession: FtvPlayerSession? = null
  internal var pipManager: PiPManager? = null
  /**
   * Held weakly so the player does not keep the host layout alive; every use goes through get()
   * and has to tolerate a collected or cleared view.
   */
  internal var playerView: WeakReference<FtvPlayerFrameLayout>? = null
  internal var backwardForwardManager: BackwardForwardManager? = null
  /**
   * Observed by the audio compose content. The cast callbacks post false on connect and true on
   * disconnect, and postValue lets them do so from any thread.
   */
  private var canDisplayPlayerAudio = MutableLiveData(true)
  private lateinit var playerSurface: SurfaceRenderer
  private lateinit var headsetReceiver: HeadsetBroadcastReceiver
  internal var uiManager: UiManager? = null
  protected var audioComposeUi: AudioComposeUi? = null
  protected var pauserollComposeUi: PauserollComposeUi? = null
  private var adsUiManager: AdsUiManager? = null
  internal lateinit var playerManager: FtvPlayerManager
  private lateinit var cancellableCoroutineScope: CoroutineScope
  private var liveMetadataListener: LiveMetadataListener? = null
  internal var castManager: InternalCastManager? = null
  internal var daiManager: DaiManager? = null
  private var daiRetriever: DaiRetriever? = null
  /**
   * Remembered so that each ads UI manager, which initAdsUiManager recreates from scratch,
   * receives the same fullscreen button choice as the main UI; it starts as true.
   */
  private var fullscreenButtonAdded = true
  internal var backArrowClicked: (() -> Unit)? = null
  /**
   * Same role as fullscreenButtonAdded for the back arrow; set by add/removeControllerItem and
   * enableBackArrow.
   */
  internal var backArrowAdded = false

  /**
   * This is a property initializer placed above the init block, so it exists by the time init()
   * reaches initUiManager() and passes it to the UI manager. The listener reads the player's fields
   * on every call, so it always sees the current player view, session and DAI manager.
   */
  protected val uiManagerListener: UiManager.Listener = FtvPlayerUiManagerListener(this)

  /**
   * Non-null only between construction and release(). Several methods use context!!, so they throw
   * a NullPointerException once release() has run.
   */
  override var context: Context? = null

  /**
   * Public entry point; delegates to the internal constructor with a fresh FtvPlayerInjectorImpl.
   */
  constructor(
    context: Context,
    moduleProvider: FtvModuleProvider? = FtvPlayer.defaultModuleProvider,
    userPreferencesRepository: UserPreferencesRepository = FtvPlayer.defaultUserPreferencesRepository
  ) : this(context, moduleProvider, userPreferencesRepository, FtvPlayerInjectorImpl())

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so uiManagerListener
   * and the other initialised fields already exist here. The three fields must be assigned before
   * init() runs because it reads all of them.
   */
  init {
    this.context = context
    this.moduleProvider = moduleProvider
    this.injector = injector
    init()
  }

  /**
   * Construction order matters. playerManager has to exist before setUseTextureView hands it the
   * surface, and headsetReceiver before register(). Cast setup runs before initUiManager, so the
   * UI manager is built last with the attributes already in place.
   */
  private fun init() {
    val appContext = context!!.applicationContext
    attributes = FtvPlayerAttrs(context!!, null)
    eventsManager = injector.getEventsManager(appContext)
    playerSurface = SurfaceRenderer()

    // Init start launch coroutine
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    // Shared by the scheduler, the player manager, the DAI manager and the trackers.
    // goToBackground cancels only its children, so the scope itself stays usable after the app
    // returns.
    cancellableCoroutineScope =
      CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)
    val abTestRetriever = ABTestRetrieverImpl(ABTestWebService.getService(appContext), appContext)
    val geoLocator = GeoLocatorImpl(GeoWebService.getService(appContext), appContext)
    val contentRetriever = ContentRetrieverImpl(
      appContext,
      k7WebService = K7WebService.getService(appContext)
    )
    val tokenizer = TokenizerImpl(TokenizerWebService.getService(appContext), appContext)
    val videoPathValider = VideoPathValiderImpl(appContext)
    // Null when no ads module is provided; onFirstImpression then never builds a DAI manager
    // because it needs this retriever.
    daiRetriever = moduleProvider?.adsModule?.createDaiRetriever(appContext)
    // One instance is shared: passed to the scheduler here and assigned to the player manager
    // after it is constructed.
    val epgRequestState = EpgRequestState()
    val scheduler: Scheduler = SchedulerImpl(
      abTestRetriever,
      geoLocator,
      contentRetriever,
      tokenizer,
      videoPathValider,
      daiRetriever = daiRetriever,
      eventsManager = eventsManager,
      coroutineScope = cancellableCoroutineScope,
      epgRequestState = epgRequestState
    )

    // PlayerManager init
    val playerManagerListener = object : FtvPlayerManager.Listener {
      override fun getPlayerFrameLayout(): FrameLayout? = playerView?.get()?.playerFrameLayout
      override fun isTunnelVideoEnabled() = tunnelListener != null
      // Errors stop DAI polling with true, reach the UI, and refresh the PiP custom actions when a
      // context is still available.
      override fun onError(exception: FtvPlayerException, media: FtvMedia?) {
        daiManager?.stopPolling(true)
        uiManager?.onError(exception, media)
        if (context != null) pipManager?.updatePIPCustomActions(context = context!!)
      }
      override fun onMediaStopped(cause: StopCause) {
        daiManager?.stopPolling(true)
        // Auto-next runs before the UI hears about the stop. When a next video is found,
        // setPlayerSession has already replaced playerSession, so the UI receives the new session
        // together with the MediaEndReached cause.
        if (StopCause.MediaEndReached == cause && uiManager?.isAutoPlayNextVideo() == true) {
          playNextVideo(playOrigin = PlayOrigin.AUTO_NEXT)
        }
        uiManager?.onMediaStopped(cause, playerSession)
        if (StopCause.MediaEndReached == cause) serviceManager?.onMediaEndReached()
      }
      override fun onMediaStarted(media: FtvMedia, player: FtvExoPlayer) {
        // Rebuilt for each started media because the new manager captures that media's duration at
        // creation.
        backwardForwardManager = initBackwardForwardManager(media.duration)
        // The events manager is only told about the start when the wrapper exposes an ExoPlayer
        // instance.
        player.exoPlayer?.let { eventsManager.onMediaStarted(it, bandwidthMeter = player.bandwidthMeter) }
        uiManager?.onMediaStarted(media)
        serviceManager?.onMediaStarted()
      }
      override fun onBufferingStart() { uiManager?.onBufferingStart() }
      override fun onBufferingEnd() { uiManager?.onBufferingEnd() }
      override fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int) { uiManager?.displayMidrollCountdown(firstCountdown, duration) }
      override fun onCountdownUpdated(remaining: Int) { adsUiManager?.onCountdownUpdated(remaining) }
      override fun displayAdsUiManager() { this@FtvPlayerImpl.displayAdsUiManager() }
      override fun displayUiManager(midrollFinished: Boolean) { this@FtvPlayerImpl.displayUiManager(midrollFinished = midrollFinished) }
      override fun onMediaPaused(cause: PauseCause) {
        uiManager?.onMediaPaused(cause)
        if (context != null) pipManager?.updatePIPCustomActions(context = context!!)
        serviceManager?.onMediaPaused()
      }
      override fun onMediaPlaying() {
        uiManager?.onMediaPlaying()
        serviceManager?.onMediaPlaying()
      }
      override fun onAdsFirstImpression(adsType: AdsType, estimatedAdsDuration: Int?) { adsUiManager?.onFirstImpression(adsType, currentMedia as FtvMedia.FtvVideo, estimatedAdsDuration) }
      override fun displayClickThrough(visible: Boolean) { adsUiManager?.displayClickThrough(visible = visible) }
      override fun onAdsMediaPlaying() { adsUiManager?.onMediaPlaying() }
      override fun onAdsMediaPaused() { adsUiManager?.onMediaPaused() }
      override fun onAdsMediaStop() { adsUiManager?.onMediaStop() }
      override fun onAdsBufferingStart() { adsUiManager?.onBufferingStart() }
      override fun onAdsBufferingEnd() { adsUiManager?.onBufferingEnd() }
      override fun onAdsReleased() { this@FtvPlayerImpl.releaseAdsUiManager() }
      override fun onFirstImpression(ftvVideo: FtvMedia.FtvVideo) {
        uiManager?.onFirstImpression(ftvVideo)
        // A DAI manager is created only when the info's video workflow equals WORKFLOW_DAI's
        // value. It also needs a UI manager, a DAI retriever and an ads module to all be present.
        if (currentMedia?.getInfoOeuvre<InfoOeuvre>()
            .let { it as? InfoOeuvreVideo }?.video?.workflow == Workflow.WORKFLOW_DAI.value) {
          uiManager?.let { ui ->
            daiRetriever?.let { retriever ->
              daiManager = moduleProvider?.adsModule
                ?.createDaiManager(
                  context = appContext,
                  uiManager = ui,
                  daiRetriever = retriever,
                  coroutineContext = cancellableCoroutineScope.coroutineContext,
                  eventsManager = eventsManager
                )
            }
          }
        }
        // Polling starts on whatever DAI manager exists, with the tracking URL of the current
        // media when it is a video and null otherwise.
        daiManager?.startPolling((currentMedia as? FtvMedia.FtvVideo)?.trackingUrl)

        // Send the first impression with the current display mode
        playerView?.get()?.also { playerView ->
          playerView.displayMode?.also { newMode ->
            this@FtvPlayerImpl.playerView?.get()?.also { it.fullScreenCauseBy?.also { cause ->
                // When the tunnel is enabled, the first impression is only sent when the user chose to play the video
                if (tunnelListener != null
                  && (playerSession?.media as FtvMedia.FtvVideo?)?.playOrigin != PlayOrigin.EXTERNAL) {
                  return
                }

                // The third argument is true here and false in onDisplayModeChanged, separating
                // the first-impression report from later mode changes. For example, with a tunnel
                // listener set and origin AUTO_NEXT nothing is sent; with origin EXTERNAL the
                // event goes out.
                eventsManager.onDisplayModeChanged(displayMode = newMode,
                  fullScreenCauseBy = cause,
                  true
                )
              }
            }
          }
        }
      }
      override fun onStateChanged(ftvPlayerState: FtvPlayerState) { this@FtvPlayerImpl.onStateChanged(ftvPlayerState) }
      override fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?) { uiManager?.onTimeshiftNewPrograms(segmentList, liveBroadcastTime) }
      override fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) { uiManager?.onTimeshiftStateChanged(timeshiftState) }
      override fun onTimeshiftProgramChanged(currentBroadcastTime: BroadcastTime?) { uiManager?.onTimeshiftProgramChanged(currentBroadcastTime) }
      override fun onHighlightUpdated(highlightList: HighlightList?) { uiManager?.onHighlightUpdated(highlightList) }
      override fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?) { uiManager?.onSpriteSheetUpdated(spriteSheet) }
      // Only prepared when the current player view has an ads pauseroll view. The load and hide
      // callbacks are action objects bound to this player.
      override fun onAdsPauserollListReceived(firstImageUrl: String?) {
        playerView?.get()?.adsPauseroll?.let {
          pauserollComposeUi?.initPauserollView(
            adsPauserollView = it,
            imageUrl = firstImageUrl,
            onPreloadError = PauserollImageLoadingErrorAction(this@FtvPlayerImpl),
            onPreloadSuccess = PauserollImageLoadingSuccessAction(this@FtvPlayerImpl),
            onPauserollHidden = PauserollHiddenAction(this@FtvPlayerImpl),
          )
        }
      }
      override fun onPauserollConsumed(clickThroughUrl: String) { pauserollComposeUi?.onAdsPauserollStarted(clickThroughUrl) }
      override fun preloadPauserollImage(imageUrl: String?) { pauserollComposeUi?.preloadPauserollImage(imageUrl) }
      override fun onPositionUpdated(position: Int, bufferPercent: Int?) { this@FtvPlayerImpl.onPositionUpdated(position = position, bufferPercent = bufferPercent) }
      override fun onCuesUpdated(cues: List<Cue>?) { playerView?.get()?.subtitleView?.setCues(cues) }
      override fun onSeekDiscontinuity() { uiManager?.onSeekDiscontinuity() }
      // Null track lists or tracks are dropped here, so the UI is only notified about real values.
      override fun onSubtitleDetected(tracks: ArrayList<TrackFormat>?) { tracks?.let { uiManager?.onSubtitleDetected(it) } }
      override fun onSubtitleSelected(track: TrackFormat?) { track?.let { uiManager?.onSubtitleSelected(it) } }
      override fun onAudioDetected(tracks: ArrayList<TrackFormat>?) { tracks?.let { uiManager?.onAudioDetected(it) } }
      override fun onAudioSelected(track: TrackFormat?) { track?.let { uiManager?.onAudioSelected(it) } }
      override fun onVideoTracksDetected(tracks: ArrayList<TrackFormat>?) { tracks?.let { uiManager?.onVideoTracksDetected(it) } }
      // One size change fans out to three places: the view (for the aspect ratio) and both the UI
      // and the events manager (for the height).
      override fun onVideoSizeChanged(width: Int, height: Int, pixelWidthAspectRatio: Float) {
        playerView?.get()?.onVideoSizeChanged(width,height,pixelWidthAspectRatio)
        uiManager?.onVideoHeightChanged(height)
        eventsManager.onVideoHeightChanged(height)
      }
      override fun isInPictureInPictureMode(): Boolean = pipManager?.inPictureInPictureMode ?: false
      override fun onTokenAlmostExpired() {
        audioComposeUi?.onTokenAlmostExpired()
        uiManager?.onTokenAlmostExpired()
      }
      override fun onAdsStopped() {
        daiManager?.stopPolling(true)
      }
      override fun initAdsUiManager() { this@FtvPlayerImpl.initAdsUiManager() }
      // Clicks raised by the player manager go through the same UI listener as clicks on the
      // controller, so both paths behave alike.
      override fun onItemClick(button: FtvPlayerControllerButton) { uiManagerListener.onItemClick(button) }
    }
    // Null when no offline module or provider exists; the player manager then receives no cache.
    val cache = moduleProvider?.offlineModule?.getOfflineProvider(context!!)?.cache
    playerManager = FtvPlayerManager(
      appContext,
      attributes,
      playerManagerListener,
      scheduler,
      contentRetriever,
      cancellableCoroutineScope,
      cache,
      eventsManager = eventsManager,
      userPreferencesRepository = userPreferencesRepository,
      adsModule = moduleProvider?.adsModule
    )
    // Set after construction so the player manager and the scheduler read and write the same EPG
    // request state.
    playerManager.epgRequestState = epgRequestState

    // Init headset receiver
    headsetReceiver = HeadsetBroadcastReceiver(appContext, object : HeadsetBroadcastReceiver.Listener {
        override fun onUnplugged() {
          playerManager.onInterruption(InterruptionCause.HeadsetUnplugged)
        }
      })

    // Init TextureView or SurfaceView
    setUseTextureView(attributes.useTextureView)
    // Starts the headset receiver and position updates. No player view exists yet, so its
    // display-mode step does nothing at this point.
    register()

    // Init Cast manager and UI manager
    initCastManager()
    initUiManager()
  }

  /**
   * Returns false without side effects when PiP was never enabled or an ad is playing. Otherwise
   * it hides the DAI click-through, logs the start, zooms the view out and returns whatever the
   * PiP manager reports.
   */
  override fun startPiPMode(origin: PiPStartOrigin): Boolean {
    // PiP must have been enabled first
    if (pipManager == null) {
      Log.e(FtvPlayer.LOG_TAG, "You need to enable the feature first. Please call FtvPlayer.enablePip(...)")
      return false
    }
    if (this.playerManager.playingAds) {
      Log.i(FtvPlayer.LOG_TAG, "Can't start PiP during an ad")
      return false
    }

    if (daiManager != null) {
      uiManager?.showClickthrough(false)
    }
    eventsManager.onPiPStarted(origin = origin)
    playerView?.get()?.setZoomOut(true)
    return pipManager!!.activatePIPMode()
  }

  /**
   * The UI receives the raw position, and only when the media duration is known. For timeshiftable
   * media, the DAI, PiP and service managers receive the cumulative position. For example, a raw
   * 120 becomes whatever convertToCumulativePosition returns, and stays 120 if that returns null.
   */
  private fun onPositionUpdated(position: Int, bufferPercent: Int?) {
    var position = position
    playerSession?.media?.internalMedia?.duration?.let { duration ->
      uiManager?.onPositionUpdated(position, duration, bufferPercent)
    }
    playerSession?.media?.let {
      if (it.isTimeshiftable) {
        playerManager.convertToCumulativePosition(position)?.let { cumulativePosition -> position = cumulativePosition }
      }
    }
    // The DAI click-through is considered only outside picture-in-picture, matching startPiPMode
    // hiding it.
    if (pipManager?.inPictureInPictureMode != true) daiManager?.maybeShowClickThrough(position)
    pipManager?.onPositionUpdated(position)
    serviceManager?.onPositionUpdated()
  }

  /**
   * Returns a composable that re-observes canDisplayPlayerAudio each time it composes. The audio
   * player shows only when the caller asks for it and the flag is true; a null state counts as
   * hidden. Nothing renders when no audio compose UI exists.
   */
  @Composable
  override fun getPlayerAudioContent(
    modifier: Modifier, backgroundColor: Color?,
    bottomPadding: Dp, isVisible: Boolean, isCollapsed: Boolean,
    onLeavePlayer: () -> Unit, onStateChanged: (isFullScreen: Boolean, isCollapsed: Boolean) -> Unit
  ): @Composable () -> Unit {
    return {
      val canDisplayPlayerAudioState by canDisplayPlayerAudio.observeAsState()
      audioComposeUi?.getPlayerAudioContent(
        modifier = modifier,
        backgroundColor = backgroundColor,
        bottomPadding = bottomPadding,
        isVisible = isVisible && canDisplayPlayerAudioState == true,
        isCollapsed = isCollapsed,
        onLeavePlayer = PlayerLeaveAction(this@FtvPlayerImpl, onLeavePlayer),
        onStateChanged = onStateChanged
      )?.invoke()
    }
  }

  /**
   * The previous view is fully detached first: its player reference is cleared, its renderer
   * removed and its subtitles hidden, and both UI managers are disabled. Passing null stops there,
   * leaving the player with no view.
   */
  override fun setPlayerView(playerView: FtvPlayerFrameLayout?) {
    // Unset previous playerView
    this.playerView?.get()?.player = null
    this.playerView?.get()?.ratioFrameLayout?.removeAllViews()
    this.playerView?.get()?.subtitleView?.visibility = View.GONE
    this.playerView = null
    uiManager?.disable()
    adsUiManager?.disable()

    // Set the new playerView
    if (playerView == null) return
    // The attachment work is posted to the view's message queue, so it runs later. Each step
    // re-reads the weak reference because the view may be gone by then.
    this.playerView = WeakReference(playerView)
    this.playerView?.get()?.ratioFrameLayout?.post {
      this.playerView?.get()?.player = this
      uiManager?.setParent(playerView.widgetsFrameLayout as ViewGroup)
      adsUiManager?.setParent(playerView.adsWidgetsFrameLayout as ViewGroup)
      // Cleared before adding, so the ratio layout holds only the shared renderer view.
      this.playerView?.get()?.ratioFrameLayout?.removeAllViews()
      playerSurface.getRendererView()?.let { rendererView ->
        this.playerView?.get()?.ratioFrameLayout?.addView(rendererView)
      }
      uiManager?.onDisplayModeChanged(this.playerView?.get()?.displayMode)
      // During an ad the ads UI is shown and ad rendering is moved to the new layout; otherwise
      // the main UI is enabled.
      if (playerManager.playingAds) {
        displayAdsUiManager()
        playerManager.switchAdsDisplayView(playerView.playerFrameLayout)
      } else {
        displayUiManager()
      }
      this.playerView?.get()?.subtitleView?.let { subtitleView ->
        CaptionUtils.configureSubtitleView(context!!.applicationContext, subtitleView)
      }
    }
  }

  /**
   * When clicked, the launcher moves the player into this view, forces autostart and calls the
   * client's listener. It then re-arms the launcher on the previously active view, if that view
   * had one, so the user can switch back.
   */
  override fun setLauncher(playerView: FtvPlayerFrameLayout, onLauncherClick: View.OnClickListener) {
    playerView.onLauncherClick = onLauncherClick
    uiManager?.setLauncher(playerView) { _ ->
      val oldPlayerView = this.playerView?.get()
      this.setPlayerView(playerView)
      this.attributes.forceAutoStart = true
      onLauncherClick.onClick(playerView)
      oldPlayerView?.onLauncherClick?.also {
        this.setLauncher(oldPlayerView, it)
      }
    }
  }

  /**
   * Exactly one of the two renderer views is kept and the other is nulled before the surface is
   * handed to the player manager. A call after release() throws on the TextureView branch because
   * of context!!.
   */
  override fun setUseTextureView(useTextureView: Boolean) {
    this.attributes.useTextureView = useTextureView
    if (attributes.useTextureView) {
      playerSurface.textureView = TextureView(context!!)
      playerSurface.surfaceView = null
    } else {
      playerSurface.surfaceView = SurfaceView(context)
      playerSurface.textureView = null
    }
    playerManager.setSurface(playerSurface)
  }

  override fun setListener(listener: FtvPlayerListener) {
    eventsManager.setListener(listener)
  }

  /**
   * A null listener only clears the stored field; the UI manager is told only about non-null
   * listeners.
   */
  override fun setLiveMetadataListener(listener: LiveMetadataListener?) {
    if (listener != null) uiManager?.setMetadataListener(listener)
    liveMetadataListener = listener
  }

  override fun playingAds(): Boolean {
    return playerManager.playingAds
  }

  /**
   * Resets forceAutoStart, so only a launcher click turns it on for the next media, then resets
   * the player manager and stops DAI polling.
   */
  private fun reinit() {
    attributes.forceAutoStart = false
    playerManager.reinit()
    daiManager?.stopPolling(true)
  }

  /**
   * Clears the context and listeners first, then frees the surface, receivers, player, both UI
   * managers and trackers. Any later call that dereferences context with !! throws.
   */
  override fun release() {
    context = null
    tunnelListener = null
    liveMetadataListener = null
    serviceManager = null
    playerSurface.release()
    unregister()
    playerManager.release()
    releaseUiManager()
    releaseAdsUiManager()
    eventsManager.release()
    castManager?.playerListener = null
  }

  override fun setOnCrashLoggerListener(onCrashLoggerListener: CrashLoggerTracker.Listener?) =
    eventsManager.setOnCrashLoggerListener(onCrashLoggerListener)

  internal fun initServiceManager(serviceManager: ServiceManager) {
    this.serviceManager = serviceManager
  }

  /**
   * False when the player manager has no player yet.
   */
  internal fun isPlaying(): Boolean {
    return playerManager.player?.isPlaying() ?: false
  }

  /**
   * The UI manager and both compose UIs come from a single pair returned by the UI module. The
   * listener and attributes are then applied, and the display mode is pushed when a player view is
   * already attached.
   */
  open fun initUiManager() {
    uiManager?.release()
    instantiateUiManager()?.let {
      uiManager = it.first
      audioComposeUi = it.second.audioComposeUi
      pauserollComposeUi = it.second.pauserollComposeUi
    }
    uiManager?.setUiListener(uiManagerListener)
    uiManager?.init(attributes)

    playerView?.also { uiManager?.onDisplayModeChanged(it.get()?.displayMode) }
  }

  open fun initCastManager() {
    // Only a cast manager that is an InternalCastManager is kept; any other type leaves this null
    // and disables every cast path.
    castManager = moduleProvider?.castModule?.castManager?.let { it as? InternalCastManager }
    castManager?.playerListener = object : InternalCastManager.PlayerListener {

      // Gives the cast manager the current media only when its internal media has a live value and
      // it is not audio.
      override fun getFtvVideo(): FtvMedia.FtvVideo? {
        return playerSession?.media
          ?.takeIf { it.internalMedia?.live != null && it !is FtvMedia.FtvAudio }
          ?.let { it as FtvMedia.FtvVideo }
      }

      override fun getPlaybackPosition(): Int? {
        // A position is reported only while PLAYING; any other state yields null.
        return if (playerManager.state == FtvPlayerState.PLAYING) playerManager.getCurrentPosition() else null
      }

      override fun isAutoStart(): Boolean = attributes.autoStart

      // Order on connect: hide the audio player, deactivate the media session, stop local playback
      // through reinit(), then update the UI and tracking. Full screen is left unless the view is
      // fullscreen-only.
      override fun onCastConnected() {
        canDisplayPlayerAudio.postValue(false)
        // Deactivate the media session.
        mediaSession?.isActive = false
        // Stop any local playback as we're going to use the cast receiver to play videos.
        reinit()
        uiManager?.onCastConnected(playerSession?.media as? FtvMedia.FtvVideo)
        updateEstatCastingStatus(true)
        if (playerView?.get()?.isFullscreen == true
            && playerView?.get()?.fullScreenCauseBy != FullScreenCauseBy.FULLSCREEN_ONLY) {
          playerView?.get()?.setFullScreen(false, FullScreenCauseBy.CAST)
        }
        eventsManager.onCastConnected()
      }

      // With a session present, it is rebuilt from the video the cast returns, which carries over
      // the old ads config, or from the old media, and reloaded with origin EXTERNAL. Without a
      // session, only the flag and the casting status change.
      override fun onCastDisconnected(video: FtvMedia.FtvVideo?) {
        canDisplayPlayerAudio.postValue(true)
        playerSession?.also { oldPlayerSession ->
          setPlayerSession(
            playerSession = FtvPlayerSession(
              media = if (video != null) video.apply { adsConfig = oldPlayerSession.media.adsConfig } else oldPlayerSession.media,
              consent = oldPlayerSession.consent,
              loginRequired = oldPlayerSession.loginRequired
            )
          )
          if (playerManager.isParentActivityResumed()) {
            // We disconnected from the cast coming back from the notification, then we activate the media session
            mediaSession?.isActive = true
          } else {
            // We disconnected from the cast outside the app, we need to go in background while the symbol cast is activated.
            onPause()
            onStop()
          }
        }
        updateEstatCastingStatus(false)
      }

      override fun updateOverlay(deviceName: String, castingThisVideo: Boolean) {
        uiManager?.updateCastOverlay(deviceName, castingThisVideo)
      }

      // Falls back to a pair of nulls once the context has been released.
      override fun getUserPrefTracks(): Pair<TrackFormat?, TrackFormat?> {
        return context?.let { cntxt ->  userPreferencesRepository.getTracks(cntxt)  } ?: (null to null)
      }

    }
  }

  private fun releaseUiManager() {
    uiManager?.release()
    uiManager = null
  }

  /**
   * The tunnel index comes from the listener, and the previous entry is requested at index minus
   * one; position 3 asks for session 2. An IndexOutOfBoundsException from the listener is logged
   * and mapped to null.
   */
  open fun getPreviousVideo(): FtvPlayerSession? {
    return try {
      if (currentMedia is FtvMedia.FtvVideo && tunnelListener != null) {
        tunnelListener!!.getVideoPosition(currentMedia as FtvMedia.FtvVideo)?.let {
          tunnelListener!!.getPlayerSession(it - 1)
        }
      } else null
    } catch (e: IndexOutOfBoundsException) {
      Log.e(FtvPlayer.LOG_TAG, "IndexOutOfBoundsException when trying to get previous video", e)
      null
    }
  }

  /**
   * Computes the full lookup on every call.
   */
  fun hasPreviousVideo(): Boolean = getPreviousVideo() != null

  /**
   * Mirror of getPreviousVideo at index plus one, with the same null and exception handling.
   */
  open fun getNextVideo(): FtvPlayerSession? {
    return try {
      if (currentMedia is FtvMedia.FtvVideo && tunnelListener != null) {
        tunnelListener?.getVideoPosition(currentMedia as FtvMedia.FtvVideo)?.let {
          tunnelListener?.getPlayerSession(it + 1)
        }
      } else {
        null
      }
    } catch (e: IndexOutOfBoundsException) {
      Log.e(FtvPlayer.LOG_TAG, "IndexOutOfBoundsException when trying to get next video", e)
      null
    }

  }

  open fun hasNextVideo(): Boolean = getNextVideo() != null

  private fun seekTo(timeInSeconds: Int) {
    playerManager.seekTo(timeInSeconds)
  }

  /**
   * The return inside also leaves this method with the pair; null results when no UI module exists
   * or it creates nothing.
   */
  private fun instantiateUiManager(): Pair<UiManager, ComposeUiManager>? {
    moduleProvider?.uiModule?.run {
      createUiManager(
        context = context!!,
        eventsManager = eventsManager,
        offlineProvider = moduleProvider?.offlineModule?.getOfflineProvider(context = context!!)
      )?.also {
        return it
      }
    }
    return null
  }

  private fun instantiateAdsUiManager(): AdsUiManager? {
    moduleProvider?.uiModule?.run {
      createAdsUiManager(
        context = context!!,
        eventsManager = eventsManager
      )?.also {
        return it
      }
    }
    return null
  }

  /**
   * The UI gets the first chance to consume Back. Otherwise full screen is left unless it is
   * fullscreen-only. false tells the host to handle Back itself.
   */
  override fun onBackPressed(): Boolean {
    return when {
      uiManager?.onBackPressed() == true -> true
      playerView?.get()?.isFullscreen == true && playerView?.get()
        ?.fullScreenCauseBy != FullScreenCauseBy.FULLSCREEN_ONLY -> {
        playerView?.get()?.setFullScreen(false, FullScreenCauseBy.BACK)
        true
      }
      else -> false
    }
  }

  /**
   * Applied to both UI managers and remembered, so an ads UI manager created later starts with the
   * same buttons.
   */
  override fun removeControllerItem(item: FtvPlayerControllerItem) {
    uiManager?.removeControllerItem(item)
    adsUiManager?.removeControllerItem(item)
    if (item == FtvPlayerControllerItem.FULLSCREEN) this.fullscreenButtonAdded = false
    if (item == FtvPlayerControllerItem.BACK_ARROW) this.backArrowAdded = false
  }

  override fun addControllerItem(item: FtvPlayerControllerItem) {
    uiManager?.addControllerItem(item)
    adsUiManager?.addControllerItem(item)
    if (item == FtvPlayerControllerItem.FULLSCREEN) this.fullscreenButtonAdded = true
    if (item == FtvPlayerControllerItem.BACK_ARROW) this.backArrowAdded = true
  }

  /**
   * A new ads UI manager is built each time and attached to the current view, but left disabled
   * until displayAdsUiManager enables it.
   */
  private fun initAdsUiManager() {
    releaseAdsUiManager()
    adsUiManager = instantiateAdsUiManager()
    adsUiManager?.setUiListener(uiManagerListener)
    adsUiManager?.also {
      it.init(attributes)
      playerView?.get()?.also { playerView -> it.setParent(playerView.adsWidgetsFrameLayout as ViewGroup) }
      it.disable()
    }

    // Propagate fullscreen and back-arrow buttons such as defined by the user
    if (backArrowAdded) {
      adsUiManager?.addControllerItem(FtvPlayerControllerItem.BACK_ARROW)
    }
    if (fullscreenButtonAdded) {
      adsUiManager?.addControllerItem(FtvPlayerControllerItem.FULLSCREEN)
    } else {
      adsUiManager?.removeControllerItem(FtvPlayerControllerItem.FULLSCREEN)
    }
  }

  private fun releaseAdsUiManager() {
    adsUiManager?.release()
    adsUiManager = null
  }

  /**
   * One resume is skipped, and the flag cleared, when the PiP manager asked for it; otherwise DAI
   * polling, tracking and foreground state resume.
   */
  override fun onResume() {
    if (pipManager?.ignoreNextOnResume == true) {
      pipManager?.ignoreNextOnResume = false
      return
    }
    daiManager?.resumePolling()
    eventsManager.onResume()
    resumeFromBackground()
    playerView?.get()?.onResume()
  }

  override fun onPause() {
    // Nothing is done while in picture in picture mode.
    // Before Nougat the player goes to background as soon as the activity is paused,
    // from Nougat on this is done in onStop
    if (pipManager?.inPictureInPictureMode == true) return
    if (!DeviceUtil.hasNougat()) goToBackground()
    playerManager.onActivityPaused()
  }

  /**
   * Closing the app while in PiP reports the PiP watch time in milliseconds. The skip-resume flag
   * is always cleared here.
   */
  override fun onStop() {
    if (pipManager?.inPictureInPictureMode == true) {
      eventsManager.onPiPCloseApp(pipManager!!.watchTime.valueInMs)
    }
    // From Nougat on, the player goes to background when the activity is stopped
    if (DeviceUtil.hasNougat()) goToBackground()
    pipManager?.ignoreNextOnResume = false
  }

  /**
   * External callers always load media with origin EXTERNAL; the internal overload lets next,
   * previous and cast flows pass other origins.
   */
  override fun setPlayerSession(playerSession: FtvPlayerSession) = setPlayerSession(playerSession, PlayOrigin.EXTERNAL)

  /**
   * @param playerSession the Session for the media.
   */
  internal fun setPlayerSession(playerSession: FtvPlayerSession, playOrigin: PlayOrigin) {
    // Videos need a view to render into, so they are refused with an error log until setPlayerView
    // has run; other media types go through.
    if (playerSession.media is FtvMedia.FtvVideo && this.playerView == null) {
      Log.e(
        FtvPlayer.LOG_TAG,
        "mPlayerView is null, please call setPlayerView(FtvPlayerFrameLayout?) before setting a video"
      )
      return
    }

    // Origin, tunnel index and diffusion mode are written onto the media before the session
    // becomes current.
    fillMediaData(playerSession, playOrigin)
    this.playerSession = playerSession

    // With a cast connected, a new video is handed to the cast and local playback is not prepared.
    // A non-video media instead stops the cast and plays locally.
    if (playerSession.media is FtvMedia.FtvVideo) {
      castManager?.onVideoSet(playerSession.media)
      if (castManager != null && castManager!!.isCastConnected()) {
        uiManager?.onCastConnected(playerSession.media)
        return
      } else {
        Log.e(FtvPlayer.LOG_TAG, "${playerSession.consent.freeWheelConsent} / ${playerSession.consent.youboraConsent} / ${playerSession.consent.estatConsent} / ${playerSession.consent.pianoConsent}")
      }
    } else if (castManager != null && castManager!!.isCastConnected()) {
      castManager?.stopCast()
    }

    // Local order for a new media: reset, notify service and events, start trackers with the
    // shared scope, prelaunch, and finally inform the UI for videos.
    reinit()
    serviceManager?.onNewMediaSet()

    eventsManager.also {
      it.onNewMediaSet(media = playerSession.media)
      it.initTrackers(
        injector = injector,
        context = context!!,
        playerSession = playerSession,
        attributes,
        cancellableCoroutineScope
      )
    }
    playerManager.prelaunch(playerSession)

    if (playerSession.media is FtvMedia.FtvVideo) {
      uiManager?.onNewVideoSet(playerSession.media)
    }
  }

  /**
   * The cast to AbstractFtvMedia fails for media that is not one. RECOMMENDATION wins regardless
   * of the tunnel. Without a tunnel listener the mode is SINGLE. With one, EXTERNAL gives
   * TUNNEL_FIRST, and AUTO_NEXT or PREVIOUS_BUTTON give TUNNEL.
   */
  internal fun fillMediaData(playerSession: FtvPlayerSession, origin: PlayOrigin) {
   (playerSession.media as AbstractFtvMedia).playOrigin = origin
    // Set diffusion mode.
    if (playerSession.media is FtvMedia.FtvVideo) {
      loadTunnelIndexAndSize(playerSession.media)

      playerSession.media.diffusionMode = if (origin == PlayOrigin.RECOMMENDATION) {
        FtvDiffusionMode.RECOMMENDATION
      } else if (tunnelListener == null) {
        FtvDiffusionMode.SINGLE
      } else if (origin == PlayOrigin.EXTERNAL) {
        FtvDiffusionMode.TUNNEL_FIRST
      } else {
        FtvDiffusionMode.TUNNEL
      }
    }
  }

  /**
   * Stores the tunnel position as a one-based string and the size as given. Index 4 becomes "5",
   * and a missing index becomes "".
   */
  protected fun loadTunnelIndexAndSize(video: FtvMedia.FtvVideo) {
    getTunnelIndexAndSize(video).also {
      video.tunnelPosition = it.first?.let { tunnelPosition -> tunnelPosition + 1 }?.toString() ?: ""
      video.tunnelSize = it.second
    }
  }

  /**
   * Open so subclasses can supply positions; both parts are null when no tunnel listener is set.
   */
  protected open fun getTunnelIndexAndSize(video: FtvMedia.FtvVideo)
    : Pair<Int?, Int?> = tunnelListener?.getVideoPosition(video) to tunnelListener?.tunnelSize

  /**
   * Read from the player manager on each access rather than from playerSession.
   */
  internal val currentMedia: AbstractFtvMedia?
    get() = playerManager.ftvMedia

  override fun getPlayerSession(): FtvPlayerSession? {
    return playerSession
  }

  override fun getCurrentPosition(): Long {
    return playerManager.getCurrentPosition().toLong()
  }

  override fun mute(mute: Boolean) {
    playerManager.mute(mute)
  }

  override fun selectAudio(track: TrackFormat, actionOrigin: ActionOrigin) {
    playerManager.onAudioSelected(track, actionOrigin)
  }

  override fun selectSubtitlesTrack(track: TrackFormat, actionOrigin: ActionOrigin) {
    playerManager.onSubtitleSelected(track, actionOrigin)
  }

  /**
   * Resolved from the context on each access, so it is null after release() and whenever the
   * context has no activity.
   */
  private val activity: Activity?
    get() = ContextUtil.getActivity(context)

  /**
   * Only the local field is cleared; the UI manager keeps the listener it was given.
   */
  override fun removeTunnelListener() {
    this.tunnelListener = null
  }

  override fun setTunnelListener(listener: FtvTunnelListener) {
    this.tunnelListener = listener
    uiManager?.setTunnelListener(listener, currentMedia as? FtvMedia.FtvVideo)
  }

  override fun setRecommendationListener(listener: FtvRecommendationListener) {
    uiManager?.setRecommendationListener(listener)
  }

  /**
   * Paired with unregister(); called at construction and on every return from background.
   */
  private fun register() {
    playerView?.also { uiManager?.onDisplayModeChanged(it.get()?.displayMode) }
    headsetReceiver.register()
    playerManager.startPositionHandler()
  }

  /**
   * Unregisters the headset receiver and stops the position updates
   */
  private fun unregister() {
    headsetReceiver.unregister()
    playerManager.stopPositionHandler()
  }

  /**
   * Ad display hides the main renderer and subtitles, enables only the ads UI and zooms the view
   * out. displayUiManager reverses each step and restores the saved zoom.
   */
  private fun displayAdsUiManager() {
    setPlayerViewVisibility(View.GONE)
    adsUiManager?.enable()
    adsUiManager?.onDisplayModeChanged(playerView?.get()?.displayMode)
    uiManager?.disable()
    playerView?.get()?.setZoomOut()
  }

  private fun displayUiManager(midrollFinished: Boolean = false) {
    setPlayerViewVisibility(View.VISIBLE)
    adsUiManager?.disable()
    uiManager?.enable(midrollFinished)
    playerView?.get()?.loadPreviousZoomChoice()
  }

  private fun setPlayerViewVisibility(visibility: Int) {
    playerSurface.getRendererView()?.visibility = visibility
    playerView?.get()?.subtitleView?.visibility = visibility
  }

  /**
   * Cancels in-flight coroutine work and stops DAI polling with false. It gives volume keys back
   * to the default stream and stops position and headset listening. The player is told it is
   * hidden only when no cast is connected.
   */
  private fun goToBackground() {
    cancellableCoroutineScope.coroutineContext.cancelChildren()
    daiManager?.stopPolling(false)
    if (activity != null) activity!!.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
    uiManager?.onPlayerNotVisible()
    unregister()
    if (castManager == null || !castManager!!.isCastConnected()) {
      playerManager.onPlayerNotVisible()
    }
  }

  /**
   * Mirror of goToBackground: volume keys drive the music stream again and listening restarts
   * before the view, player and UI resume.
   */
  private fun resumeFromBackground() {
    if (activity != null) activity!!.volumeControlStream = AudioManager.STREAM_MUSIC
    register()
    playerView?.get()?.resumeFromBackground()
    playerManager.onActivityResumed()
    uiManager?.onActivityResumed()
  }

  /**
   * Does nothing when there is no next session; otherwise it logs the change and loads that
   * session with the given origin.
   */
  fun playNextVideo(playOrigin: PlayOrigin) {
    getNextVideo()?.also {
      eventsManager.onNextVideoSet(it.media as FtvMedia.FtvVideo)
      setPlayerSession(it, playOrigin)
    }
  }

  /**
   * Previous navigation always loads with origin PREVIOUS_BUTTON.
   */
  fun playPreviousVideo() {
    getPreviousVideo()?.also {
      eventsManager.onPreviousVideoSet(it.media as FtvMedia.FtvVideo)
      setPlayerSession(playerSession = it, playOrigin = PlayOrigin.PREVIOUS_BUTTON)
    }
  }

  /**
   * Passes false as the third argument to mark an ordinary mode change, unlike the
   * first-impression report.
   */
  override fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy) {
    uiManager?.onDisplayModeChanged(displayMode)
    adsUiManager?.onDisplayModeChanged(displayMode)
    eventsManager.onDisplayModeChanged(displayMode, fullScreenCauseBy, false)
  }

  /**
   * Each call replaces the previous PiP manager. The listener's properties are getters, so PiP
   * always reads the live view rectangle, duration, position and error state.
   */
  override fun enablePip(activity: Activity, ratio: Float) {
    pipManager = PiPManager.buildInstance(
      activity = activity,
      ratio,
      listener = object : PiPManager.Listener {
        override fun onPlayPause() {
          uiManager?.playPause()
        }
        override fun onToggleAudio() {
          mute(!attributes.mute)
        }
        override fun onBackward() {
          uiManagerListener.onItemClick(FtvPlayerControllerButton.FastBackward())
        }
        override fun onForward() {
          uiManagerListener.onItemClick(FtvPlayerControllerButton.FastForward())
        }
        override fun buildPiPActionList(): List<Pair<PiPActionType, Icon>> =
          uiManager?.buildPiPActionList(attributes.mute) ?: emptyList()
        override val isPlayerInError: Boolean get() = playerManager.state.isError()
        // A fresh Rect filled with the ratio layout's global visible bounds; it stays empty when
        // no view is attached.
        override val playerRect: Rect get() =
          Rect().also { rect ->
            this@FtvPlayerImpl.playerView?.get()?.ratioFrameLayout?.getGlobalVisibleRect(rect)
          }
        override val playerView: FtvPlayerFrameLayout? get() = this@FtvPlayerImpl.playerView?.get()
        override val videoDuration: Int? get() = currentMedia?.internalMedia?.duration
        override val currentPosition: Long get() = this@FtvPlayerImpl.getCurrentPosition()
      }
    )
    pipManager?.also { eventsManager.onPiPFeatureEnabled() }
  }

  /**
   * Adds the arrow to both UI managers and stores the callback for the UI listener to call.
   */
  override fun enableBackArrow(onBackArrowClicked: () -> Unit) {
    addControllerItem(FtvPlayerControllerItem.BACK_ARROW)
    this.backArrowClicked = onBackArrowClicked
  }

  /**
   * A wake lock is taken while the state is playing and released for any other state, when an
   * activity can be resolved.
   */
  private fun onStateChanged(state: FtvPlayerState) {
    playerView?.get()?.onStateChanged(state)
    uiManager?.onStateChanged(state, currentMedia as FtvMedia?)
    activity?.let { activity -> if (state.isPlaying()) DeviceUtil.acquirePowerWakeLock(activity) else DeviceUtil.releasePowerWakeLock(activity) }
  }

  /**
   * A stop event is sent only when leaving PiP while the PiP manager reports the app is not
   * closing; no PiP manager yields no event.
   */
  override fun onPictureInPictureModeChanged(inPipMode: Boolean) {
    pipManager?.onPictureInPictureModeChanged(playerView?.get())
    uiManager?.onPictureInPictureModeChanged(inPipMode)
    playerManager.onPictureInPictureModeChanged(inPipMode)
    // Leaving the PiP mode without closing the app sends a PiP stopped event
    if (!inPipMode && pipManager?.isClosingAppAfterPiP() == false)  {
      eventsManager.onPiPStopped(pipManager!!.watchTime.valueInMs)
    }
  }

  override fun updateEstatCastingStatus(isActivated: Boolean) {
    eventsManager.updateEstatCastingStatus(isActivated)
  }

  /**
   * The listener keeps the duration given at creation. Both directions report a click seek mode,
   * whatever fromGesture says.
   */
  private fun initBackwardForwardManager(duration: Int): BackwardForwardManager {
    return BackwardForwardManager(
      listener = object : BackwardForwardManager.Listener {
          override fun onBackward(position: Int, fromGesture: Boolean) {
            uiManagerListener.onSeekEvent(position, UiManager.SeekMode.BACKWARD_FROM_CLICK)
          }

          override fun onForward(position: Int, fromGesture: Boolean) {
            uiManagerListener.onSeekEvent(position, UiManager.SeekMode.FORWARD_FROM_CLICK)
          }

          override fun getDuration(): Int? = duration

          override fun getCurrentPosition(): Long = playerManager.getCurrentPosition().toLong()
        }
    )
  }
}
