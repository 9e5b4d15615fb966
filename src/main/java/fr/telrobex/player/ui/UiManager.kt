/*
 * Declares the contract between the player and its UI layer. UiManager methods receive playback,
 * buffering, timeshift, track, cast, highlight and error events. Listener and TvListener carry the
 * UI's requests (seeks, quality, track and speed choices, zoom, item clicks) back out, and also
 * answer queries. A Listener is registered through setUiListener, while no UiManager method here
 * takes a TvListener. ViewType and SeekMode tag which screen is current and what kind of seek was
 * made.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.view.View
import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.cast.CastOverlay
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPActionType
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList

/**
 * Extends BaseUiManager, so implementers also owe its members; every member declared here is
 * abstract, with no default bodies.
 */
interface UiManager : BaseUiManager {
    fun playPause()
    fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int)
    fun showClickthrough(show: Boolean)

    fun onMediaPlaying()
    /**
     * The null default applies to calls made through this interface; Kotlin forbids overrides from
     * restating it, so implementations receive null whenever a caller omits the cause.
     */
    fun onMediaPaused(cause: PauseCause? = null)
    fun onShowRecommendationScreen(currentVideoImageUrl: String?, currentProgramTitle: String?)
    fun onShowPlayAgainScreen(backgroundImageUrl: String?, currentProgramTitle: String?)

    fun onDisplayModeChanged(displayMode: DisplayMode?)
    fun onPictureInPictureModeChanged(inPipMode: Boolean)
    fun onActivityResumed()
    fun onPlayerNotVisible()
    fun onBufferingStart()
    fun onBufferingEnd()
    fun onTimeshiftProgramChanged(currentBroadcastTime: BroadcastTime?)
    fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, liveBroadcastTime: BroadcastTime?)
    fun onTimeshiftStateChanged(timeshiftState: TimeshiftState)
    fun onStateChanged(state: FtvPlayerState, ftvMedia: FtvMedia?)
    fun onNewVideoSet(video: FtvVideo)
    fun onMediaStopped(cause: StopCause, playerSession: FtvPlayerSession?)
    /**
     * bufferPercent may be null, so implementations must handle a position update that carries no
     * buffer level.
     */
    fun onPositionUpdated(position: Int, duration: Int, bufferPercent: Int?)
    fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?)
    fun onVideoHeightChanged(height: Int)
    fun onBackPressed(): Boolean
    fun isAutoPlayNextVideo(): Boolean
    /**
     * Takes the audio flag, so the returned list can differ with sound on or off; each entry pairs
     * an action type with its Icon.
     */
    fun buildPiPActionList(audioOn: Boolean): List<Pair<PiPActionType, Icon>>
    fun onSeekDiscontinuity()
    /**
     * playerView is nullable, so implementations must accept a launcher set without a view; the
     * click listener is always required.
     */
    fun setLauncher(playerView: FtvPlayerFrameLayout?, onClickListener: View.OnClickListener)
    /**
     * The track callbacks take java.util.ArrayList rather than a Kotlin List, so implementations
     * receive a concrete mutable type.
     */
    fun onVideoTracksDetected(tracks: java.util.ArrayList<TrackFormat>)
    fun onSubtitleDetected(tracks: java.util.ArrayList<TrackFormat>)
    fun onAudioDetected(tracks: java.util.ArrayList<TrackFormat>)
    fun onSubtitleSelected(track: TrackFormat)
    fun onAudioSelected(track: TrackFormat)
    fun setUiListener(listener: Listener)
    fun onError(exception: FtvPlayerException, media: FtvMedia?)
    fun setMetadataListener(liveMetadataListener: LiveMetadataListener)
    fun setRecommendationListener(recommendationListener: FtvRecommendationListener)
    /**
     * currentVideo may be null, so implementations cannot assume a video accompanies the listener.
     */
    fun setTunnelListener(ftvTunnelListener: FtvTunnelListener, currentVideo: FtvMedia.FtvVideo?)
    fun updateCastOverlay(deviceName: String, castingThisVideo: Boolean)

    fun onMediaStarted(media: FtvMedia)
    fun onFirstImpression(video: FtvVideo)
    fun onShowAccessibilityClick()
    fun onTokenAlmostExpired()
    fun onHighlightUpdated(highlights: HighlightList?)
    fun processItemClick(button: FtvPlayerControllerButton)

    /**
     * Values passed to onCurrentViewSet in both Listener and TvListener, including an UNKNOWN
     * entry.
     */
    enum class ViewType {
        CONTROLLER,
        LOADER,
        SETTINGS,
        ECO_MODE,
        ACCESSIBILITY,
        INTERRUPTION,
        UNKNOWN,
    }

    /**
     * A narrower callback set than Listener: it reuses several names but takes non-null quality
     * and track arguments, and adds onZappingVideoSet and onRecommendationClick.
     */
    interface TvListener {
        fun onZappingVideoSet(video: FtvVideo, rowTitle: String)
        /**
         * highlight defaults to null, so callers may omit it for seeks not tied to a highlight.
         */
        fun onSeekTo(position: Int, mode: SeekMode, highlight: Highlight? = null)
        fun onQualitySelected(quality: QualityUtils.Quality, fromEcoMode: Boolean)
        fun hasNextVideo(): Boolean
        fun onItemClick(button: FtvPlayerControllerButton)
        fun onRecommendationClick(recommendation: Recommendation)
        fun onCurrentViewSet(view: ViewType)
        fun onSubtitleSelected(track: TrackFormat)
        fun onAudioSelected(track: TrackFormat)
    }

    /**
     * Besides carrying UI requests, it answers queries such as isInPiPMode, isZoomed, hasNextVideo
     * and hasPreviousVideo.
     */
    interface Listener {
        fun onSeekEvent(position: Int, mode: SeekMode, highlight: Highlight? = null)
        /**
         * Unlike TvListener, quality here is nullable, so implementations must handle a null
         * selection.
         */
        fun onQualitySelected(quality: QualityUtils.Quality?, fromEcoMode: Boolean)
        fun onVideoSelected(position: Int)
        fun isInPiPMode(): Boolean
        fun onCurrentViewSet(view: ViewType)
        fun onShowAccessibilityScreen(audioTrackNb: Int, subtitleTrackNb: Int)
        /**
         * The tracks here are nullable, unlike the UiManager and TvListener versions, so a null
         * selection must be handled.
         */
        fun onSubtitleSelected(track: TrackFormat?)
        fun onAudioSelected(track: TrackFormat?)
        fun onSpeedOpen()
        fun onQualityOpen()
        fun onAdsControllerDisplayed()
        fun isZoomed(): Boolean
        fun onUserZoomIn()
        fun onUserZoomOut()
        fun onSpeedSelected(speed: Float)
        fun onCastVideo()
        /**
         * Both this and getCastOverlayLayout may return null, so the UI must cope with having no
         * route button or cast overlay.
         */
        fun getMediaRouteButton(context: Context, tintColors: ColorStateList): View?
        fun getCastOverlayLayout(context: Context): CastOverlay?
        fun hasNextVideo(): Boolean
        fun hasPreviousVideo(): Boolean
        fun onItemClick(button: FtvPlayerControllerButton)
        fun onPlayAgainCurrentVideo()
        fun onRecommendationSelected(recommendation: Recommendation)
    }

    /**
     * Sent with every seek through onSeekEvent and onSeekTo to tell apart click, gesture, skip,
     * timeshift and highlight seeks, with separate start and end markers.
     */
    enum class SeekMode {
        ON_START_SEEK,
        ON_END_SEEK,
        SKIP_INTRO,
        SKIP_RECAP,
        TIMESHIFT_TO_LIVE,
        TIMESHIFT_TO_PROGRAM_START,
        TIMESHIFT,
        BACKWARD_FROM_CLICK,
        FORWARD_FROM_CLICK,
        BACKWARD_FROM_GESTURE,
        FORWARD_FROM_GESTURE,
        HIGHLIGHT,
    }
}
