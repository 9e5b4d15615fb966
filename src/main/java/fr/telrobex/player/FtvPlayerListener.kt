package fr.telrobex.player

import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.display.DisplayMode

/**
 * Every method has an empty default body, so an implementer overrides only the events it needs,
 * and a method added here does not break existing implementations.
 */
interface FtvPlayerListener {
    /**
     * Triggered once a media has been set
     */
    fun onNewMediaSet(media: FtvMedia) {}

    /**
     * Triggered once the video is ready, with the initial playback details
     */
    fun onFirstImpression(
        video: FtvMedia.FtvVideo?,
        withPreroll: Boolean,
        startPosition: Int,
        audioTrack: TrackFormat?,
        subtitlesTrack: TrackFormat?
    ) {}

    /**
     * Triggered once a media is stopped.
     */
    fun onMediaStopped(media: FtvMedia?, position: Int, cause: StopCause) {}

    /**
     * Triggered once a media is started
     */
    fun onMediaStart() {}

    /**
     * Triggered once a preroll ad is starting
     */
    fun onPrerollStart() {}

    /**
     * Triggered once a preroll ad is stopped
     */
    fun onPrerollEnd() {}

    /**
     * Triggered once a preroll is requested
     */
    fun onPrerollRequested() {}

    /**
     * Triggered once a preroll ad has been started
     */
    fun onPrerollStarted() {}

    /**
     * Triggered once a midroll start
     */
    fun onMidrollStarted() {}

    /**
     * Triggered once a midroll ends
     */
    fun onMidrollEnd() {}

    /**
     * Triggered when a midroll cannot be displayed
     */
    fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause) {}

    /**
     * Triggered each time a new position is assigned
     */
    fun onPositionUpdated(position: Int, media: FtvMedia?) {}

    /**
     * Triggered once an ads position is updated.
     */
    fun onAdsPositionUpdated(position: Int, video: FtvMedia.FtvVideo?) {}

    /**
     * Triggered once a media is paused
     */
    fun onMediaPaused(media: FtvMedia?, position: Int, pauseCause: PauseCause) {}

    /**
     * Triggered once a media is resumed
     */
    fun onMediaResumed(media: FtvMedia?, position: Int) {}

    /**
     * Triggered when a watch time is reached
     */
    fun onWatchTimeReached(watchTime: Int) {}

    /**
     * Triggered once an error happen
     */
    fun onError(exception: FtvPlayerException, media: FtvMedia?) {}

    /**
     * Triggered once a media is completely played
     */
    fun onMediaCompleted(media: FtvMedia?) {}

    fun onMediaStarted() {}
    /**
     * Unlike most callbacks here, the zapping and previous/next video callbacks always receive a
     * non-null video.
     */
    fun onPreviousVideoSet(previousVideo: FtvMedia.FtvVideo) {}
    fun onNextVideoSet(nextVideo: FtvMedia.FtvVideo) {}
    fun onCastConnected() {}

    fun onToggleControls(visible: Boolean) {}
    fun onMediaSessionUpdated(info: String) {}
    fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {}

    /**
     * Triggered when the display mode of the player changes
     */
    fun onDisplayModeChanged(displayMode: DisplayMode) {}

    fun onComingNextShow() {}
    fun onComingNextClick() {}

    /**
     * Either list may be null, so implementations must handle a null list separately from an empty
     * one.
     */
    fun onAudioAndSubtitleTracksDetected(subtitleTracks: List<TrackFormat>?, audioTracks: List<TrackFormat>?) {}
    fun onSubtitleSelected(track: TrackFormat?) {}
    fun onAudioSelected(track: TrackFormat?) {}
    fun onEndSeek() {}
    fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) {}

    fun onSchedulerBroadcastTime() {}
    fun onSchedulerTokenizerStart() {}
    fun onSchedulerTokenizerEnd() {}
    fun onSchedulerK7() {}
    fun onSchedulerDaiRetriever() {}
    fun onSchedulerGeoloc() {}
    fun onSchedulerPathValider() {}
    /**
     * In Kotlin an override cannot redeclare the default value, so a caller that omits fromGesture
     * always passes false, whatever the implementation.
     */
    fun onClickBackward(fromGesture: Boolean = false) {}
    fun onClickForward(fromGesture: Boolean = false) {}
    /**
     * All four midroll counters arrive in a single call, so a listener sees them as one consistent
     * snapshot.
     */
    fun onMidrollUpdates(watchTimeValue: Int, midrollToRequest: Int, midrollReturned: Int, midrollCapping: Int) {}
    fun onZappingVideoSet(video: FtvMedia.FtvVideo) {}
    fun onZappingClickMetadata() {}
    fun onZappingMetadataDisplayed(bySwipe: Boolean) {}
    fun onZappingClickAmorce() {}
    fun onTunnelViewVideoClick(position: Int) {}
}
