/*
 * Declares the event sink through which player code reports media setup, playback, ads,
 * picture-in-picture, zapping, tunnel view, settings and UI actions, so that an implementation can
 * feed them to trackers and a listener. The listener comes in through setListener, and the
 * tracking dependencies come in through initTrackers. After that, each event arrives as its own
 * call, and reset and release end the cycle. Among the callers shown, handleSchedulerResult calls
 * onSchedulerDone before it changes any player state.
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
import fr.telrobex.player.tracking.local.CrashLoggerTracker
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.highlights.Highlight

import kotlinx.coroutines.CoroutineScope

@InternalApi
interface EventsManager {

    fun setListener(listener: FtvPlayerListener)

    /**
     * Every tracker dependency arrives in this single call: the injector, an Android context, the
     * session, the player attributes and a coroutine scope that the caller owns.
     */
    fun initTrackers(
        injector: FtvPlayerInjector,
        context: Context,
        playerSession: FtvPlayerSession,
        attributes: FtvPlayerAttrs,
        cancellableCoroutineScope: CoroutineScope
    )

    fun onMediaInitEvent(eventType: MediaInitEventType)

    /**
     * The adapter is generic in T, so an AdAdapter of any type parameter can be passed without a
     * cast.
     */
    fun <T> onAdsAdapterReady(adAdapter: AdAdapter<T>)

    fun onMediaStarted(exoPlayer: ExoPlayer, bandwidthMeter: BandwidthMeter)

    fun onNewMediaSet(media: FtvMedia)

    fun onTokenAlmostExpired()

    /**
     * The highlight defaults to null, so a plain seek passes only a position and a seek mode.
     */
    fun onSeekEvent(position: Int, mode: UiManager.SeekMode, highlight: Highlight? = null)

    fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton)

    fun onPositionUpdated(position: Int)

    fun onBufferingEnd()

    fun onWatchTimeReached(watchTime: Int)

    fun onMediaPaused(pauseCause: PauseCause)

    fun onMediaResumed()

    fun onMediaCompleted()

    fun onMediaStopped(cause: StopCause)

    /**
     * Both arguments are nullable, so a call may carry a timeshift state, a broadcast time, both
     * or neither.
     */
    fun onTimeshiftChange(timeshiftState: TimeshiftState?, broadcastTime: BroadcastTime?)

    fun onError(exception: FtvPlayerException)

    fun onFirstProgram(broadcastTime: BroadcastTime)

    fun onRecommendationClick(origin: String?)

    fun onEcoModeSettingClicked()

    fun onEcoModeLayoutDisplayed(enable: Boolean)

    fun onEcoModeEnabled(enable: Boolean)

    fun onAudioAndSubtitleTracksDetected(
        subtitleTracks: List<TrackFormat>?,
        audioTracks: List<TrackFormat>?
    )

    fun onSpeedSelected(speed: Float)

    /**
     * The current and selected qualities are nullable, so a change from or to an unknown quality
     * can still be reported.
     */
    fun onQualitySelected(currentQuality: QualityUtils.Quality?, selectedQuality: QualityUtils.Quality?)

    /**
     * The track is nullable, and the ActionOrigin records what triggered the selection;
     * onSubtitleSelected below has the same shape.
     */
    fun onAudioSelected(track: TrackFormat?, actionOrigin: ActionOrigin)

    fun onSubtitleSelected(track: TrackFormat?, actionOrigin: ActionOrigin)

    fun onRetryLive()

    fun onSpeedOpen()

    fun onQualityOpen()

    /**
     * The four midroll figures are passed together as plain Ints in one call rather than as
     * separate events.
     */
    fun onMidrollUpdates(watchTimeValue: Int, midrollToRequest: Int, midrollReturned: Int, midrollCapping: Int)

    fun onMidrollCapping()

    fun onMediaSessionUpdated(info: String)

    fun onShowRetryButton(exception: FtvPlayerException?)

    fun onCastConnected()

    fun updateEstatCastingStatus(isActivated: Boolean)

    fun onFirstImpression(startPosition: Int, firstEpgFinished: Boolean)

    /**
     * receivedPauserollCount defaults to 0, so callers that have no count can give only the cause.
     */
    fun onPauserollNotPlayed(noPauserollCause: NoPauserollCause, receivedPauserollCount: Int = 0)

    fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause)

    fun onToggleControls(visible: Boolean)

    fun onRecommendationDisplayed(recommendations: List<Recommendation>?)

    fun onRecommendationNotDisplayed(cause: NoRecommendationCause, recommendations: List<Recommendation>?)

    fun onShowAccessibilityScreen(audioTrackNb: Int, subtitleTrackNb: Int)

    /**
     * handleSchedulerResult calls this with result.media for every scheduler result, whether
     * Success, Error or any other kind.
     */
    fun onSchedulerDone(media: FtvMedia)

    /**
     * The actual duration and ad number are always present, while the estimated figures may be
     * null.
     */
    fun onAdsMediaStop(actualAdsDuration: Int, actualAdNumber: Int, estimatedAdsDuration: Int?, estimatedAdNumber: Int?)

    fun onAdsFirstImpression(adsType: AdsType, estimatedAdsDuration: Int?, estimatedAdNumber: Int?)

    fun onDaiStarted()

    /**
     * Watch times in these callbacks are Long milliseconds, the same type as WatchTime.valueInMs.
     */
    fun onDaiStopped(watchTimeInMs: Long)

    fun onPauserollStarted(urlEvent: String)

    fun onPauserollFinished()

    fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy, onFirstImpression: Boolean)

    fun onPiPFeatureEnabled()

    fun onPiPCloseApp(watchTimeInMs: Long)

    fun onPiPStopped(watchTimeInMs: Long)

    fun onPiPStarted(origin: PiPStartOrigin)

    fun onVideoHeightChanged(height: Int)

    fun onAutoNextVideoClick(enabled: Boolean)

    fun onAdsPositionUpdated(position: Int)

    fun onPlayAgainClick(fromRecommendationLayout: Boolean)

    fun onNextVideoSet(nextVideo: FtvMedia.FtvVideo)

    fun onPreviousVideoSet(previousVideo: FtvMedia.FtvVideo)

    fun onResumeAds(adsType: AdsType)

    fun onUserZoomIn(currentlyZoomed: Boolean)

    fun onUserZoomOut(currentlyZoomed: Boolean)

    fun onHighlightTileClicked(highlight: Highlight)

    fun onHighlightPinClicked(highlight: Highlight)

    fun onHighlightDisplayed(highlight: Highlight)

    fun onComingNextEvent(action: ComingNextAction)

    fun onTunnelViewEnabled()

    fun onTunnelViewVideoClick(position: Int)

    fun onTunnelViewScroll()

    fun onTunnelViewExpanded(fromUserClick: Boolean)

    fun onZappingLayoutScroll(isMetadataDisplayed: Boolean)

    fun onZappingVideoSet(video: FtvMedia.FtvVideo, isMetadataDisplayed: Boolean, programTransition: String?)

    fun onZappingMetadataDisplayed(bySwipe: Boolean)

    fun onZappingAmorceDisplayed()

    fun onTvZappingVideoSet(video: FtvMedia.FtvVideo, rowTitle: String?)

    fun onTvTunnelZappingShown()

    fun onTvTunnelZappingScrolled()

    fun onTvTunnelZappingClicked(rowTitle: String?, programTransition: String?)

    fun onPrerollStarted()

    fun onPrerollRequested()

    /**
     * A null cause is accepted here, as is a null listener in setOnCrashLoggerListener.
     */
    fun setNoPrerollCause(cause: NoPrerollCause?)

    fun setOnCrashLoggerListener(crashLoggerListener: CrashLoggerTracker.Listener?)

    /**
     * All four settings are nullable, so a caller can pass only the ones it knows.
     */
    fun setVideoSettings(
        audioTrack: TrackFormat?,
        subtitlesTrack: TrackFormat?,
        videoQuality: QualityUtils.Quality?,
        speed: Float?
    )

    fun onResume()

    fun onSkipIntroShown()

    fun onSkipRecapShown()

    /**
     * reset and release are separate calls, which lets the same manager be reset between media
     * before it is finally released.
     */
    fun reset()

    fun release()
}
