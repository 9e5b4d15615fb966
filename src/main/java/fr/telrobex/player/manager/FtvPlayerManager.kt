/*
 * Coordinates playback of one media at a time. A session is handed over by prelaunch, the
 * scheduler resolves it on a background dispatcher, and the result either only loads it or starts
 * content or a preroll through a player built on demand from playerProvider. Player callbacks
 * return through the IFtvMediaPlayer.Listener methods, which update shared state (the
 * FtvPlayerState in _state, the buffering and one-shot first-impression flags, timeshift and
 * refresh times) and forward to listener and eventsManager. A RefreshHandler polls the position,
 * and each changed position drives the timeshift, EPG, highlight, ads and watch-time checks. Ads
 * go through an optional AdsPlayer, and while playingAds is true most play and pause calls are
 * routed to it instead of the content player.
 */
package fr.telrobex.player.manager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.MimeTypes
import com.npaw.youbora.lib6.adapter.AdAdapter
import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.ads.AdsModule
import fr.telrobex.player.ads.AdsPlayer
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.ads.CanShowPreroll
import fr.telrobex.player.ads.MediaState
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.exception.FtvPlayerResumeException
import fr.telrobex.player.core.init.AbstractFtvMedia
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.scheduler.ContentRetriever
import fr.telrobex.player.core.scheduler.EpgRequestState
import fr.telrobex.player.core.scheduler.Scheduler
import fr.telrobex.player.core.state.ActivityState
import fr.telrobex.player.core.state.ControllerPlaybackInteractionState
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.InterruptionCause
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.IFtvMediaPlayer
import fr.telrobex.player.core.video.player.exo.FtvEventLogger
import fr.telrobex.player.core.video.player.exo.FtvExoPlayer
import fr.telrobex.player.core.video.player.mediasession.MediaSessionAction
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.injection.FtvDispatcher
import fr.telrobex.player.injection.FtvMediaPlayerProvider
import fr.telrobex.player.injection.FtvMediaPlayerProviderImpl
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HighlightUtils
import fr.telrobex.player.util.MarkerUtils
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.SurfaceUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages media playback.
 *
 * It receives instructions via its APIs and redirects them to [player], then receives callbacks
 * and processes them before forwarding them to [listener].
 */
