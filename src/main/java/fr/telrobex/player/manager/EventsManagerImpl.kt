/*
 * Collects player, ad and UI events in one place. Each public callback updates a little per-media
 * state, forwards a matching notification to the registered FtvPlayerListener and builds an
 * FtvPlayerTrackEvent for the trackers. Every tracker event passes through sendTrackerEvent, which
 * stamps it with the current media and position and hands it to whichever trackers exist. Trackers
 * are created by initTrackers and setOnCrashLoggerListener, and until then every tracker call is
 * skipped by null-safe calls. Callbacks share state such as the media, position, tracks and ad
 * flags, so onNewMediaSet resets it first, and the ad callbacks expect onAdsFirstImpression to run
 * before onAdsMediaStop.
 */
package fr.telrobex.player.manager

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.adapter.AdAdapter

import fr.telrobex.player.FtvPlayerListener
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.ads.NoPauserollCause
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.NoRecommendationCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.injection.FtvPlayerInjector
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.freewheel.FreewheelTracker
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.piano.PianoTracker
import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.AdsPlayerEventType
import fr.telrobex.player.tracking.tracker.BufferType
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.EcoModeEventType
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FreewheelAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.HighlightAction
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.PauserollAction
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.RecommendationAction
import fr.telrobex.player.tracking.tracker.ReloadType
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.SettingsAction
import fr.telrobex.player.tracking.tracker.SkipIntroAction
import fr.telrobex.player.tracking.tracker.SkipRecapAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.TunnelAction
import fr.telrobex.player.tracking.tracker.TvTunnelZappingAction
import fr.telrobex.player.tracking.tracker.ZappingAction
import fr.telrobex.player.tracking.tracker.ZoomAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.highlights.Highlight

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor context is used only to resolve quality titles in getQualityLabel; initTrackers
 * takes its own Context for the trackers.
 */
class EventsManagerImpl(private val context: Context) : EventsManager {

    /**
     * Set by onNewMediaSet and onSchedulerDone, cleared by reset, and copied onto every tracker
     * event by sendTrackerEvent.
     */
    private var currentMedia: FtvMedia? = null
    /**
     * Null before setListener and after release; while null, callbacks still reach the trackers
     * but no app notification is made.
     */
    private var playerListener: FtvPlayerListener? = null

    // player current position in playhead
    private var currentPosition: Int? = null
    /**
     * Latest height from onVideoHeightChanged; 0 means unknown, and getQualityLabel then leaves
     * out the resolved automatic quality.
     */
    private var currentHeight: Int = 0

    /**
     * Type of the latest ad break seen by onAdsFirstImpression; onAdsMediaStop reads it to choose
     * between the preroll and midroll end events.
     */
    private var adsType: AdsType? = null
    /**
     * Only fatal errors are kept here, so a Retry click reports the last fatal error rather than
     * the last error of any kind.
     */
    private var currentException: FtvPlayerException? = null

    /**
     * These settings are attached to start events; setVideoSettings fills all four at once, and
     * the selection callbacks update them one by one.
     */
    private var currentSubtitlesTrack: TrackFormat? = null
    private var currentAudioTrack: TrackFormat? = null
    /**
     * reset leaves speed and quality untouched, so they carry over from one media to the next,
     * unlike the two tracks.
     */
    private var currentSpeed: Float? = null
    private var currentQuality: QualityUtils.Quality? = null

    /**
     * Set when a preroll starts or resumes and kept until reset; it suppresses the WITHOUT_ADS
     * start event in onFirstImpression and gates the AFTER_ADS event in onAdsMediaStop.
     */
    private var isPrerollStarted: Boolean = false
    /**
     * Unlike the preroll flag, this is cleared again when a midroll ends, so each midroll break
     * must set it anew.
     */
    private var isMidrollStarted: Boolean = false
    /**
     * Reason for a missing preroll, used once by onFirstImpression, which clears it after use.
     */
    private var noPrerollCause: NoPrerollCause? = null
    /**
     * Each tracker stays null until initTrackers creates it, or setOnCrashLoggerListener for
     * crashLogger; every use goes through a null-safe call.
     */
    private var npaw: NpawPlugin? = null
    private var pianoTracker: PianoTracker? = null
    private var freewheelTracker: FreewheelTracker? = null
    private var crashLogger: CrashLoggerTracker? = null
    private var estat: EStatManager? = null

    override fun setListener(listener: FtvPlayerListener) {
        playerListener = listener
    }

    /**
     * pianoTracker receives the media only when it is an FtvVideo; another media type or no media
     * gives null.
     */
    override fun onResume() {
        npaw?.onPlayerResumed()
        estat?.onPlayerResumed()
        pianoTracker?.onPlayerResumed(currentMedia as? FtvMedia.FtvVideo, currentPosition)
    }

    /**
     * Releases npaw, estat and pianoTracker and drops the listener, so no further app callbacks
     * are made.
     */
    override fun release() {
        npaw?.release()
        estat?.release()
        pianoTracker?.release()
        playerListener = null
    }

    /**
     * reset must run before the assignment because reset sets currentMedia to null; the MEDIA_SET
     * branch of onMediaInitEvent then relies on currentMedia being non-null.
     */
    override fun onNewMediaSet(media: FtvMedia) {
        reset()
        currentMedia = media
        onMediaInitEvent(MediaInitEventType.MEDIA_SET)
    }

    /**
     * Replaces the media without a reset, so position, tracks and ad flags are kept, and passes
     * the same media to npaw.
     */
    override fun onSchedulerDone(media: FtvMedia) {
        currentMedia = media
        npaw?.setMedia(media)
    }

    /**
     * FIRST_IMPRESSION is matched with is because it carries values such as startPosition, while
     * the other types are matched as single values. Whatever the type, including those with no
     * listener callback, a VideoInitEvent is sent to the trackers afterwards.
     */
    override fun onMediaInitEvent(eventType: MediaInitEventType) {
        when (eventType) {
            is MediaInitEventType.FIRST_IMPRESSION -> {
                // The listener hears of the first impression only for video media, together with
                // whether a preroll ran and the current audio and subtitle tracks.
                if (currentMedia is FtvMedia.FtvVideo) {
                    playerListener?.onFirstImpression(
                        currentMedia as FtvMedia.FtvVideo,
                        isPrerollStarted,
                        eventType.startPosition,
                        currentAudioTrack,
                        currentSubtitlesTrack
                    )
                }
            }
            MediaInitEventType.BROADCAST_TIME_START -> playerListener?.onSchedulerBroadcastTime()
            MediaInitEventType.DAI_RETRIEVER_START -> playerListener?.onSchedulerDaiRetriever()
            MediaInitEventType.K7_START -> playerListener?.onSchedulerK7()
            MediaInitEventType.GEOLOC_START -> playerListener?.onSchedulerGeoloc()
            MediaInitEventType.PATH_VALIDER_START -> playerListener?.onSchedulerPathValider()
            MediaInitEventType.TOKENIZER_END -> playerListener?.onSchedulerTokenizerEnd()
            MediaInitEventType.TOKENIZER_START -> playerListener?.onSchedulerTokenizerStart()
            // Non-null when reached from onNewMediaSet, which assigns currentMedia just before
            // calling here.
            MediaInitEventType.MEDIA_SET -> playerListener?.onNewMediaSet(currentMedia!!)
            MediaInitEventType.MEDIA_START -> playerListener?.onMediaStart()
            else -> {}
        }
        sendTrackerEvent(FtvPlayerTrackEvent.VideoInitEvent(eventType))
    }

    override fun onBufferingEnd() {
        sendTrackerEvent(FtvPlayerTrackEvent.BufferEvent(BufferType.END))
    }