internal class FtvPlayerManager(
        private val context: Context,
        private val attributes: FtvPlayerAttrs,
        internal val listener: Listener,
        internal val scheduler: Scheduler,
        private val contentRetriever: ContentRetriever,
        private val coroutineScope: CoroutineScope,
        private val cache: Cache?,
        private val dispatcher: FtvDispatcher = FtvDispatcher(),
        private val playerProvider: FtvMediaPlayerProvider = FtvMediaPlayerProviderImpl(),
        internal val eventsManager: EventsManager,
        private val userPreferencesRepository: UserPreferencesRepository,
        private val adsModule: AdsModule? = null
) : RefreshHandler.Listener, IFtvMediaPlayer.Listener, Scheduler.Listener {

    // callbacks

    override fun onAdsPlanReceived(
            csid: String,
            caid: String,
            afid: String,
            sfid: String,
            duration: Int?,
            isPreview6h: Boolean
    ) {
        // The ads plan is handed to prepareAds on dispatcher.main through coroutineScope, whatever
        // thread the scheduler reports from, so adsPlayer is always driven from the main
        // dispatcher here.
        coroutineScope.launch {
            withContext(dispatcher.main) {
                prepareAds(csid, caid, afid, sfid, duration, isPreview6h)
            }
        }
    }

    /**
     * Requires ftvMedia to be set, otherwise the !! throws NullPointerException; when the media
     * has no internal media the duration is silently dropped.
     */
    private fun setMediaDuration(duration: Int) {
        val ftvMedia = ftvMedia!!
        ftvMedia.internalMedia?.duration = duration
    }

    /**
     * Only acts when the player is already READY; in any other state the READY branch of
     * onPlaybackStateChanged reads playWhenReady itself. Example: the user pauses while READY, so
     * onReady(false) ends buffering and sends MediaState.PAUSED to the ads player.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (player?.state == IFtvMediaPlayer.State.READY) {
            onReady(playWhenReady)
        }
    }

    override fun onPlaybackStateChanged(state: IFtvMediaPlayer.State) {
        when (state) {
            IFtvMediaPlayer.State.BUFFERING -> onStartBuffering()
            IFtvMediaPlayer.State.READY -> {
                // Reads playWhenReady from the wrapped ExoPlayer; with no ExoPlayer the comparison
                // with true gives false, so the media is reported as PAUSED.
                val isPlaying = player?.exoPlayer?.playWhenReady == true
                onReady(isPlaying)
            }
            // A new preparation clears both one-shot flags so first impression and audio
            // preparation run again for the new stream, shows buffering and wipes subtitles still
            // on screen.
            IFtvMediaPlayer.State.PREPARING -> {
                onFirstImpressionCalled = false
                onPrepareAudioPlayerCalled = false
                onStartBuffering()
                resetSubtitles()
            }
            IFtvMediaPlayer.State.ENDED -> {
                // At the end the position is pushed to the full duration so listeners and the
                // timeshift checks see the last position, then COMPLETED goes to the ads player
                // before eventsManager is told; processStop runs even when there is no internal
                // media.
                ftvMedia?.internalMedia?.let {
                    onPositionUpdated(it.duration, null)
                    onMediaStateChanged(MediaState.COMPLETED)
                    eventsManager.onMediaCompleted()
                }
                processStop(StopCause.MediaEndReached)
            }
            else -> Unit
        }
    }

    /**
     * A seek makes the position jump, so the refresh handler is asked to refresh now instead of
     * waiting for its next tick, then the listener is told.
     */
    override fun onSeekDiscontinuity() {
        positionRefreshHandler.refresh()
        listener.onSeekDiscontinuity()
    }

    /**
     * ExoPlaybackException is mapped to a specific FtvPlayerError with details by AnalyticsUtil;
     * any other exception becomes VideoUnknowError. Polling stops before the move to ERROR so no
     * position update follows the error.
     */
    override fun onError(e: Exception) {
        val playerError = if (e is ExoPlaybackException) {
            val error = AnalyticsUtil.getFtvExoPlayerError(e)
            val errorDetails = AnalyticsUtil.getExoExceptionDetails(e)
            FtvPlayerException(error, null, e, errorDetails)
        } else {
            FtvPlayerException(FtvPlayerError.VideoUnknowError, null, e)
        }
        positionRefreshHandler.stop()
        goToStateError(playerError)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        listener.onVideoSizeChanged(width, height, pixelWidthHeightRatio)
    }

    override fun onCuesUpdated(cues: List<Cue>) {
        listener.onCuesUpdated(cues)
    }

    override fun onSubtitleSelected(track: TrackFormat?, actionOrigin: ActionOrigin) {
        // The choice is kept so that later saves of the audio track stay paired with it, since
        // saveTracks always writes audio and subtitle together.
        currentSubtitlesTrack = track
        player?.setSubtitleTrack(track)
        userPreferencesRepository.saveTracks(context, Pair(currentAudioTrack, track))
        eventsManager.onSubtitleSelected(track, actionOrigin)
        listener.onSubtitleSelected(track)
    }

    override fun onAudioSelected(track: TrackFormat?, actionOrigin: ActionOrigin) {
        // Mirrors onSubtitleSelected: the audio track is stored, applied, saved together with the
        // current subtitle track, then reported.
        currentAudioTrack = track
        player?.setAudioTrack(track)
        userPreferencesRepository.saveTracks(context, Pair(track, currentSubtitlesTrack))
        eventsManager.onAudioSelected(track, actionOrigin)
        listener.onAudioSelected(track)
    }

    override fun onUserPrefsApplied(
            audioTrack: TrackFormat?,
            subtitleTrack: TrackFormat?,
            speed: Float?,
            videoQuality: QualityUtils.Quality?
    ) {
        // Preferences applied by the player only update the stored tracks and report them; unlike
        // the selection callbacks nothing is saved back or set on the player again.
        currentAudioTrack = audioTrack
        currentSubtitlesTrack = subtitleTrack
        eventsManager.setVideoSettings(audioTrack, subtitleTrack, videoQuality, speed)
        listener.onAudioSelected(audioTrack)
        listener.onSubtitleSelected(subtitleTrack)
    }

    override fun onAudioAndSubtitleTracksDetected(subtitleTracks: ArrayList<TrackFormat>?, audioTracks: ArrayList<TrackFormat>?) {
        // The listener receives the subtitle list reduced by getFilteredSubtitleTracks, while
        // eventsManager still gets the raw detected lists.
        val subtitles = subtitleTracks?.let { getFilteredSubtitleTracks(it) }
        listener.onSubtitleDetected(subtitles)
        listener.onAudioDetected(audioTracks)
        eventsManager.onAudioAndSubtitleTracksDetected(subtitleTracks, audioTracks)
    }

    override fun onVideoTracksDetected(tracks: ArrayList<TrackFormat>?) {
        listener.onVideoTracksDetected(tracks)
    }

    /**
     * Called periodically by [positionRefreshHandler].
     * [lastPositionUpdated] is the last reported position, and [firstRun] skips the watch time check.
     *
     * @return the new position if it changed, null otherwise
     */
    override fun onRefresh(lastPositionUpdated: Long, firstRun: Boolean): Long? {
        // Polling does nothing while the player reports zero duration or runs in background;
        // returning null then means no new position.
        player?.takeUnless {
            it.duration == 0
                    || playerInBackground
        }?.let {
            val newPosition = player?.currentPosition!!.toLong()
            val bufferAsPercentage = player?.bufferPercentage!!

            // Only a changed position triggers work. Example: lastPositionUpdated 41 and
            // currentPosition 42, so the duration is stored, onPositionUpdated(42, ...) runs and
            // 42 is returned for the next comparison; with 41 again, null is returned.
            if (newPosition != lastPositionUpdated) {
                val duration = player?.duration!!.toLong()
                ftvMedia?.let { media ->
                    media.internalMedia?.duration = duration.toInt()
                    onPositionUpdated(newPosition.toInt(), bufferAsPercentage, firstRun)
                    // Non-local return out of onRefresh from inside the let blocks.
                    return newPosition
                }
            }
        }
        return null
    }

    override fun onAudioFocusLost() {
        onInterruption(InterruptionCause.AudioFocusLost)
    }

    override fun onRetryLive() {
        eventsManager.onRetryLive()
    }

    override fun onMediaSessionUpdated(info: String) {
        eventsManager.onMediaSessionUpdated(info)
    }

    /**
     * Mirrors playerInBackground, set by pausePlayer and cleared by resumePlayer.
     */
    override fun isInBackground(): Boolean {
        return playerInBackground
    }

    /**
     * Whether the audio or subtitle preferences of the user should be loaded
     */
    override fun shouldLoadUserPrefs(): Boolean {
        // True until onRenderedFirstFrame sets onFirstImpressionCalled; PREPARING and reinit set
        // it back to false, so preferences are loaded again for each new preparation.
        return !onFirstImpressionCalled
    }

    override fun onMediaSessionAction(action: MediaSessionAction) {
        // Each media session command is turned into the matching controller button and passed to
        // listener.onItemClick instead of being acted on here.
        val actionButton = when (action) {
            MediaSessionAction.PLAY -> FtvPlayerControllerButton.Play
            MediaSessionAction.PAUSE -> FtvPlayerControllerButton.Pause
            MediaSessionAction.NEXT -> FtvPlayerControllerButton.Next
            MediaSessionAction.PREVIOUS -> FtvPlayerControllerButton.Prev
        }
        listener.onItemClick(actionButton)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Prepare audio if needed
        if (!onPrepareAudioPlayerCalled && !isLoading) {
            // Audio has no rendered frame, so the end of the first load stands in for the first
            // impression: preparePlayer runs once per preparation, guarded by
            // onPrepareAudioPlayerCalled, with startPosition as fallback when the media has no
            // start position.
            ftvMedia?.takeIf { it is FtvMedia.FtvAudio }?.let {
                onPrepareAudioPlayerCalled = true
                preparePlayer(it.startPositionSec ?: startPosition)
            }
        }
    }

    override fun onRenderedFirstFrame() {
        // Runs once per preparation. Order: store the player duration, merge the markers of the
        // program at the live edge when the duration is positive, compute liveBroadcastTime, set
        // the flag, mark the media live from the manifest, then onFirstImpression starts polling
        // and reports. It casts ftvMedia to FtvMedia.FtvVideo.
        if (!onFirstImpressionCalled) {
            val ftvVideo = ftvMedia as FtvMedia.FtvVideo
            val ftvVideoObj: InfoOeuvreVideo? = ftvVideo.infoOeuvre as? InfoOeuvreVideo
            val duration = player!!.duration
            setMediaDuration(duration)
            // Passing the duration as both position and duration selects the program at the end of
            // the window; no current broadcast time is given.
            ftvMedia?.internalMedia?.duration?.takeIf { it > 0 }?.let {
                val currentProgramMarkerList =
                        TimeshiftUtil.getCurrentProgramBroadcastTime(ftvVideo, null, it, it)

                if (currentProgramMarkerList != null && ftvVideoObj != null) {
                    // Markers of that program are merged into currentMarkers through
                    // MarkerUtils.copyNonNullMarkers.
                    ftvVideoObj.currentMarkers = MarkerUtils.copyNonNullMarkers(
                            currentProgramMarkerList.markers,
                            ftvVideoObj.currentMarkers
                    )
                }
            }

            liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(ftvVideo, currentBroadcastTime, ftvMedia?.internalMedia?.duration ?: 0)
            onFirstImpressionCalled = true
            ftvVideo.internalMedia!!.live = player?.isPlayingLiveManifest() == true
            onFirstImpression(ftvVideo, startPosition)
        }
    }

    // Public methods

    internal fun onQualitySelected(selectedQuality: QualityUtils.Quality?, fromEcoMode: Boolean) {
        // The previous quality is read before saving so the event carries both the old and new
        // value; eco mode changes are saved and applied without an event. A null quality only
        // produces the event.
        val from = UserPrefsUtils.getSelectedVideoQualityOrNull(context)

        if (!fromEcoMode) {
            eventsManager.onQualitySelected(from, selectedQuality)
        }

        selectedQuality?.let {
            UserPrefsUtils.saveSelectedVideoQuality(context, it)
            player?.setVideoQuality(it)
        }
    }

    internal fun onSpeedSelected(speed: Float) {
        // Saved before being applied so the speed is kept even when no player exists yet.
        UserPrefsUtils.saveSelectedSpeed(context, speed)
        player?.setSpeed(speed)
    }

    /**
     * Stops playback and resets the manager to its initial state.
     */
    internal fun reinit() {
        // The content UI is restored first when ads were showing. While PLAYING,
        // processStop(ReinitPlayer) stops and releases the player but keeps ftvMedia and leaves
        // the state alone; otherwise reinitPlayer(false) also drops ftvMedia. The state then goes
        // to CREATED either way.
        if (playingAds) {
            displayUiManager()
        }

        playingAds = false

        if (state.isPlaying()) {
            processStop(StopCause.ReinitPlayer)
        } else {
            reinitPlayer(false)
        }

        goToState(FtvPlayerState.CREATED)
        // epgRequestState is lateinit, so reinit throws UninitializedPropertyAccessException
        // unless it was assigned before.
        epgRequestState.reset()
        releaseAdsPlayer()
        onFirstImpressionCalled = false
        // Token and timeshift bookkeeping is cleared so the next media starts at LIVE with no EPG,
        // highlight or token job scheduled.
        tokenAlmostExpiredTimestamp = null
        tokenExpiredJob?.cancel()
        tokenAlmostExpired = false
        timeshiftState = TimeshiftState.LIVE
        timeshiftAutoEpgRefreshTime = null
        highlightRefreshTime = null
        liveBroadcastTime = null
        currentBroadcastTime = null
    }

    internal fun onAdsClicked() = adsPlayer?.onAdsClicked()

    internal fun switchAdsDisplayView(view: FrameLayout) = adsPlayer?.switchDisplayView(view)

    internal fun release() {
        // reinit may keep ftvMedia through processStop, so reinitPlayer(false) afterwards always
        // drops it before polling is stopped.
        reinit()
        reinitPlayer(false)
        stopPositionHandler()
    }

    internal fun startPositionHandler() {
        // Polling only starts in PLAYING; other states start it later through preparePlayer.
        if (state.isPlaying()) {
            positionRefreshHandler.start()
        }
    }

    internal fun stopPositionHandler() {
        positionRefreshHandler.stop()
    }

    // Manage activity state

    internal fun onActivityResumed() {
        // While ads are showing, the ads UI is restored and content is not resumed (resumePlayback
        // false); otherwise the regular UI returns and a resume is attempted. The token job is
        // launched again because onPlayerNotVisible cancels it.
        val shouldDisableUi = playingAds
        if (shouldDisableUi) {
            displayAdsUiManager()
        } else {
            displayUiManager()
        }
        onParentActivityStateChanged(ActivityState.RESUMED)
        resumePlayer(!shouldDisableUi, false, false)
        launchTokenAlmostExpiredJob()
    }

    /**
     * The with receiver is only a label string; return@with leaves the function. Resuming needs a
     * media, a token not almost expired, auto start or an already loaded or playing media, auto
     * play on resume or control taken back, and a LOADED, READY or PLAYING state. Example: READY
     * with auto start off fails the third condition, so nothing resumes.
     */
    private fun resumePlayer(resumePlayback: Boolean, controlTakenBack: Boolean, emptyAds: Boolean) = with("resumePlayer") {
        playerInBackground = false
        startPositionHandler()
        player?.onResume()
        if (resumePlayback) {
            if (ftvMedia != null
                    && !tokenAlmostExpired
                    && (attributes.shouldAutoStart() || state.isLoaded() || state.isPlaying())
                    && (attributes.autoPlayOnResume || controlTakenBack)
                    && (state.isLoaded() || state.isReady() || state.isPlaying())) {

                // Outside LOADED, a media session that exists and is not playing keeps playback as
                // the session has it.
                if (!state.isLoaded() && player?.mediaSession != null && player?.isMediaSessionPlaying() != true) {
                    return@with
                }
                resumeCurrent(controlTakenBack, emptyAds)
            }
        }
    }

    private fun pausePlayer(cause: PauseCause) = with("pausePlayer") {
        // The flag is set first so onRefresh and playMedia ignore the player while hidden; during
        // ads a player hidden from view keeps running because onPause is skipped.
        playerInBackground = true
        if (!playingAds || cause != PauseCause.PlayerIsNotVisible) {
            (player as FtvExoPlayer?)?.onPause()
        }

        // Only states other than error, ended and ready are paused or stopped. VOD and
        // timeshiftable media are paused; plain live media is stopped, with PlayerIsNotVisible
        // kept and every other cause mapped to PlayerControlTaken.
        if (!state.isError() && !state.isEnded() && !state.isReady()) {
            if (ftvMedia != null && player != null && (player?.isPlayingLiveManifest() == false || isTimeshiftable())) {
                processPause(cause)
            } else {
                processStop(if (cause == PauseCause.PlayerIsNotVisible) StopCause.PlayerIsNotVisible else StopCause.PlayerControlTaken)
            }
        }
        stopPositionHandler()
    }

    internal fun onActivityPaused() {
        onParentActivityStateChanged(ActivityState.PAUSED)
    }

    internal fun onPlayerNotVisible() {
        // The token job is cancelled while hidden; onActivityResumed launches it again.
        pausePlayer(PauseCause.PlayerIsNotVisible)
        tokenExpiredJob?.cancel()
    }

    // Audio / video manipulation

    internal fun mute(mute: Boolean) {
        // Stored in attributes so players created later by createPlayerAndStart and initAdsPlayer
        // start with the same mute state.
        attributes.mute = mute
        player?.mute(mute)
        adsPlayer?.mute(mute)
    }

    /**
     * Prepare [FtvPlayerSession] to be played
     */
    internal fun prelaunch(playerSession: FtvPlayerSession) {
        // Track choices and watch time are cleared for the new session; the media is cast to
        // AbstractFtvMedia. Without auto start the state stays READY until processPlay, which then
        // launches the scheduler.
        currentSubtitlesTrack = null
        currentAudioTrack = null
        watchTime.reset()
        this.ftvMedia = playerSession.media as AbstractFtvMedia
        this.ftvConsent = playerSession.consent
        goToState(FtvPlayerState.READY)
        if (attributes.shouldAutoStart()) {
            launchScheduler()
        }
    }

    // Player management

    /**
     * Converts the player's real seek position in the current timeline window, to a "media time" position that can be
     * displayed to users.
     *
     * @param windowPosition The real position in the current timeline window.
     * @return The "media time" position.
     */
    internal fun convertToCumulativePosition(windowPosition: Int) =
            (windowPosition * 1000).let { realPosition ->
                (player as? FtvExoPlayer)?.let { exoPlayerWrapper ->
                    exoPlayerWrapper.exoPlayer?.currentTimeline?.takeIf { !it.isEmpty }?.let { timeline ->
                        (realPosition - timeline.getPeriod(
                                exoPlayerWrapper.exoPlayer!!.currentPeriodIndex,
                                exoPlayerWrapper.period
                        ).positionInWindowMs).toInt()
                    }
                }
            }?.let { intPos ->
                (intPos / 1000.0f).roundToInt()
            }

    /**
     * Returns 0 without a player; resumeMedia treats the value as seconds.
     */
    internal fun getCurrentPosition() = player?.currentPosition ?: 0

    internal fun setSurface(renderer: SurfaceRenderer) {
        // Kept so that a player created later receives it in createPlayerAndStart; reinitPlayer
        // clears this surface.
        this.surfaceRenderer = renderer
        player?.setSurface(renderer)
    }

    // Manage Ads

    internal fun initAdsPlayer() {
        // Without a frame layout nothing is created and adsPlayer stays null, so startPreroll
        // falls back to resuming content.
        listener.getPlayerFrameLayout() ?: return
        try {
            // With no adsModule, adsPlayer is null and initialisation is skipped, but
            // listener.initAdsUiManager is still called. The !! on ftvMedia and ftvConsent throw
            // inside the try and end in the catch below.
            adsPlayer = adsModule?.createPlayer()
            adsPlayer?.initAds(
                    attributes,
                    FtvPlayerSession(ftvMedia!!, ftvConsent!!),
                    listener.getPlayerFrameLayout()!!,
                    object : AdsPlayer.Listener {

                        override fun onFirstImpression(
                                adsType: AdsType,
                                estimatedAdsDuration: Int?,
                                estimatedAdNumber: Int?
                        ) {
                            eventsManager.onAdsFirstImpression(adsType, estimatedAdsDuration, estimatedAdNumber)
                            listener.onAdsFirstImpression(adsType, estimatedAdsDuration)
                        }

                        override fun releaseControl(
                                emptyAds: Boolean,
                                midrollFinished: Boolean,
                                prerollRequestFailed: Boolean
                        ) {
                            // A failed preroll request takes priority over empty ads when
                            // recording why no preroll played.
                            if (prerollRequestFailed) {
                                eventsManager.setNoPrerollCause(NoPrerollCause.SERVICE_UNAVAILABLE)
                            } else if (emptyAds) {
                                eventsManager.setNoPrerollCause(NoPrerollCause.EMPTY_ADS)
                            }
                            // Content UI returns first; content resumes with controlTakenBack only
                            // when the activity is resumed, otherwise onActivityResumed resumes it
                            // later.
                            displayUiManager(midrollFinished)
                            if (activityState == ActivityState.RESUMED) {
                                resumePlayer(true, true, emptyAds)
                            }
                        }

                        override fun onStartMidroll() {
                            // The midroll pauses content with MidrollStarted, which also marks the
                            // player as in background, then switches to the ads UI.
                            pausePlayer(PauseCause.MidrollStarted)
                            displayAdsUiManager()
                        }

                        override fun preloadPauserollImage(imageUrl: String?) {
                            listener.preloadPauserollImage(imageUrl)
                        }

                        override fun onPauserollListReceived(firstImageUrl: String?) {
                            listener.onAdsPauserollListReceived(firstImageUrl)
                        }

                        override fun onPauserollConsumed(clickThroughUrl: String, trackingUrl: String) {
                            // Only the click-through URL is forwarded to the listener.
                            listener.onPauserollConsumed(clickThroughUrl)
                        }

                        override fun onMediaPaused() {
                            listener.onAdsMediaPaused()
                        }

                        override fun onMediaResumed() {
                            listener.onAdsMediaPlaying()
                        }

                        override fun onMediaStopped(
                                actualAdsDuration: Int,
                                actualAdNumber: Int,
                                estimatedAdsDuration: Int?,
                                estimatedAdNumber: Int?
                        ) {
                            eventsManager.onAdsMediaStop(actualAdsDuration, actualAdNumber, estimatedAdsDuration, estimatedAdNumber)
                            listener.onAdsMediaStop()
                        }

                        override fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int) {
                            listener.displayMidrollCountdown(firstCountdown, duration)
                        }

                        override fun onCountdownUpdated(remaining: Int) {
                            listener.onCountdownUpdated(remaining)
                        }

                        override fun displayClickThrough(visible: Boolean) {
                            listener.displayClickThrough(visible)
                        }

                        override fun onBufferingStart() {
                            listener.onAdsBufferingStart()
                        }

                        override fun onBufferingEnd() {
                            listener.onAdsBufferingEnd()
                        }

                        override fun <T> onAdapterReady(adAdapter: AdAdapter<T>) {
                            eventsManager.onAdsAdapterReady(adAdapter)
                        }

                        override fun onError(error: String) {
                            // Ads player errors are only logged at debug level; playback state is
                            // not changed.
                            Log.d(LOG_TAG, "AdsPlayer error: $error")
                        }
                    },
                    (ftvMedia!!.infoOeuvre as? InfoOeuvreVideo)?.cuePoints,
                    eventsManager = eventsManager,
                    audioFocusManager = AudioFocusManager(context)
            )
            // Applies the stored mute state so ads follow attributes.mute.
            adsPlayer?.mute(attributes.mute)
            listener.initAdsUiManager()
        } catch (e: Exception) {
            releaseAdsPlayer()
            displayUiManager()
        }
    }

    internal fun isParentActivityResumed() = activityState == ActivityState.RESUMED

    private fun releaseAdsPlayer() {
        // The listener is told first, then the ads player is released and cleared; later adsPlayer
        // calls do nothing until startPreroll creates a new one.
        listener.onAdsReleased()
        adsPlayer?.release()
        adsPlayer = null
    }

    fun onPauserollHidden() {
        adsPlayer?.onPauserollHidden()
    }

    fun onPauserollImageLoadingError() {
        adsPlayer?.onPauserollImageLoadingError()
    }

    fun onPauserollImageLoadingSuccess() {
        adsPlayer?.onPauserollImageLoadingSuccess()
    }

    // Private methods

    // Manage activity state

    private fun onParentActivityStateChanged(state: ActivityState) {
        // activityState is read by releaseControl and isParentActivityResumed to decide whether
        // content may resume.
        activityState = state
        adsPlayer?.onParentActivityStateChanged(playingAds, activityState)
    }

    private fun onMediaStateChanged(state: MediaState) {
        // The ads player sees every media state, while the listener is only told about PLAYING.
        adsPlayer?.onMediaStateChanged(state)
        when (state) {
            MediaState.PLAYING -> listener.onMediaPlaying()
            else -> Unit
        }
    }

    private fun prepareAds(
            csid: String,
            caid: String,
            afid: String,
            sfid: String,
            duration: Int?,
            isPreview6h: Boolean
    ) {
        // The plan is handed to the ads player first so a following requestAds can use it.
        adsPlayer?.onAdsRetrieved(
                csid,
                caid,
                afid,
                sfid,
                duration,
                isPreview6h
        )
        // Ads are requested right away only when AdsConfig reports preroll disabled for the
        // media's ads option; otherwise no request is made here.
        if (!AdsConfig.isAdsPrerollEnabled(ftvMedia?.adsConfig?.adsOption)) {
            adsPlayer?.requestAds()
        }
    }

    private fun reinitPlayer(keepMedia: Boolean = true) {
        // keepMedia defaults to true so processStop and the resume error path keep the media for a
        // later restart; only false drops ftvMedia.
        releasePlayer()
        // if we want to play an other program, we want to reinit media
        if (!keepMedia) {
            this.ftvMedia = null
        }
        // ui updated
        resetSubtitles()
        // visual reset
        SurfaceUtils.clearSurface(surfaceRenderer)
    }

    private fun releasePlayer() = with("releasePlayer") {
        // The label receiver of with has no effect; the player is released and the reference
        // cleared so startWhenReady builds a new one.
        player?.release()
        player = null
    }

    private fun resetSubtitles() {
        // Passing null clears any subtitle cue shown by the listener.
        listener.onCuesUpdated(null)
    }

    private fun resumeCurrent(controlTakenBack: Boolean, emptyAds: Boolean) = with("resumeCurrent") {
        try {
            // A media with infoOeuvre is already resolved and is resumed directly; otherwise
            // forceAutoStart makes the scheduler result start playing. On a resume error a
            // positive start position is stored so the reload continues there. Example: plain live
            // gives LiveCannotBeResumed with startPosition -1, so nothing is stored and the
            // scheduler reloads.
            if (ftvMedia?.infoOeuvre != null) {
                resumeMedia(controlTakenBack, emptyAds)
            } else {
                attributes.forceAutoStart = true
                launchScheduler()
            }
        } catch (e: FtvPlayerResumeException) {
            Log.v(LOG_TAG, "Error when try to resume media on resume: ", e)
            e.startPosition?.takeIf { it > 0 }?.let {
                ftvMedia?.startPositionSec = it
            }
            launchScheduler()
        }
    }

    private fun resumeMedia(controlTakenBack: Boolean, emptyAds: Boolean = false) {
        try {
            eventsManager.onMediaInitEvent(MediaInitEventType.MEDIA_START)
            // Plain live media cannot be resumed unless the ads were empty; timeshiftable media
            // can.
            if (player?.isPlayingLiveManifest() == true && !isTimeshiftable() && !emptyAds) {
                throw FtvPlayerResumeException(
                        error = FtvPlayerResumeException.PlayerResumeError.LiveCannotBeResumed,
                        startPosition = startPosition
                )
            } else {
                // Before any first impression and outside ads the media starts from scratch;
                // otherwise playback continues where it was.
                if (!onFirstImpressionCalled && !playingAds) {
                    playMedia()
                } else {
                    // Start a bit before on resume
                    if (controlTakenBack) {
                        // Control taken back rewinds by RESUME_REWIND_DURATION_SEC, floored at 0.
                        // Example: position 25 seeks to 15; position 4 seeks to 0.
                        val newPosition = max(0, getCurrentPosition() - RESUME_REWIND_DURATION_SEC)
                        player!!.seekTo(newPosition)
                    }
                    processPlay()
                }
            }
        } catch (e: Exception) {
            // Any failure releases the player but keeps the media, then is rethrown as
            // FtvPlayerResumeException carrying startPosition, which resumeCurrent catches.
            reinitPlayer()
            val error = if (e is FtvPlayerResumeException) {
                e.error
            } else {
                Log.v(LOG_TAG, "Resume unidentified error: ", e)
                FtvPlayerResumeException.PlayerResumeError.UnidentifiedError
            }
            throw FtvPlayerResumeException(
                    error = error ?: FtvPlayerResumeException.PlayerResumeError.UnidentifiedError,
                    startPosition = startPosition
            )
        }
    }

    /**
     * Used on start and resume if requirements are filled (media player paused, ftvMedia not null,
     * ...)
     */
    private fun playMedia(playWhenReady: Boolean = true): Unit = with(::playMedia.name) {
        // In background nothing starts and nothing is thrown; resumePlayer retries once the player
        // is visible again.
        if (playerInBackground) {
            Log.w(LOG_TAG, "Cant start, player is paused.")
            return@with
        }

        // Start position in seconds from the media, 0 when unset.
        val startPosition = ftvMedia?.startPositionSec ?: 0

        // Upper bound for the start position: Int.MAX_VALUE for timeshiftable media, else the
        // internal duration, and when that is 0 the video duration from infoOeuvre, else 0.
        val duration = if (ftvMedia?.isTimeshiftable == true) {
            Int.MAX_VALUE
        } else {
            ftvMedia?.internalMedia?.duration ?: 0
        }.takeIf { it != 0 } ?: if (ftvMedia is FtvMedia.FtvVideo) {
            val ftvMedia = (ftvMedia as FtvMedia.FtvVideo).infoOeuvre as? InfoOeuvreVideo
            ftvMedia?.video?.duration ?: 0
        } else {
            0
        }

        // The start position is kept only within 1..duration, else -1. Example: start 120 with
        // duration 3600 gives 120; start 120 with duration 0 gives -1; start 0 gives -1.
        this@FtvPlayerManager.startPosition = if (startPosition in 1..duration) startPosition else -1

        try {
            startWhenReady(playWhenReady)
            // The used start position is cleared after a successful start so a later playMedia
            // does not jump there again.
            if (startPosition > 0) {
                ftvMedia?.startPositionSec = 0
            }
        } catch (e: Exception) {
            // FtvPlayerException passes through unchanged; any other failure drops ftvMedia and is
            // wrapped as UnknowError with the media URL.
            if (e is FtvPlayerException) {
                throw e
            } else {
                val url = ftvMedia?.internalMedia?.url
                val errorMessage = "Error when start playing media : $url"
                this@FtvPlayerManager.ftvMedia = null
                throw FtvPlayerException(FtvPlayerError.UnknowError, null, e, errorMessage)
            }
        }
    }

    /**
     * Launch media data parsing, and media playing if needed.
     */
    @Synchronized
    private fun launchScheduler() {
        // @Synchronized locks on the manager while the state goes to LOADING and the coroutine is
        // launched. The scheduler runs on dispatcher.default, and checkNotNull throws
        // IllegalStateException inside the coroutine when ftvMedia is null.
        goToState(FtvPlayerState.LOADING)
        coroutineScope.launch(dispatcher.main) {
            val schedulerResult = withContext(dispatcher.default) {
                scheduler.execute(checkNotNull(ftvMedia), ftvConsent)
            }
            // A null result leaves the state at LOADING with nothing further done.
            schedulerResult?.let { result ->
                withContext(dispatcher.main) {
                    // handleSchedulerResult reports the result, moves to LOADED and starts the media (preroll or
                    // content, with the token expiry job), or goes to ERROR. Without auto start the media is only
                    // loaded; playback waits for processPlay.
                    if (result is Scheduler.Result.Success && !attributes.shouldAutoStart()) {
                        eventsManager.onSchedulerDone(result.media)
                        this@FtvPlayerManager.ftvMedia = result.media as? AbstractFtvMedia
                        goToState(FtvPlayerState.LOADED)
                    } else {
                        if (result is Scheduler.Result.Success) {
                            // On success the content UI is shown before handleSchedulerResult
                            // continues.
                            displayUiManager()
                        }
                        handleSchedulerResult(this@FtvPlayerManager, result)
                    }
                }
            }
        }
    }

    /**
     * Start playing a video or its preroll
     */
    internal fun playPrerollOrVideo() {
        try {
            // YES sets bypassPreroll, then live media releases the player while VOD prepares
            // content without playing so it waits behind the preroll, and startPreroll follows. NO
            // records its cause; a null answer (no adsModule) clears the cause. Only
            // FtvPlayerException leads to ERROR.
            val ftvMedia = ftvMedia as FtvMedia.FtvVideo
            val canShowPreroll: CanShowPreroll? = adsModule?.canShowPreroll(
                    ftvMedia,
                    listener.isInPictureInPictureMode()
            )
            when (canShowPreroll) {
                CanShowPreroll.YES -> {
                    ftvMedia.bypassPreroll = true
                    if (ftvMedia.isLive) {
                        releasePlayer()
                    } else {
                        playMedia(playWhenReady = false)
                    }
                    startPreroll()
                }
                is CanShowPreroll.NO -> {
                    eventsManager.setNoPrerollCause(canShowPreroll.cause)
                    eventsManager.onMediaInitEvent(MediaInitEventType.MEDIA_START)
                    playMedia()
                }
                else -> {
                    eventsManager.setNoPrerollCause(null)
                    eventsManager.onMediaInitEvent(MediaInitEventType.MEDIA_START)
                    playMedia()
                }
            }
        } catch (e: FtvPlayerException) {
            goToStateError(e)
        }
    }

    /**
     * Start playing the audio
     */
    internal fun playAudio() {
        try {
            // Audio never gets a preroll: the start event is sent and the media plays at once.
            eventsManager.onMediaInitEvent(MediaInitEventType.MEDIA_START)
            playMedia()
        } catch (e: FtvPlayerException) {
            goToStateError(e)
        }
    }

    private fun startPreroll() {
        // The ads player is created lazily; if creation failed, content resumes directly with
        // controlTakenBack set.
        if (adsPlayer == null) {
            initAdsPlayer()
        }
        if (adsPlayer == null) {
            resumePlayer(true, true, false)
        } else {
            displayAdsUiManager()
            adsPlayer?.launchPreroll()
        }
    }

    internal fun displayAdsUiManager() {
        // playingAds is the switch that routes play, pause and stop to the ads player; it is set
        // here and cleared in displayUiManager.
        playingAds = true
        listener.displayAdsUiManager()
    }

    internal fun displayUiManager(midrollFinished: Boolean = false) {
        playingAds = false
        listener.displayUiManager(midrollFinished)
    }

    /**
     * Create or recreate player depending on the current status.
     */
    private fun startWhenReady(playWhenReady: Boolean) {
        // A new player is built when none exists, and always for timeshiftable media; otherwise
        // the existing one is reused. Example: VOD prepared paused behind a preroll is only
        // switched to play.
        if (this.player == null || isTimeshiftable()) {
            releasePlayer()
            createPlayerAndStart(playWhenReady)
        } else {
            this.player!!.setPlayWhenReady(playWhenReady)
        }

        // The listener only hears about real starts; this needs ftvMedia and a player that is an
        // FtvExoPlayer.
        if (playWhenReady) {
            listener.onMediaStarted(ftvMedia!!, player as FtvExoPlayer)
        }
    }

    private fun createPlayerAndStart(playWhenReady: Boolean) {
        // A fresh track selector and event logger are made for every player.
        val selector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        val logger = FtvEventLogger(selector, eventsManager)
        this.player = playerProvider.createPlayer(
                context,
                config = attributes,
                media = ftvMedia!!,
                playerBuilder = ExoPlayer.Builder(context),
                listener = this,
                cache = cache,
                trackSelector = selector,
                eventLogger = logger,
                userPreferencesRepository = userPreferencesRepository,
                mediaSessionManager = MediaSessionManager()
        )
        // Mute, surface and playWhenReady are set before prepare, which receives startPosition in
        // seconds or -1.
        player?.mute(attributes.mute)
        player?.setSurface(surfaceRenderer)
        player?.setPlayWhenReady(playWhenReady)
        player?.prepare(startPosition)
    }

    internal fun onMediaItemClick(button: FtvPlayerControllerButton) {
        // Buttons not listed here are ignored.
        when (button) {
            FtvPlayerControllerButton.Play -> {
                processPlay()
            }
            FtvPlayerControllerButton.PlayAgain -> {
                ftvMedia?.playOrigin = PlayOrigin.PLAY_AGAIN_BUTTON
                processPlay()
            }
            FtvPlayerControllerButton.Pause -> {
                processPause(PauseCause.UserActionPause)
            }
            FtvPlayerControllerButton.Stop -> {
                processStop(StopCause.UserActionStop)
            }
            FtvPlayerControllerButton.TimeshiftToBeginning -> {
                onTimeshiftToBeginning()
            }
            FtvPlayerControllerButton.TimeshiftToProgramBeginning -> {
                onTimeshiftToProgramBeginning()
            }
            FtvPlayerControllerButton.TimeshiftToLive -> {
                onTimeshiftToLive()
            }
            else -> Unit
        }
    }

    private fun processPlay() {
        try {
            // From READY or ENDED the media is loaded again through the scheduler; paused content
            // resumes; during ads the ads player plays. IllegalStateException is logged and
            // swallowed.
            if (state.isReady() || state.isEnded()) {
                launchScheduler()
            } else if (player?.isPlaying() == false && !playingAds) {
                player?.setPlayWhenReady(true)
                onMediaStateChanged(MediaState.PLAYING)
                eventsManager.onMediaResumed()
            } else if (playingAds) {
                adsPlayer?.play()
            }
        } catch (e: IllegalStateException) {
            Log.w(LOG_TAG, e)
        }
    }

    private fun processPause(cause: PauseCause) {
        // playWhenReady is cleared even during ads. Only a user pause with a pauseroll marker
        // offers a pauseroll, and only PLAYING content reports the pause.
        player?.setPlayWhenReady(false)
        if (!playingAds && state.isPlaying()) {
            if (cause == PauseCause.UserActionPause) {
                ftvMedia?.infoOeuvre?.markers?.pub?.pauseroll?.let { pauseroll ->
                    adsPlayer?.onPauseByUser(listener.isInPictureInPictureMode(), pauseroll)
                }
            }
            listener.onMediaPaused(cause)
            eventsManager.onMediaPaused(cause)
        } else if (playingAds) {
            adsPlayer?.pause(cause == PauseCause.UserActionPause)
        }
    }

    private fun processStop(cause: StopCause) {
        // STOPPED goes to the ads player first. Media end and user stop move to ENDED(cause);
        // control taken and reinit keep the state; any other cause goes to READY unless ads are
        // playing.
        onMediaStateChanged(MediaState.STOPPED)
        player?.stop()
        when (cause) {
            StopCause.MediaEndReached, StopCause.UserActionStop -> {
                goToState(FtvPlayerState.ENDED(cause))
            }
            StopCause.PlayerControlTaken, StopCause.ReinitPlayer -> Unit
            else -> {
                if (!playingAds) {
                    goToState(FtvPlayerState.READY)
                }
            }
        }
        positionRefreshHandler.stop()
        eventsManager.onMediaStopped(cause)
        listener.onMediaStopped(cause)
        // The player is released (media kept) unless the cause is not visible or control taken on
        // non-timeshiftable media, where it is kept and only subtitles are cleared. Example:
        // PlayerIsNotVisible on plain live keeps the player.
        if ((cause != StopCause.PlayerIsNotVisible && cause != StopCause.PlayerControlTaken) || isTimeshiftable()) {
            reinitPlayer()
        } else {
            resetSubtitles()
        }
    }

    /**
     * Written only by goToState; exposed read-only through state.
     */
    private var _state: FtvPlayerState = FtvPlayerState.CREATED
    internal val state get() = _state

    /**
     * Changed only by displayAdsUiManager, displayUiManager and reinit.
     */
    internal var playingAds = false
        private set

    internal fun goToState(targetState: FtvPlayerState) {
        // Moving to the current state does nothing, so the listener sees each change once.
        if (state != targetState) {
            _state = targetState
            listener.onStateChanged(targetState)
        }
    }

    internal fun goToStateError(exception: FtvPlayerException) {
        // Ads are torn down before the state change so the error is shown over the content UI.
        if (playingAds) {
            releaseAdsPlayer()
            displayUiManager()
        }
        goToState(FtvPlayerState.ERROR)
        eventsManager.onError(exception)
        listener.onError(exception, ftvMedia)
    }

    /**
     * Acts only in AUTO timeshift mode with a non-empty id. It either fetches due broadcast times,
     * or after GIVE_UP drops the segments once all programs are over, or schedules a retry after
     * ERROR.
     */
    private fun checkEpgUpdate(ftvVideo: FtvMedia.FtvVideo) {
        (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode
                ?.takeIf { it == InfoOeuvreVideo.TimeshiftMode.AUTO }
                ?: return

        ftvVideo.infoOeuvre?.id?.let { sequenceId ->
            if (sequenceId.isNotEmpty()) {
                timeshiftAutoEpgRefreshTime?.let {
                    val currentTime = System.currentTimeMillis()
                    // Example: refresh time 1000 and current time 1001 with retries allowed, so a
                    // request starts.
                    if (currentTime > timeshiftAutoEpgRefreshTime!! && epgRequestState.shouldRetry()) {
                        // REQUESTING is set before the coroutine starts, marking the request as in
                        // flight while ticks continue.
                        epgRequestState.state = EpgRequestState.State.REQUESTING
                        coroutineScope.launch(dispatcher.main) {
                            withContext(dispatcher.io) {
                                contentRetriever
                                        .retrieveBroadcastTimes(
                                                ftvMedia as FtvMedia.FtvVideo,
                                                epgRequestState = epgRequestState
                                        )
                            }?.let { segmentList ->
                                        ftvVideo.internalMedia?.segmentList = segmentList
                                        // New segments give a new live program, so the live
                                        // broadcast time is computed again before the listener
                                        // gets both.
                                        liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(ftvVideo, currentBroadcastTime, ftvVideo.internalMedia?.duration ?: 0)
                                        listener.onTimeshiftNewPrograms(
                                                ftvVideo.internalMedia?.segmentList!!,
                                                liveBroadcastTime)
                                    }
                            // The next refresh time is computed even when the fetch returned null,
                            // from the current epgRequestState.
                            timeshiftAutoEpgRefreshTime = TimeshiftUtil.computeEpgRefreshTime(
                                    liveBroadcastTime,
                                    epgRequestState,
                                    ftvVideo.internalMedia?.segmentList?.timeDelay
                            )
                        }
                        return
                    }
                }
                val internalMedia = ftvVideo.internalMedia
                if (internalMedia?.segmentList != null
                        && epgRequestState.state == EpgRequestState.State.GIVE_UP) {
                    // With retries given up, a stale segment list is kept only while some program
                    // is still ahead.
                    val isLastProgramOver = TimeUtil.areAllProgramsPassed(
                                ftvVideo.internalMedia?.segmentList?.flatBroadcastTimes!!,
                                ftvVideo.internalMedia?.duration ?: 0,
                                ftvVideo.internalMedia?.segmentList?.timeDelay
                        )

                    if (isLastProgramOver) {
                        // Segments and current markers are dropped and a timeshift change with no
                        // state and no program is reported.
                        ftvVideo.internalMedia?.segmentList = null
                        (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.currentMarkers = null
                        eventsManager.onTimeshiftChange(null, null)
                        return
                    }
                }
                // After an error with retries left and no refresh time, a new refresh time is
                // scheduled for a later tick.
                if (timeshiftAutoEpgRefreshTime == null
                        && epgRequestState.state == EpgRequestState.State.ERROR
                        && epgRequestState.shouldRetry()) {
                    timeshiftAutoEpgRefreshTime = TimeshiftUtil.computeEpgRefreshTime(
                            liveBroadcastTime,
                            epgRequestState,
                            ftvVideo.internalMedia?.segmentList?.timeDelay
                    )
                }
            }
        }
    }

    internal fun checkHighlightUpdate(video: FtvMedia.FtvVideo) {
        // Only for highlightable media with a non-empty id. The first call with no refresh time
        // pushes the cached list and schedules one; later calls past that time fetch on the io
        // dispatcher and reschedule.
        video.infoOeuvre?.id?.let { sequenceId ->
            if (sequenceId.isNotEmpty() && video.isHighlightable()) {
                highlightRefreshTime?.let {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime > highlightRefreshTime!!) {
                        coroutineScope.launch(dispatcher.io) {
                            contentRetriever.retrieveHighlights(video)?.let { highlightList ->
                                video.internalMedia?.highlightList = highlightList
                            }
                            // The listener is called on Dispatchers.Main, even when the fetch
                            // returned nothing.
                            withContext(Dispatchers.Main) {
                                video.highlightList?.let { listener.onHighlightUpdated(it) }
                            }
                            highlightRefreshTime =
                                HighlightUtils.computeHighlightRefreshTime(video.highlightList?.lastRequestTime)
                        }
                        return
                    }
                }
                if (highlightRefreshTime == null) {
                    video.highlightList?.let { listener.onHighlightUpdated(it) }
                    val lastRequestTime = video.highlightList?.lastRequestTime
                    highlightRefreshTime =
                        HighlightUtils.computeHighlightRefreshTime(lastRequestTime)
                }
            }
        }
    }

    /**
     * This check is used to get current program beginning and update timeshift controls
     */
    private fun checkTimeshift(position: Int) {
        val ftvVideo = ftvMedia as FtvMedia.FtvVideo
        // With timeshift mode NONE no timeshift state or program is tracked.
        if ((ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.NONE) {
            return
        }

        // Priority is LIVE, then BEFORE_PROGRAM, then CURRENT_PROGRAM.
        val newState: TimeshiftState = when {
            TimeshiftUtil.isLive(
                    position = position,
                    duration = ftvMedia?.internalMedia?.duration ?: 0,
                    timeshiftState
            ) -> TimeshiftState.LIVE
            TimeshiftUtil.isPositionBeforeProgram(
                    ftvVideo,
                    liveBroadcastTime,
                    position = position,
                    timeshiftState
            ) -> TimeshiftState.BEFORE_PROGRAM
            else -> TimeshiftState.CURRENT_PROGRAM
        }

        val currentProgramBroadcastTime: BroadcastTime? = TimeshiftUtil.getCurrentProgramBroadcastTime(
                ftvVideo,
                currentBroadcastTime,
                position = position,
                ftvMedia?.internalMedia?.duration!!
        )

        // Example: AUTO mode right after a load with no current broadcast time, so the found
        // program is treated as the first; markers are merged, the listener is told,
        // onFirstProgram is reported and live programs are sent, but onTimeshiftChange is skipped.
        val isFirstProgram = (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.AUTO
                && currentBroadcastTime == null // Reset when media is reloaded.
        val switchToNextProgram = currentProgramBroadcastTime != null
                && (isFirstProgram || currentBroadcastTime?.isSimilar(currentProgramBroadcastTime) == false)

        // reassign non null markers to currentMarkers
        if (switchToNextProgram) {
            (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.currentMarkers = MarkerUtils.copyNonNullMarkers(currentProgramBroadcastTime?.markers, (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.currentMarkers)
            currentBroadcastTime = currentProgramBroadcastTime
            listener.onTimeshiftProgramChanged(currentProgramBroadcastTime!!)
            if (isFirstProgram) {
                eventsManager.onFirstProgram(currentProgramBroadcastTime)
                liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(ftvVideo, currentBroadcastTime, ftvMedia?.internalMedia?.duration ?: 0)
                listener.onTimeshiftNewPrograms(ftvMedia?.internalMedia?.segmentList!!, liveBroadcastTime)
            }
        }

        // reset the program as null if nothing change
        val programBeginning = currentProgramBroadcastTime.takeIf { _ -> switchToNextProgram }
        // Only a changed state is passed on and stored.
        val state: TimeshiftState? = newState.takeIf { _ -> newState != timeshiftState }.also {
            if (newState != timeshiftState) {
                timeshiftState = newState
                listener.onTimeshiftStateChanged(newState)
            }
        }

        val doNotReportEvent = isFirstProgram

        // An event is sent when the state or the program changed, except for the first program.
        if ((state != null || programBeginning != null) && !doNotReportEvent) {
            eventsManager.onTimeshiftChange(state, programBeginning)
        }
    }

    private fun isTimeshiftable(): Boolean {
        return ftvMedia?.isTimeshiftable == true
    }

    private fun onStartBuffering() {
        // The flag makes each buffering start reported once per transition.
        if (!buffering) {
            buffering = true
            listener.onBufferingStart()
        }
    }

    private fun onStopBuffering() {
        // A buffering end is reported once and also sent to eventsManager.
        if (buffering) {
            buffering = false
            eventsManager.onBufferingEnd()
            listener.onBufferingEnd()
        }
    }

    private fun onReady(playWhenReady: Boolean) {
        // Ends buffering and reports PLAYING or PAUSED from playWhenReady.
        onStopBuffering()
        onMediaStateChanged(if (playWhenReady) MediaState.PLAYING else MediaState.PAUSED)
    }

    private fun onFirstImpression(ftvVideo: FtvMedia.FtvVideo, startPosition: Int) {
        val ftvVideoObj: InfoOeuvreVideo? = ftvVideo.infoOeuvre as? InfoOeuvreVideo
        // preparePlayer runs first so polling and PLAYING are set before the listener hears of the
        // first impression.
        preparePlayer(startPosition)
        listener.onFirstImpression(ftvVideo)
        if (attributes.thumbnailsEnabled) {
            listener.onSpriteSheetUpdated(ftvVideoObj?.spriteSheet)
        }
        if (ftvVideoObj?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.AUTO) {
            // In AUTO mode the first EPG refresh is scheduled from the live program.
            timeshiftAutoEpgRefreshTime = TimeshiftUtil.computeEpgRefreshTime(
                    liveBroadcastTime,
                    epgRequestState,
                    ftvVideo.internalMedia?.segmentList?.timeDelay)
        }
        // Highlight refresh is scheduled from the last highlight request time, which
        // checkHighlightUpdate then uses.
        highlightRefreshTime = HighlightUtils.computeHighlightRefreshTime(ftvVideo.internalMedia?.highlightList?.lastRequestTime)
    }

    private fun preparePlayer(startPosition: Int) {
        // Shared by the first frame of video and the end of the first audio load.
        positionRefreshHandler.start()
        goToState(FtvPlayerState.PLAYING)
        onMediaStateChanged(MediaState.PLAYING)
        // The EPG request state is reported only for video once its first request has finished.
        val shouldReportRequestState = ftvMedia is FtvMedia.FtvVideo && epgRequestState.hasFirstRequestFinished()
        eventsManager.onFirstImpression(startPosition, shouldReportRequestState)
    }

    /**
     * Respond to position changes in content.
     */
    private fun onPositionUpdated(position: Int, bufferPercent: Int?, firstRun: Boolean = false) {
        // Timeshift, EPG, highlights and ads are checked only for video, in that order.
        if (ftvMedia is FtvMedia.FtvVideo) {
            checkTimeshift(position)
            checkEpgUpdate(ftvMedia as FtvMedia.FtvVideo)
            checkHighlightUpdate(ftvMedia as FtvMedia.FtvVideo)
            adsPlayer?.onMediaPositionUpdated(position, listener.isInPictureInPictureMode())
        }
        eventsManager.onPositionUpdated(position)
        listener.onPositionUpdated(position, bufferPercent)
        // firstRun skips the watch time check.
        if (!firstRun) {
            checkWatchTime(position)
        }
    }

    private fun checkWatchTime(position: Int) {
        watchTime.update(position)
        // An event fires when watchTime.value is one of the media's watch times.
        ftvMedia?.watchTimeList?.takeIf { it.contains(watchTime.value) }?.let {
            eventsManager.onWatchTimeReached(watchTime.value)
        }
    }

    internal fun play() {
        // During ads, play goes straight to the ads player instead of the controller path.
        if (!playingAds) {
            onMediaItemClick(FtvPlayerControllerButton.Play)
        } else {
            adsPlayer?.play()
        }
    }

    internal fun stop(stopCause: StopCause) {
        // The content UI is restored first so processStop treats the stop as content, which can
        // move the state to READY.
        if (playingAds) {
            displayUiManager()
        }
        processStop(stopCause)
    }

    internal fun pause(pauseCause: PauseCause) {
        // During ads the ads player is paused without passing the cause.
        if (!playingAds) {
            processPause(pauseCause)
        } else {
            adsPlayer?.pause()
        }
    }

    internal fun seekTo(position: Int) {
        // Same unit as getCurrentPosition; does nothing without a player.
        player?.seekTo(position)
    }

    internal fun onInterruption(interruptionCause: InterruptionCause) {
        // Only acts in PLAYING: plain live stops with the interruption's stop cause, everything
        // else pauses with its pause cause.
        if (state.isPlaying()) {
            ftvMedia?.let { media ->
                if (media is FtvMedia.FtvVideo && media.isLive && !media.isTimeshiftable) {
                    stop(interruptionCause.stopCause)
                } else {
                    pause(interruptionCause.pauseCause)
                }
            }
        }
    }

    internal fun onPictureInPictureModeChanged(inPiPMode: Boolean) {
        adsPlayer?.onPictureInPictureModeChanged(inPiPMode)
    }

    internal fun onControllerHidden() {
        if (!playingAds) {
            // The ads player is told of controller visibility only outside ads; the result is
            // stored for managePlaybackStateWithControllerVisibility.
            adsPlayer?.onControllerHidden()
        }
        controllerPlaybackInteractionState = managePlaybackStateWithControllerVisibility(true)
    }

    internal fun onControllerDisplayed() {
        if (!playingAds) {
            // Same as onControllerHidden with the opposite visibility.
            adsPlayer?.onControllerDisplayed()
        }
        controllerPlaybackInteractionState = managePlaybackStateWithControllerVisibility(false)
    }

    /**
     * On phones, pauses a non live media when the controller is hidden and resumes it
     * when the controller is displayed again.
     */
    private fun managePlaybackStateWithControllerVisibility(hidden: Boolean): ControllerPlaybackInteractionState {
        // Example: phone, VOD playing, controller hidden, so it pauses and returns PAUSED; shown
        // again while paused it plays and returns RESUMED. A user pause before hiding returns
        // UNCHANGED, so it is not resumed.
        val playing = player?.isPlaying() ?: false
        val isPhone = !DeviceUtil.isTabletDevice(context) && !DeviceUtil.isTVDevice(context)
        if (hidden && playing && isPhone && ftvMedia?.isLive == false) {
            processPause(PauseCause.PlayerIsNotVisible)
            return ControllerPlaybackInteractionState.PAUSED
        }
        if (!hidden && !playing && isPhone
                && controllerPlaybackInteractionState == ControllerPlaybackInteractionState.PAUSED) {
            processPlay()
            return ControllerPlaybackInteractionState.RESUMED
        }
        return ControllerPlaybackInteractionState.UNCHANGED
    }

    private fun onTimeshiftToBeginning() {
        // Position 0 goes through getSafeProgress with the live flag before seeking.
        val isLive = (ftvMedia as? FtvMedia.FtvVideo)?.isLive == true
        seekTo(TimeshiftUtil.getSafeProgress(isLive, 0))
    }

    private fun onTimeshiftToProgramBeginning() {
        // The target comes from the current position and duration, with 0 when there is no player.
        seekTo(TimeshiftUtil.getProgramOrPreviousProgramBeginningPosition(
                ftvMedia as? FtvMedia.FtvVideo,
                player?.currentPosition ?: 0,
                player?.duration
        ))
    }

    private fun onTimeshiftToLive() {
        // The live edge is derived from the duration through getSafeMax.
        seekTo(TimeshiftUtil.getSafeMax(player?.duration ?: 0))
    }

    fun onAdsControllerDisplayed(obstructionViews: List<View>) {
        // Views covering the ads are passed to the ads player.
        adsPlayer?.setObstructionViews(obstructionViews)
    }

    // Interface

    /**
     * Callback to interact with [FtvPlayerManager].
     */
    interface Listener {
        /**
         * Callback when a player item is triggered.
         */
        fun onItemClick(button: FtvPlayerControllerButton)
        /**
         * Callback when player state has changed.
         */
        fun onStateChanged(ftvPlayerState: FtvPlayerState)
        /**
         * Callback when media is launched.
         * [player] is defined and ready to deliver the video.
         */
        fun onMediaStarted(media: FtvMedia, player: FtvExoPlayer)
        /**
         * Callback when media is paused.
         * Contains the [cause] of why media was paused, can be caused by the user or not.
         */
        fun onMediaPaused(cause: PauseCause)
        /**
         * Callback when media is playing.
         */
        fun onMediaPlaying()
        /**
         * Callback when media is stopped.
         * Contains the [cause] of why media was stopped, can be caused by the user or not.
         */
        fun onMediaStopped(cause: StopCause)

        /**
         * Called once per buffering transition of the content.
         */
        fun onBufferingStart()
        fun onBufferingEnd()
        /**
         * Callback on media position update.
         * Contains media [position] on timeline and also current [bufferPercent]
         * (can be null if nothing is updated).
         */
        fun onPositionUpdated(position: Int, bufferPercent: Int?)
        /**
         * Called when seek is done during playback.
         */
        fun onSeekDiscontinuity()
        /**
         * Called when the player UI should be displayed instead of the ads UI.
         */
        fun displayUiManager(midrollFinished: Boolean)
        /**
         * Called when ads has finished their lifecycle and resources can be released.
         */
        fun onAdsReleased()
        /**
         * Called when the ads player has been initialised.
         */
        fun initAdsUiManager()
        /**
         * Called before ads are played.
         */
        fun displayAdsUiManager()
        /**
         * Called when ad adapter is ready and playback will start soon.
         */
        fun onAdsFirstImpression(adsType: AdsType, estimatedAdsDuration: Int?)
        /**
         * Called when ads are paused.
         */
        fun onAdsMediaPaused()
        /**
         * Called when ads is playing.
         */
        fun onAdsMediaPlaying()
        /**
         * Called after playing an Ad.
         */
        fun onAdsMediaStop()
        /**
         * Called on ad counter value update.
         */
        fun onCountdownUpdated(remaining: Int)
        /**
         * Called on every buffering start for ads.
         */
        fun onAdsBufferingStart()
        /**
         * Called on every buffering end for ads.
         */
        fun onAdsBufferingEnd()
        /**
         * Called on midroll ad initialisation.
         */
        fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int)
        /**
         * Show or hide click through button.
         */
        fun displayClickThrough(visible: Boolean)
        /**
         * Called when the pauseroll list is received.
         * Contains at [firstImageUrl] the first image URL of the available list.
         */
        fun onAdsPauserollListReceived(firstImageUrl: String?)
        /**
         * Called when Pauseroll is consumed.
         */
        fun onPauserollConsumed(clickThroughUrl: String)
        /**
         * Preload pauseroll picture.
         */
        fun preloadPauserollImage(imageUrl: String?)
        /**
         * Called when a Video resolution change occur.
         */
        fun onVideoSizeChanged(width: Int, height: Int, pixelWidthAspectRatio: Float)
        /**
         * Called when highlights are updated.
         */
        fun onHighlightUpdated(highlightList: HighlightList?)
        /**
         * Called with the sprite sheet of the video on first impression.
         */
        fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?)
        /**
         * Video only, after preparePlayer has set PLAYING.
         */
        fun onFirstImpression(ftvVideo: FtvMedia.FtvVideo)
        /**
         * Called after the state is ERROR and eventsManager was told.
         */
        fun onError(exception: FtvPlayerException, media: FtvMedia?)
        fun onTimeshiftStateChanged(timeshiftState: TimeshiftState)
        /**
         * Called with the new program when checkTimeshift switches programs.
         */
        fun onTimeshiftProgramChanged(currentBroadcastTime: BroadcastTime?)
        /**
         * Called after an EPG fetch and on the first program, with the recomputed live program.
         */
        fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?)
        fun onAudioDetected(tracks: ArrayList<TrackFormat>?)
        fun onSubtitleDetected(tracks: ArrayList<TrackFormat>?)
        fun onVideoTracksDetected(tracks: ArrayList<TrackFormat>?)
        fun onAudioSelected(track: TrackFormat?)
        fun onSubtitleSelected(track: TrackFormat?)
        fun onCuesUpdated(cues: List<Cue>?)
        /**
         * Called from the coroutine in launchTokenAlmostExpiredJob, after resumes are blocked.
         */
        fun onTokenAlmostExpired()

        fun isTunnelVideoEnabled(): Boolean

        fun getPlayerFrameLayout(): FrameLayout?

        fun isInPictureInPictureMode(): Boolean

        fun onAdsStopped()
    }

    private fun getFilteredSubtitleTracks(subtitleTracks: ArrayList<TrackFormat>): ArrayList<TrackFormat> {
        // Keeps one container per language in the order fMP4, then VTT, then others. Example: fMP4
        // fr, VTT fr, VTT en and another type in de give fMP4 fr, VTT en and the de track; tracks
        // sharing container and language are all kept.
        val fmp4Tracks = subtitleTracks.filter { it.containerMimeType == MimeTypes.APPLICATION_MP4 }
        val vttTracks = subtitleTracks
                .filter { it.containerMimeType == MimeTypes.TEXT_VTT }
                .filter { vttTrack -> fmp4Tracks.none { fmp4Track -> fmp4Track.lang == vttTrack.lang } }
        val others =
                subtitleTracks
                        .filter { it.containerMimeType != MimeTypes.APPLICATION_MP4 && it.containerMimeType != MimeTypes.TEXT_VTT }
                        .filter { only -> (fmp4Tracks + vttTracks).none { it.lang == only.lang } }
        return ArrayList((fmp4Tracks + vttTracks + others))
    }

    // Reference time of the token almost expired job, null when no job has to be scheduled.
    internal var tokenAlmostExpiredTimestamp: Long? = null
    /**
     * Replaced on each launch and cancelled by reinit and onPlayerNotVisible.
     */
    private var tokenExpiredJob: Job? = null
    /**
     * Once true, resumePlayer no longer resumes; reinit clears it.
     */
    private var tokenAlmostExpired = false
    /**
     * Does nothing without a timestamp. The delay in milliseconds is timestamp +
     * TOKEN_ALMOST_EXPIRED_DELAY minus now; when that is zero or negative, delay returns at once.
     * Example: timestamp one second in the past waits the constant minus 1000 ms.
     */
    internal fun launchTokenAlmostExpiredJob() {
        tokenAlmostExpiredTimestamp?.let { timestamp ->
            tokenExpiredJob?.cancel()
            tokenExpiredJob = coroutineScope.launch {
                delay(timestamp + TOKEN_ALMOST_EXPIRED_DELAY - System.currentTimeMillis())
                tokenAlmostExpired = true
                listener.onTokenAlmostExpired()
            }
        }
    }

    // Broadcast watchTime updated time in seconds
    private val watchTime: WatchTime = WatchTime()

    /**
     * Set by pausePlayer, cleared by resumePlayer; read by onRefresh and playMedia.
     */
    private var playerInBackground = false

    /**
     * Starts as RESUMED so ads can resume content before any activity callback.
     */
    private var activityState = ActivityState.RESUMED

    /**
     * Built by createPlayerAndStart, cleared by releasePlayer.
     */
    internal var player: IFtvMediaPlayer? = null
    private var buffering = false
    /**
     * Calls onRefresh periodically; started by preparePlayer and startPositionHandler.
     */
    private val positionRefreshHandler = RefreshHandler(this)
    private var adsPlayer: AdsPlayer? = null
    /**
     * Must be assigned before reinit, preparePlayer or the EPG checks run.
     */
    internal lateinit var epgRequestState: EpgRequestState

    private var onPrepareAudioPlayerCalled = false
    /**
     * Also gates shouldLoadUserPrefs and resumeMedia's choice between a fresh start and a resume.
     */
    private var onFirstImpressionCalled = false

    internal var ftvMedia: AbstractFtvMedia? = null
    internal var ftvConsent: FtvConsent? = null
    private var surfaceRenderer: SurfaceRenderer? = null
    private var currentAudioTrack: TrackFormat? = null
    private var currentSubtitlesTrack: TrackFormat? = null
    /**
     * Null until checkTimeshift picks a program.
     */
    private var currentBroadcastTime: BroadcastTime? = null
    private var liveBroadcastTime: BroadcastTime? = null
    /**
     * Epoch milliseconds compared with System.currentTimeMillis; null means no refresh scheduled.
     */
    private var timeshiftAutoEpgRefreshTime: Long? = null
    private var highlightRefreshTime: Long? = null

    // Start position of the player in seconds, -1 when there is none.
    private var startPosition: Int = -1

    // timeshift
    private var timeshiftState: TimeshiftState = TimeshiftState.LIVE

    // controller state
    private var controllerPlaybackInteractionState: ControllerPlaybackInteractionState =
            ControllerPlaybackInteractionState.UNCHANGED

    /**
     * RESUME_REWIND_DURATION_SEC is in seconds; TOKEN_ALMOST_EXPIRED_DELAY is added to a timestamp
     * as milliseconds.
     */
    companion object {
        private const val TOKEN_ALMOST_EXPIRED_DELAY = 21000000L
        private const val RESUME_REWIND_DURATION_SEC = 10
        private const val LOG_TAG = "FtvPlayerManager"
    }

    init {
        // Registers the manager so the scheduler's callbacks, such as onAdsPlanReceived, reach it.
        scheduler.listener = this
    }

}