    override fun onMediaResumed() {
        // A position not yet reported is passed as 0; pause and stop use the same default.
        playerListener?.onMediaResumed(currentMedia, currentPosition ?: 0)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.RESUMED))
    }

    override fun onMediaPaused(pauseCause: PauseCause) {
        // Unlike a stop, the pause cause also goes to the trackers, inside the PAUSED event type.
        playerListener?.onMediaPaused(currentMedia, currentPosition ?: 0, pauseCause)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.PAUSED(pauseCause)))
    }

    /**
     * npaw is given the player and bandwidth meter before fireStartAdapter runs.
     */
    override fun onMediaStarted(exoPlayer: ExoPlayer, bandwidthMeter: BandwidthMeter) {
        playerListener?.onMediaStarted()
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.STARTED))
        npaw?.setExoPlayer(exoPlayer, bandwidthMeter)
        npaw?.fireStartAdapter()
    }

    override fun onMediaSessionUpdated(info: String) {
        // The same info string goes to the listener and into the tracker event.
        playerListener?.onMediaSessionUpdated(info)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.SESSION_UPDATED(info)))
    }

    override fun onMediaStopped(cause: StopCause) {
        // The stop cause reaches the listener only; the tracker event is a plain STOPPED.
        playerListener?.onMediaStopped(currentMedia, currentPosition ?: 0, cause)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.STOPPED))
    }

    override fun onMediaCompleted() {
        playerListener?.onMediaCompleted(currentMedia)
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.COMPLETED))
    }

    /**
     * Notifies the listener and trackers of the first impression. Then, only if no preroll has
     * started, it sends a start-without-ads event carrying the preroll cause and the current
     * settings. Example: when a preroll played, isPrerollStarted is true and the start events come
     * from onAdsFirstImpression and onAdsMediaStop instead, so nothing more is sent here.
     */
    override fun onFirstImpression(startPosition: Int, firstEpgFinished: Boolean) {
        onMediaInitEvent(MediaInitEventType.FIRST_IMPRESSION(startPosition, firstEpgFinished))

        if (!isPrerollStarted) {
            sendTrackerEvent(FtvPlayerTrackEvent.PlayerStartEvent(
                StartPlayerAction.WITHOUT_ADS(
                    noPrerollCause,
                    currentAudioTrack,
                    currentSubtitlesTrack,
                    currentSpeed,
                    currentQuality
                )
            ))
        }
        // Cleared on both branches, so a cause set for this media is never attached to a later
        // first impression.
        noPrerollCause = null
    }

    /**
     * Every position update, including those made by onSeekEvent, lands here, so later tracker
     * events are stamped with it.
     */
    override fun onPositionUpdated(position: Int) {
        currentPosition = position
        playerListener?.onPositionUpdated(position, currentMedia)
    }

    override fun onWatchTimeReached(watchTime: Int) {
        playerListener?.onWatchTimeReached(watchTime)
    }

    /**
     * The listener and trackers hear of every error, fatal or not; only the stored copy is limited
     * to fatal ones.
     */
    override fun onError(exception: FtvPlayerException) {
        if (exception.isFatal()) {
            currentException = exception
        }
        playerListener?.onError(exception, currentMedia)
        sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.ON_ERROR, exception))
    }

    override fun onShowRetryButton(exception: FtvPlayerException?) {
        // The exception may be null, in which case the retry event carries none.
        sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.ON_SHOW_RETRY, exception))
    }

    override fun onRetryLive() {
        sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.RETRY_LIVE, null))
    }

    /**
     * Runs in two passes. First, the modes that move the playhead update currentPosition, so the
     * tracker event sent next is stamped with the new position. Then each mode picks its tracker
     * event and listener call. Click and gesture seeks skip the first pass, so their events keep
     * the old stamped position and carry the target as their own position. Example: a TIMESHIFT
     * seek to 300 on a media of duration 1200 first sets currentPosition to 300, then sends SEEK
     * with percent 300*100/1200 = 25.
     */
    override fun onSeekEvent(position: Int, mode: UiManager.SeekMode, highlight: Highlight?) {
        when (mode) {
            UiManager.SeekMode.ON_START_SEEK,
            UiManager.SeekMode.ON_END_SEEK,
            UiManager.SeekMode.SKIP_INTRO,
            UiManager.SeekMode.SKIP_RECAP,
            UiManager.SeekMode.TIMESHIFT_TO_LIVE,
            UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START,
            UiManager.SeekMode.TIMESHIFT -> onPositionUpdated(position)
            else -> {}
        }

        when (mode) {
            UiManager.SeekMode.ON_START_SEEK -> sendTrackerEvent(
                FtvPlayerTrackEvent.SeekEvent(
                    SeekAction.ON_START_SEEK,
                    position
                )
            )
            UiManager.SeekMode.ON_END_SEEK ->  {
                sendTrackerEvent(
                    FtvPlayerTrackEvent.SeekEvent(
                        SeekAction.ON_END_SEEK,
                        position
                    )
                )
                // Only the end of a seek is announced to the listener; the start is tracked but
                // not forwarded.
                playerListener?.onEndSeek()
            }
            UiManager.SeekMode.SKIP_INTRO -> sendTrackerEvent(
                FtvPlayerTrackEvent.SkipIntroEvent(
                    SkipIntroAction.CLICK
                )
            )
            UiManager.SeekMode.SKIP_RECAP -> sendTrackerEvent(
                FtvPlayerTrackEvent.SkipRecapEvent(
                    SkipRecapAction.CLICK
                )
            )
            UiManager.SeekMode.TIMESHIFT_TO_LIVE -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(
                    TimeshiftAction.SEEK_LIVE
                )
            )
            UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(
                    TimeshiftAction.SEEK_PROGRAM_START(position)
                )
            )
            UiManager.SeekMode.TIMESHIFT -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(
                    TimeshiftAction.SEEK(
                        getSeekPercent(position),
                        position,
                        highlight = highlight
                    )
                )
            )
            UiManager.SeekMode.BACKWARD_FROM_CLICK -> {
                playerListener?.onClickBackward()
                sendTrackerEvent(
                    FtvPlayerTrackEvent.SeekEvent(
                        SeekAction.CLICK_BACKWARD,
                        position
                    )
                )
            }
            UiManager.SeekMode.FORWARD_FROM_CLICK -> {
                playerListener?.onClickForward()
                sendTrackerEvent(
                    FtvPlayerTrackEvent.SeekEvent(
                        SeekAction.CLICK_FORWARD,
                        position
                    )
                )
            }
            // Gesture seeks use the same listener callbacks as clicks with true as the argument,
            // and have their own seek actions.
            UiManager.SeekMode.BACKWARD_FROM_GESTURE -> {
                playerListener?.onClickBackward(true)
                sendTrackerEvent(
                    FtvPlayerTrackEvent.SeekEvent(
                        SeekAction.CLICK_BACKWARD_FROM_GESTURE,
                        position
                    )
                )
            }
            UiManager.SeekMode.FORWARD_FROM_GESTURE -> {
                playerListener?.onClickForward(true)
                sendTrackerEvent(
                    FtvPlayerTrackEvent.SeekEvent(
                        SeekAction.CLICK_FORWARD_FROM_GESTURE,
                        position
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * The trackers learn the full-screen cause and whether the change happened at first
     * impression; the listener receives only the new mode.
     */
    override fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy, onFirstImpression: Boolean) {
        playerListener?.onDisplayModeChanged(displayMode)
        sendTrackerEvent(FtvPlayerTrackEvent.FullScreenEvent(displayMode, fullScreenCauseBy, onFirstImpression))
    }

    override fun onVideoHeightChanged(height: Int) {
        // Only stored here; it is read when building an automatic quality label.
        currentHeight = height
    }

    /**
     * Overwrites all four settings at once, nulls included, and sends no event.
     */
    override fun setVideoSettings(
        audioTrack: TrackFormat?,
        subtitlesTrack: TrackFormat?,
        videoQuality: QualityUtils.Quality?,
        speed: Float?) {
        currentSubtitlesTrack = subtitlesTrack
        currentAudioTrack = audioTrack
        currentSpeed = speed
        currentQuality = videoQuality
    }

    /**
     * Compares only the lang values, so a track with the same language is ignored even if other
     * fields differ, and a null track matches a current track whose lang is null. Only a change
     * notifies the listener and trackers.
     */
    override fun onSubtitleSelected(track: TrackFormat?, actionOrigin: ActionOrigin) {
        if (track?.lang != currentSubtitlesTrack?.lang) {
            currentSubtitlesTrack = track
            playerListener?.onSubtitleSelected(track)
            sendTrackerEvent(FtvPlayerTrackEvent.AccessibilityEvent(AccessibilityAction.SUBTITLE(track, actionOrigin)))
        }
    }

    /**
     * Same language-only comparison as onSubtitleSelected, applied to the audio track.
     */
    override fun onAudioSelected(track: TrackFormat?, actionOrigin: ActionOrigin) {
        if (track?.lang != currentAudioTrack?.lang) {
            currentAudioTrack = track
            playerListener?.onAudioSelected(track)
            sendTrackerEvent(FtvPlayerTrackEvent.AccessibilityEvent(AccessibilityAction.AUDIO(track, actionOrigin)))
        }
    }

    override fun onAudioAndSubtitleTracksDetected(
        subtitleTracks: List<TrackFormat>?,
        audioTracks: List<TrackFormat>?
    ) {
        // Forwarded to the listener only; the detected lists are not stored.
        playerListener?.onAudioAndSubtitleTracksDetected(subtitleTracks, audioTracks)
    }

    override fun onQualityOpen() {
        // With no quality chosen yet, the label is built from the default quality of QualityUtils.
        val quality = currentQuality ?: QualityUtils.getDefaultQuality()
        sendTrackerEvent(FtvPlayerTrackEvent.SettingsEvent(SettingsAction.SHOW_QUALITY, getQualityLabel(quality)))
    }

    /**
     * The currentQuality parameter shadows the field: the parameter, or the default, gives the
     * previous label, while the field takes the new selection. A null selection changes nothing
     * and sends no event.
     */
    override fun onQualitySelected(currentQuality: QualityUtils.Quality?, selectedQuality: QualityUtils.Quality?) {
        selectedQuality?.let {
            this.currentQuality = it
            sendTrackerEvent(
                FtvPlayerTrackEvent.SettingsEvent(
                    SettingsAction.CLIC_QUALITY,
                    getQualityLabel(currentQuality ?: QualityUtils.getDefaultQuality()),
                    getQualityLabel(it))
            )
        }
    }

    /**
     * An unset speed is reported as 1.0, the string form of 1f.
     */
    override fun onSpeedOpen() {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SettingsEvent(
                SettingsAction.SHOW_SPEED,
                (currentSpeed ?: 1f).toString())
        )
    }

    /**
     * The event is sent before the field changes, so it carries both the old and the new speed.
     * Example: with no speed set and a choice of 1.5, the event carries 1.0 and 1.5, and
     * currentSpeed then becomes 1.5.
     */
    override fun onSpeedSelected(speed: Float) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SettingsEvent(
                SettingsAction.CLIC_SPEED,
                (currentSpeed ?: 1f).toString(),
                speed.toString())
        )
        currentSpeed = speed
    }

    /**
     * Creates the trackers, all bound to the coroutine context of the given scope. pianoTracker,
     * freewheelTracker and estat receive the application context, while npaw receives the context
     * as given.
     */
    override fun initTrackers(
        injector: FtvPlayerInjector,
        context: Context,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs,
        cancellableCoroutineScope: CoroutineScope
    ) {
        pianoTracker = injector.getPianoTracker(
            context.applicationContext,
            cancellableCoroutineScope.coroutineContext,
            playerSession,
            attributes
        )
        freewheelTracker = injector.getFreewheelTracker(
            context.applicationContext,
            cancellableCoroutineScope.coroutineContext
        )
        updateNpaw(
            injector,
            context,
            cancellableCoroutineScope.coroutineContext,
            playerSession
        )
        updateEstatManager(
            injector,
            context,
            cancellableCoroutineScope.coroutineContext,
            playerSession,
            attributes
        )
    }

    /**
     * estat gets a listener that reads currentPosition and the media duration at the time of each
     * call, so it sees the latest values, with 0 when either is missing.
     */
    private fun updateEstatManager(
        injector: FtvPlayerInjector,
        context: Context,
        cancellableCoroutine: CoroutineContext,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs
    ) {
        estat = injector.getEstatManager(
            context.applicationContext,
            cancellableCoroutine,
            playerSession,
            attributes,
            object : EStatManager.Listener {

                override fun getCurrentPosition(): Int {
                    return currentPosition ?: 0
                }

                override fun getDuration(): Int {
                    return currentMedia?.internalMedia?.duration ?: 0
                }
            }
        )
    }

    override fun updateEstatCastingStatus(isActivated: Boolean) {
        // Has no effect until initTrackers has created estat.
        estat?.updateCastingStatus(isActivated)
    }

    override fun onCastConnected() {
        playerListener?.onCastConnected()
    }

    private fun updateNpaw(
        injector: FtvPlayerInjector,
        context: Context,
        cancellableCoroutineScope: CoroutineContext,
        playerSession: FtvPlayerSession
    ) {
        // fireInit runs right after the plugin is created; if the injector returns null, it is
        // skipped.
        npaw = injector.getNpawPlugin(context, cancellableCoroutineScope, playerSession)
        npaw?.fireInit()
    }

    /**
     * Clears per-media state but keeps the listener, the trackers, speed and quality. npaw is
     * stopped and detached from its media, and pianoTracker is released.
     */
    override fun reset() {
        adsType = null
        currentPosition = null
        currentHeight = 0
        currentException = null
        currentMedia = null
        currentSubtitlesTrack = null
        currentAudioTrack = null
        isPrerollStarted = false
        isMidrollStarted = false
        noPrerollCause = null
        npaw?.fireStop()
        npaw?.setMedia(null)
        pianoTracker?.release()
    }

    override fun onComingNextEvent(action: ComingNextAction) {
        // Only SHOW and CLIC reach the listener, but every action reaches the trackers.
        when (action) {
            ComingNextAction.SHOW -> playerListener?.onComingNextShow()
            ComingNextAction.CLIC -> playerListener?.onComingNextClick()
            else -> {}
        }
        sendTrackerEvent(FtvPlayerTrackEvent.ComingNextEvent(action))
    }

    override fun onAutoNextVideoClick(enabled: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.AUTO_NEXT_CLICK(enabled)))
    }

    override fun onTunnelViewEnabled() {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.ENABLED))
    }

    override fun onTunnelViewExpanded(fromUserClick: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.EXPANDED(fromUserClick)))
    }

    /**
     * The listener gets the clicked position; the tracker event is a plain CLICK without it.
     */
    override fun onTunnelViewVideoClick(position: Int) {
        playerListener?.onTunnelViewVideoClick(position)
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.CLICK))
    }

    override fun onTunnelViewScroll() {
        sendTrackerEvent(FtvPlayerTrackEvent.TunnelEvent(TunnelAction.SCROLL))
    }

    /**
     * Zoom events are sent only on an actual change: zoom in when not yet zoomed, zoom out when
     * zoomed.
     */
    override fun onUserZoomIn(currentlyZoomed: Boolean) {
        if (!currentlyZoomed) sendTrackerEvent(FtvPlayerTrackEvent.ZoomEvent(ZoomAction.ZOOM_IN))
    }

    override fun onUserZoomOut(currentlyZoomed: Boolean) {
        if (currentlyZoomed) sendTrackerEvent(FtvPlayerTrackEvent.ZoomEvent(ZoomAction.ZOOM_OUT))
    }

    /**
     * A null list gives a count of 0 and an empty origin list, and a null origin becomes an empty
     * string. Example: two recommendations with origins x and null give a count of 2 and origins x
     * and an empty string.
     */
    override fun onRecommendationDisplayed(recommendations: List<Recommendation>?) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.RecommendationEvent(
                RecommendationAction.DISPLAYED(
                    recommendations?.size ?: 0,
                    recommendations?.map { it.origin ?: "" } ?: listOf()
                )
            )
        )
    }

    override fun onRecommendationNotDisplayed(cause: NoRecommendationCause, recommendations: List<Recommendation>?) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.RecommendationEvent(
                RecommendationAction.NOT_DISPLAYED(
                    cause = cause,
                    recommendations?.size ?: 0,
                    recommendations?.map { it.origin ?: "" } ?: listOf()
                )
            )
        )
    }

    override fun onPlayAgainClick(fromRecommendationLayout: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.RecommendationEvent(RecommendationAction.PLAY_AGAIN(fromRecommendationLayout)))
    }

    /**
     * A null origin is sent as an empty string, as in the recommendation lists.
     */
    override fun onRecommendationClick(origin: String?) {
        sendTrackerEvent(FtvPlayerTrackEvent.RecommendationEvent(RecommendationAction.CLICKED(origin ?: "")))
    }

    /**
     * Goes straight to npaw rather than through sendTrackerEvent, so the other trackers are not
     * told.
     */
    override fun onPiPFeatureEnabled() {
        npaw?.onPiPFeatureEnabled()
    }
    override fun onPiPStarted(origin: PiPStartOrigin) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.START(origin)))
    }

    override fun onTvTunnelZappingShown() {
        sendTrackerEvent(FtvPlayerTrackEvent.TvTunnelZappingEvent(TvTunnelZappingAction.SHOW))
    }

    override fun onTvTunnelZappingScrolled() {
        sendTrackerEvent(FtvPlayerTrackEvent.TvTunnelZappingEvent(TvTunnelZappingAction.SCROLL))
    }

    override fun onTvTunnelZappingClicked(rowTitle: String?, programTransition: String?) {
        sendTrackerEvent(FtvPlayerTrackEvent.TvTunnelZappingEvent(TvTunnelZappingAction.CLICK(rowTitle, programTransition)))
    }

    override fun onPiPStopped(watchTimeInMs: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.STOP(watchTimeInMs)))
    }

    override fun onPiPCloseApp(watchTimeInMs: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.CLOSE_APP(watchTimeInMs)))
    }

    override fun onSkipIntroShown() {
        sendTrackerEvent(FtvPlayerTrackEvent.SkipIntroEvent(SkipIntroAction.SHOW))
    }

    override fun onSkipRecapShown() {
        sendTrackerEvent(FtvPlayerTrackEvent.SkipRecapEvent(SkipRecapAction.SHOW))
    }

    override fun onZappingAmorceDisplayed() {
        sendTrackerEvent(FtvPlayerTrackEvent.ZappingEvent(ZappingAction.SHOW_AMORCE))
    }

    /**
     * Swipe and click openings report different actions; the listener gets the bySwipe flag either
     * way.
     */
    override fun onZappingMetadataDisplayed(bySwipe: Boolean) {
        playerListener?.onZappingMetadataDisplayed(bySwipe = bySwipe)
        val action = if (bySwipe) ZappingAction.SWIPE_SHOW_METADATA else ZappingAction.CLIC_SHOW_METADATA
        sendTrackerEvent(FtvPlayerTrackEvent.ZappingEvent(action))
    }

    override fun onZappingLayoutScroll(isMetadataDisplayed: Boolean) {
        // The scroll action depends on which layout is showing, metadata or the other one.
        val action = if (isMetadataDisplayed) ZappingAction.SCROLL_METADATA else ZappingAction.SCROLL_AMORCE
        sendTrackerEvent(FtvPlayerTrackEvent.ZappingEvent(action))
    }

    /**
     * The listener learns the new video first, then which layout was clicked; the tracker event
     * carries the same choice with the video and the transition.
     */
    override fun onZappingVideoSet(video: FtvMedia.FtvVideo, isMetadataDisplayed: Boolean, programTransition: String?) {
        playerListener?.onZappingVideoSet(video)
        if (isMetadataDisplayed) playerListener?.onZappingClickMetadata() else playerListener?.onZappingClickAmorce()
        val action = if (isMetadataDisplayed) ZappingAction.CLIC_METADATA else ZappingAction.CLIC_AMORCE
        sendTrackerEvent(FtvPlayerTrackEvent.ZappingEvent(action, video, programTransition))
    }

    /**
     * Only the listener is told; no tracker event is sent for this zapping path.
     */
    override fun onTvZappingVideoSet(video: FtvMedia.FtvVideo, rowTitle: String?) {
        playerListener?.onZappingVideoSet(video)
    }

    override fun onDaiStarted() {
        sendTrackerEvent(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_START))
    }

    override fun onDaiStopped(watchTimeInMs: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_STOP(watchTimeInMs)))
    }

    /**
     * The listener hears of every button, but only the buttons listed below produce a tracker
     * event. Retry reports the last fatal error, or null if none has been stored since reset.
     */
    override fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {
        playerListener?.onItemClick(ftvPlayerControllerButton)
        when (ftvPlayerControllerButton) {
            FtvPlayerControllerButton.Next -> sendTrackerEvent(FtvPlayerTrackEvent.NextEvent())
            FtvPlayerControllerButton.Prev -> sendTrackerEvent(FtvPlayerTrackEvent.PreviousEvent())
            FtvPlayerControllerButton.Retry -> sendTrackerEvent(FtvPlayerTrackEvent.ErrorEvent(ErrorAction.CLIC, currentException))
            FtvPlayerControllerButton.Reload -> sendTrackerEvent(FtvPlayerTrackEvent.ReloadEvent(ReloadType.CLIC))
            FtvPlayerControllerButton.AccessibilitySettings -> sendTrackerEvent(FtvPlayerTrackEvent.AccessibilityEvent(
                AccessibilityAction.SETTINGS
            ))
            FtvPlayerControllerButton.Settings -> sendTrackerEvent(FtvPlayerTrackEvent.SettingsEvent(SettingsAction.SHOW))
            FtvPlayerControllerButton.TimeshiftToBeginning -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(
                    TimeshiftAction.CLICK_BEGINNING
                )
            )
            FtvPlayerControllerButton.TimeshiftToProgramBeginning -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(
                    TimeshiftAction.CLICK_BEGINNING
                )
            )
            FtvPlayerControllerButton.TimeshiftToLive -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(
                    TimeshiftAction.CLICK_LIVE
                )
            )
            FtvPlayerControllerButton.BackArrow -> sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.BACK_ARROW_PRESSED))
            else -> {}
        }
    }

    override fun onShowAccessibilityScreen(audioTrackNb: Int, subtitleTrackNb: Int) {
        sendTrackerEvent(FtvPlayerTrackEvent.AccessibilityEvent(AccessibilityAction.SHOW(audioTrackNb, subtitleTrackNb)))
    }

    override fun onToggleControls(visible: Boolean) {
        playerListener?.onToggleControls(visible)
    }

    override fun onNextVideoSet(nextVideo: FtvMedia.FtvVideo) {
        playerListener?.onNextVideoSet(nextVideo)
    }

    override fun onPreviousVideoSet(previousVideo: FtvMedia.FtvVideo) {
        playerListener?.onPreviousVideoSet(previousVideo)
    }

    override fun onFirstProgram(broadcastTime: BroadcastTime) {
        sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.FIRST_PROGRAM(broadcastTime)))
    }

    /**
     * The listener is told only when a state is given, but the tracker event is sent even when the
     * state is null.
     */
    override fun onTimeshiftChange(timeshiftState: TimeshiftState?, broadcastTime: BroadcastTime?) {
        timeshiftState?.let {
            playerListener?.onTimeshiftStateChanged(it)
        }
        sendTrackerEvent(
            FtvPlayerTrackEvent.TimeshiftEvent(
                TimeshiftAction.STATE_CHANGE(state = timeshiftState, broadcastTime)
            )
        )
    }

    override fun onHighlightDisplayed(highlight: Highlight) {
        sendTrackerEvent(FtvPlayerTrackEvent.HighlightEvent(HighlightAction.DISPLAYED(highlight)))
    }

    override fun onHighlightPinClicked(highlight: Highlight) {
        sendTrackerEvent(FtvPlayerTrackEvent.HighlightEvent(HighlightAction.PIN_CLICK(highlight)))
    }

    override fun onHighlightTileClicked(highlight: Highlight) {
        sendTrackerEvent(FtvPlayerTrackEvent.HighlightEvent(HighlightAction.TILE_CLICK(highlight)))
    }

    /**
     * Both the listener and the trackers learn why a midroll was skipped.
     */
    override fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause) {
        playerListener?.onMidrollNotPlayed(noMidrollCause)
        sendTrackerEvent(FtvPlayerTrackEvent.MidrollEvent(MidrollAction.START_WITHOUT_ADS(noMidrollCause)))
    }

    /**
     * Two tracker events go out in order: the url event first, then the pauseroll start.
     */
    override fun onPauserollStarted(urlEvent: String) {
        sendTrackerEvent(FtvPlayerTrackEvent.FreewheelEvent(FreewheelAction.SEND_EVENT(urlEvent)))
        sendTrackerEvent(FtvPlayerTrackEvent.PauserollEvent(PauserollAction.START_BEFORE_ADS))
    }

    /**
     * Reports the cause and how many pauserolls were received; the listener is not told.
     */
    override fun onPauserollNotPlayed(
        noPauserollCause: NoPauserollCause,
        receivedPauserollCount: Int
    ) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.PauserollEvent(
                PauserollAction.START_WITHOUT_ADS(
                    noPauserollCause,
                    receivedPauserollCount = receivedPauserollCount
                )
            )
        )
    }

    override fun onPauserollFinished() {
        sendTrackerEvent(FtvPlayerTrackEvent.PauserollEvent(PauserollAction.START_AFTER_ADS))
    }

    /**
     * A null listener leaves any existing crashLogger in place, while a non-null one replaces it
     * with a new tracker.
     */
    override fun setOnCrashLoggerListener(crashLoggerListener: CrashLoggerTracker.Listener?) {
        crashLoggerListener?.let { crashLogger = CrashLoggerTracker(it) }
    }

    /**
     * Records the ad type for onAdsMediaStop. A preroll sets its flag and sends both the ads event
     * and a BEFORE_ADS start event. A midroll sets its flag and sends its own start event. Any
     * other type only updates adsType.
     */
    override fun onAdsFirstImpression(adsType: AdsType, estimatedAdsDuration: Int?, estimatedAdNumber: Int?) {
        this.adsType = adsType
        if (adsType == AdsType.PREROLL) {
            isPrerollStarted = true
            sendTrackerEvent(FtvPlayerTrackEvent.AdsPlayerEvent(AdsPlayerEventType.PREROLL_STARTED))
            sendTrackerEvent(FtvPlayerTrackEvent.PlayerStartEvent(
                StartPlayerAction.BEFORE_ADS(
                    estimatedAdsDuration = estimatedAdsDuration,
                    estimatedAdNumber
                )
            ))
            playerListener?.onPrerollStarted()
        } else if (adsType == AdsType.MIDROLL) {
            isMidrollStarted = true
            playerListener?.onMidrollStarted()
            sendTrackerEvent(
                FtvPlayerTrackEvent.MidrollEvent(
                    MidrollAction.START_BEFORE_ADS(
                        estimatedAdsDuration = estimatedAdsDuration,
                        estimatedAdNumber
                    )
                )
            )
        }
    }

    /**
     * Kept until the next onFirstImpression or reset, both of which clear it.
     */
    override fun setNoPrerollCause(cause: NoPrerollCause?) {
        noPrerollCause = cause
    }

    /**
     * A preroll request and a preroll start are separate events, each sent to both the listener
     * and the trackers.
     */
    override fun onPrerollRequested() {
        playerListener?.onPrerollRequested()
        sendTrackerEvent(FtvPlayerTrackEvent.AdsPlayerEvent(AdsPlayerEventType.PREROLL_REQUEST))
    }

    override fun onPrerollStarted() {
        playerListener?.onPrerollStart()
        sendTrackerEvent(FtvPlayerTrackEvent.AdsPlayerEvent(AdsPlayerEventType.PREROLL_START))
    }

    override fun <T> onAdsAdapterReady(adAdapter: AdAdapter<T>) {
        // Passed straight to npaw; skipped while npaw is not yet created.
        npaw?.initAdsAdapter(adAdapter = adAdapter)
    }

    /**
     * Restores the started flag for a resumed break so that onAdsMediaStop still sends its end
     * event; adsType is not changed here.
     */
    override fun onResumeAds(adsType: AdsType) {
        when (adsType) {
            AdsType.PREROLL -> isPrerollStarted = true
            AdsType.MIDROLL -> isMidrollStarted = true
            else -> {}
        }
    }

    /**
     * Sends an end-of-break event only when adsType and the matching flag agree. Example: after
     * onAdsFirstImpression with MIDROLL, the first stop sends START_AFTER_ADS and clears
     * isMidrollStarted, so a second stop sends nothing until another midroll starts or resumes.
     */
    override fun onAdsMediaStop(
        actualAdsDuration: Int,
        actualAdNumber: Int,
        estimatedAdsDuration: Int?,
        estimatedAdNumber: Int?
    ) {
        if (adsType == AdsType.PREROLL && isPrerollStarted) {
            sendTrackerEvent(
                FtvPlayerTrackEvent.PlayerStartEvent(
                    StartPlayerAction.AFTER_ADS(
                        actualAdsDuration = actualAdsDuration,
                        actualAdNumber,
                        estimatedAdsDuration = estimatedAdsDuration,
                        estimatedAdNumber,
                        currentAudioTrack,
                        currentSubtitlesTrack,
                        currentSpeed,
                        currentQuality
                    )
                )
            )
            playerListener?.onPrerollEnd()
        } else if (adsType == AdsType.MIDROLL && isMidrollStarted) {
            sendTrackerEvent(
                FtvPlayerTrackEvent.MidrollEvent(
                    MidrollAction.START_AFTER_ADS(
                        actualAdsDuration = actualAdsDuration,
                        actualAdNumber,
                        estimatedAdsDuration = estimatedAdsDuration,
                        estimatedAdNumber
                    )
                )
            )
            playerListener?.onMidrollEnd()
            isMidrollStarted = false
        }
    }

    override fun onAdsPositionUpdated(position: Int) {
        playerListener?.onAdsPositionUpdated(position, currentMedia as FtvMedia.FtvVideo)
    }

    override fun onMidrollUpdates(
        watchTimeValue: Int,
        midrollToRequest: Int,
        midrollReturned: Int,
        midrollCapping: Int
    ) {
        // Forwarded to the listener only; these counts are not sent to the trackers.
        playerListener?.onMidrollUpdates(
            watchTimeValue,
            midrollToRequest,
            midrollReturned,
            midrollCapping
        )
    }

    override fun onMidrollCapping() {
        sendTrackerEvent(FtvPlayerTrackEvent.MidrollEvent(MidrollAction.ON_CAPPING))
    }

    override fun onTokenAlmostExpired() {
        // Reported as a reload SHOW, which pairs with the Reload click reported in onItemClick.
        sendTrackerEvent(FtvPlayerTrackEvent.ReloadEvent(ReloadType.SHOW))
    }

    override fun onEcoModeLayoutDisplayed(enable: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.EcoModeEvent(EcoModeEventType.LAYOUT_DISPLAYED(enable)))
    }

    override fun onEcoModeSettingClicked() {
        sendTrackerEvent(FtvPlayerTrackEvent.EcoModeEvent(EcoModeEventType.WIFI_SETTING()))
    }

    override fun onEcoModeEnabled(enabled: Boolean) {
        sendTrackerEvent(FtvPlayerTrackEvent.EcoModeEvent(EcoModeEventType.ENABLE_DISABLE(enabled)))
    }

    // Tracking events -----------------------------------------------------------------------------

    private fun sendTrackerEvent(ftvPlayerTrackEvent: FtvPlayerTrackEvent) {
        // Changes the event itself, stamping the current media and position on it before any
        // tracker sees it; the event then goes to each existing tracker in this fixed order.
        ftvPlayerTrackEvent.media = currentMedia
        ftvPlayerTrackEvent.position = currentPosition
        estat?.invoke(ftvPlayerTrackEvent)
        crashLogger?.invoke(ftvPlayerTrackEvent)
        pianoTracker?.invoke(ftvPlayerTrackEvent)
        freewheelTracker?.invoke(ftvPlayerTrackEvent)
        npaw?.invoke(ftvPlayerTrackEvent)
    }

    /**
     * For AUTOMATIC, the result joins its own title with the slug of the quality resolved from
     * currentHeight when the height is known, and the AUTOMATIC title itself is not slugified. Any
     * other quality gives the slug of its title, and null gives an empty string through the
     * trailing elvis.
     */
    private fun getQualityLabel(quality: QualityUtils.Quality?) = when (quality) {
        QualityUtils.Quality.AUTOMATIC -> {
            val qualityTitle = quality.getTitle(context)
            if (currentHeight > 0) {
                val currentAutoQuality = QualityUtils.getQuality(currentHeight)
                val currentAutoQualityTitle = currentAutoQuality.getTitle(context)
                "$qualityTitle-${AnalyticsUtil.slugify(currentAutoQualityTitle)}"
            } else qualityTitle
        }
        else -> quality?.getTitle(context)?.let { AnalyticsUtil.slugify(it) }
    } ?: ""

    private fun getSeekPercent(position: Int) :Int {
        // Returns a whole-number percent of the media duration, truncated toward zero. Example:
        // position 45 and duration 200 give 4500/200 = 22. With no known duration the divisor is
        // 1, so the result is the position times 100.
        return position.times(100).div(currentMedia?.internalMedia?.duration ?: 1)
    }
}
