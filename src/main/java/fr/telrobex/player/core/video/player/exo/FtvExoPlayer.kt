/*
 * Wraps ExoPlayer behind the IFtvMediaPlayer contract, building the player, its network and cache
 * data sources and a media source for the media URL in the constructor. Player callbacks pass
 * through one Player.Listener that updates the local state and live flag and forwards events to
 * the IFtvMediaPlayer.Listener. Track choices for video, audio and subtitles go through a shared
 * path: resolve the renderer index, validate the requested format against the currently mapped
 * track groups, then write overrides or renderer flags into the DefaultTrackSelector. Callers must
 * call prepare before playback starts and release at the end, after which every player call
 * becomes a no-op.
 */
package fr.telrobex.player.core.video.player.exo

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.view.TextureView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.scheduler.Workflow
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.IFtvMediaPlayer
import fr.telrobex.player.core.video.player.IFtvMediaPlayer.State
import fr.telrobex.player.core.video.player.mediasession.MediaSessionAction
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.QualityUtils.Quality
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.extensions.isBehindLiveWindow
import fr.telrobex.player.util.extensions.isIndexOutOfBounds
import fr.telrobex.player.util.logger.Log
import java.util.ArrayList

/**
 * The builder, track selector, event logger and media session manager are injected and owned from
 * here on: release frees the selector and the session manager along with the player. streamKeys
 * filters every manifest parser, and a non-null cache turns every data source into a cache reader.
 */
internal class FtvExoPlayer(
    private val context: Context,
    private val attrs: FtvPlayerAttrs,
    private val ftvMedia: FtvMedia,
    exoPlayerBuilder: ExoPlayer.Builder,
    private val streamKeys: List<StreamKey>?,
    private val cache: Cache?,
    override var listener: IFtvMediaPlayer.Listener,
    private var trackSelector: DefaultTrackSelector,
    private val eventLogger: EventLogger,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val mediaSessionManager: MediaSessionManager
) : IFtvMediaPlayer {

    /**
     * Written by onTimelineChanged from the current manifest and read by loadUserPrefs, so a saved
     * speed is never applied to a live stream.
     */
    private var isPlayingLiveManifest: Boolean = false
    /**
     * Set to PREPARING by prepare and then replaced by the mapped ExoPlayer state on each playback
     * state change.
     */
    override var state: State = State.IDLE
    /**
     * Reused as the output holder for timeline.getPeriod in calculatePosition, so no Period is
     * allocated on each position read.
     */
    val period = Timeline.Period()
        get() = field

    /**
     * Assigned once in init before anything else, because the data source factories and the player
     * builder all take its transfer listener.
     */
    val bandwidthMeter: BandwidthMeter
        get() = field

    /**
     * Built in init before buildMediaSource, which returns null when this is null; cleared on
     * release.
     */
    private var mediaDataSourceFactory: DataSource.Factory? = null
    override var exoPlayer: ExoPlayer? = null
    private var videoSource: MediaSource? = null

    /**
     * Registered in init and removed in release before the player is freed, so no callback reaches
     * the listener after release.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            listener.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio)
        }

        // Live detection: an HLS media playlist without an end tag, or a DASH manifest marked
        // dynamic; any other manifest, including none, counts as not live.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            val manifest = exoPlayer?.getCurrentManifest()
            isPlayingLiveManifest = if (manifest is HlsManifest) {
                !manifest.mediaPlaylist.hasEndTag
            } else if (manifest is DashManifest) {
                manifest.dynamic
            } else {
                false
            }
        }

        // Video tracks are always reported; audio and subtitle tracks only when accessibility is
        // enabled, and saved preferences are applied before they are reported so the listener sees
        // the tracks after selection.
        override fun onTracksChanged(tracksInfo: Tracks) {
            val videoTracks = getTrackFormats(TrackType.VIDEO)
            listener.onVideoTracksDetected(videoTracks)
            if (attrs.accessibilityEnabled) {
                val audioTracks = getTrackFormats(TrackType.AUDIO)
                val subtitleTracks = getTrackFormats(TrackType.SUBTITLE)

                if (listener.shouldLoadUserPrefs()) {
                    loadUserPrefs()
                }

                listener.onAudioAndSubtitleTracksDetected(subtitleTracks, audioTracks)
            }
        }

        // While the host is in the background, a change to play is undone at once; the undo raises
        // this callback again with false, and only that second call reaches the listener.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (listener.isInBackground()) {
                if (playWhenReady) {
                    setPlayWhenReady(false)
                    return
                }
            }
            listener.onPlayWhenReadyChanged(playWhenReady, reason)
            // The focus-loss event is raised only for a pause caused by audio focus, after the
            // generic play-when-ready event.
            if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
                listener.onAudioFocusLost()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            state = getFTVPlayerState(playbackState)
            listener.onPlaybackStateChanged(state)
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            listener.onRenderedFirstFrame()
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Only seek-driven jumps are reported; period transitions, skips and removals are
            // ignored.
            if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
                listener.onSeekDiscontinuity()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Behind-live-window and index-out-of-bounds playback errors trigger a relaunch; a
            // successful relaunch yields null and the error is swallowed, a failed one replaces
            // the error with the wrapping exception from retryPlaybackOnLiveException.
            val playerError = if (error is ExoPlaybackException && (error.isBehindLiveWindow() || error.isIndexOutOfBounds())) {
                retryPlaybackOnLiveException() ?: return
            } else {
                error
            }
            listener.onError(playerError)
        }

        override fun onCues(cues: MutableList<Cue>) {
            listener.onCuesUpdated(cues)
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            listener.onIsLoadingChanged(isLoading)
        }
    }

    /**
     * Order matters here: the bandwidth meter feeds the data source factory, the factory must
     * exist before buildMediaSource, and the player must be built before initMediaSession, which
     * dereferences it with !!.
     */
    init {
        // Bandwidth meter to calculate user bandwidth
        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        // Build the media data source factory depending of the cache is active or not
        mediaDataSourceFactory = buildCacheDataSourceFactory(
            bandwidthMeter.getTransferListener(),
            buildHttpDataSourceFactory(bandwidthMeter.getTransferListener())
        )

        // Audio focus is only handled on non-TV devices
        val handleAudioFocus = !DeviceUtil.isTVDevice(context)

        // Audio focus handling follows handleAudioFocus, so on TV devices the player does not
        // request or react to focus; platform diagnostics are turned off.
        exoPlayer = exoPlayerBuilder
            .setBandwidthMeter(bandwidthMeter)
            .setUsePlatformDiagnostics(false)
            .setAudioAttributes(AudioAttributes.DEFAULT, handleAudioFocus)
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .build()

        // Build the media source
        val url = ftvMedia.internalMedia?.url
        // The URL may be absent when internalMedia or its url is null; the parsed URI also decides
        // the source type in buildMediaSource.
        val uri = Uri.parse(url)
        // An unsupported content type throws here, so construction fails instead of producing a
        // player without a source.
        videoSource = buildMediaSource(uri)

        // Create mediaSession
        initMediaSession()

        // Set the listener of the exo player
        exoPlayer?.addListener(playerListener)
        // The event logger is attached as an analytics listener and detached again in release.
        exoPlayer?.addAnalyticsListener(eventLogger)
        NetworkUtil.enabledDefaultCookieManager()
    }

    /**
     * Applies saved audio and subtitle tracks, speed and quality once tracks are known, then
     * reports the resulting choices to the listener.
     */
    private fun loadUserPrefs() {
        val audioTrackData = userPreferencesRepository.getTracks(context).first
        val audioTrackRef = buildTrackValidation(TrackType.AUDIO, audioTrackData)
        // A saved audio track that fails validation (shouldDisable) forces the reset path below;
        // no saved track never does.
        val shouldResetAudioTrack = audioTrackData != null && audioTrackRef.shouldDisable()

        val subtitleTrackData = userPreferencesRepository.getTracks(context).second
        val subtitleTrackRef = buildTrackValidation(TrackType.SUBTITLE, subtitleTrackData)
        // Subtitles force a reset under the same rule, except for a saved track whose lang is
        // "-1", which is kept as is.
        val shouldResetSubtitleTrack = subtitleTrackData != null && subtitleTrackRef.shouldDisable() && subtitleTrackData.lang != "-1"

        val audioTrackFormat: TrackFormat?
        val subtitleTrackFormat: TrackFormat?

        if (shouldResetAudioTrack || shouldResetSubtitleTrack) {
            audioTrackFormat = checkAndSelectTrack(TrackType.AUDIO, null)
            subtitleTrackFormat = checkAndSelectTrack(TrackType.SUBTITLE, if (shouldResetSubtitleTrack) null else subtitleTrackData)
        } else {
            audioTrackFormat = selectTrackOrDisable(TrackType.AUDIO, audioTrackData, audioTrackRef)
            subtitleTrackFormat = selectTrackOrDisable(TrackType.SUBTITLE, subtitleTrackData, subtitleTrackRef)
        }

        val selectedSpeed = UserPrefsUtils.getSelectedSpeed(context)
        // Speed is applied only to non-live streams and falls back to 1.0 when none is saved; the
        // listener still receives the raw saved value, which may be null.
        if (!isPlayingLiveManifest) {
            setSpeed(selectedSpeed ?: 1.0f)
        }

        // Quality is only touched when a preference exists, so default adaptive selection is kept
        // otherwise.
        val selectedQuality = UserPrefsUtils.getSelectedVideoQualityOrNull(context)
        if (selectedQuality != null) {
            setVideoQuality(selectedQuality)
        }

        listener.onUserPrefsApplied(audioTrackFormat, subtitleTrackFormat, selectedSpeed, selectedQuality)
    }

    override fun isPlayingLiveManifest(): Boolean = isPlayingLiveManifest

    /**
     * Return the duration of video in seconds
     */
    override val duration: Int get() {
        // Milliseconds from ExoPlayer are converted by TimeUtil.toSeconds; -1 means no player, for
        // instance after release.
        return exoPlayer?.getDuration()?.let { TimeUtil.toSeconds(it) } ?: -1
    }

    /**
     * Return the position of video in seconds
     */
    override val currentPosition: Int get() {
        return calculatePosition()
    }

    /**
     * Return buffer percentage
     */
    override val bufferPercentage: Int get() {
        // 0 when the player has been released.
        return exoPlayer?.getBufferedPercentage() ?: 0
    }

    /**
     * Return is playing
     */
    override fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying() ?: false
    }

    override fun isMediaSessionPlaying(): Boolean {
        return mediaSessionManager.isPlaying
    }

    /**
     * Return the media session
     */
    override val mediaSession: MediaSessionCompat? get() {
        return mediaSessionManager.mediaSession
    }

    /**
     * Initiate the media session
     */
    private fun initMediaSession() {
        // Requires a built player; the listener below turns media session requests into player
        // seeks or listener events.
        mediaSessionManager.init(context, exoPlayer!!, ftvMedia)
        mediaSessionManager.listener = object : MediaSessionManager.Listener {
            override fun onSeekTo(pos: Long) {
                // Seeks are clamped to the known duration, 30 seconds short of it for live media;
                // e.g. duration 600 s on live gives a limit of 570000 ms, so a request for 580000
                // seeks to 570000. With no duration the limit is 0 (or -30000 for live), so every
                // positive position is clamped to it.
                val durationInMs = ftvMedia.internalMedia?.duration?.toLong()?.times(1000) ?: 0L
                val accurateDuration = durationInMs - (if (ftvMedia.internalMedia?.live == true) 30000L else 0L)

                if (pos <= accurateDuration) {
                    exoPlayer?.seekTo(pos)
                } else {
                    exoPlayer?.seekTo(accurateDuration)
                }
            }

            override fun onAction(action: MediaSessionAction) {
                listener.onMediaSessionAction(action)
            }

            // True only when the mapped subtitle renderer has at least one usable, handled track.
            override fun hasCaption(): Boolean {
                val tracks = getTrackFormats(TrackType.SUBTITLE)
                return tracks != null && tracks.isNotEmpty()
            }

            override fun onMediaSessionUpdated(info: String) {
                listener.onMediaSessionUpdated(info)
            }

            // Turning captions on picks the first subtitle in sorted order; nothing is selected
            // here, the choice is handed to the listener tagged with the media session origin.
            override fun onCaptionChange(enabled: Boolean) {
                val tracks: ArrayList<TrackFormat>? = getTrackFormats(TrackType.SUBTITLE)
                val selectedFormat = if (enabled && tracks != null) tracks[0] else null
                listener.onSubtitleSelected(selectedFormat, ActionOrigin.MEDIA_SESSION)
            }
        }
    }

    /**
     * Define SurfaceView in ExoPlayer
     */
    override fun setSurface(surfaceRenderer: SurfaceRenderer?) {
        // A SurfaceView takes priority over a TextureView; a null renderer, or one with neither
        // view, detaches video output.
        if (surfaceRenderer?.surfaceView != null) {
            exoPlayer?.setVideoSurfaceHolder(surfaceRenderer.surfaceView?.holder)
        } else if (surfaceRenderer?.textureView != null) {
            // When the texture is destroyed, the player is detached first and the SurfaceTexture
            // released afterwards; returning true tells the view no further release is needed.
            surfaceRenderer.textureView?.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        exoPlayer?.clearVideoTextureView(surfaceRenderer.textureView)
                        surface.release()
                        return true
                    }
                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                    }
                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }

            exoPlayer?.setVideoTextureView(surfaceRenderer.textureView)
        } else {
            exoPlayer?.setVideoSurface(null)
        }
    }

    // Prepare the video
    override fun prepare(startPosition: Int) {
        // Does nothing after release. PREPARING is announced before the source is set, ahead of
        // the states ExoPlayer itself reports.
        exoPlayer?.also {
            state = State.PREPARING
            listener.onPlaybackStateChanged(state)

            // Set position if start position is indicated
            if (startPosition >= 0) {
                // startPosition is in seconds; e.g. 90 seeks to 90000 ms before the source is set.
                it.seekTo(startPosition * 1000L)
            }
            videoSource?.also { source ->
                it.setMediaSource(source, startPosition == -1)
                it.prepare()
            }
        }
    }

    // Play video
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer?.setPlayWhenReady(playWhenReady)
    }

    // Seek video to indicated position in s
    override fun seekTo(position: Int) {
        // Seconds to milliseconds; e.g. 12 seeks to 12000 ms.
        exoPlayer?.seekTo(position * 1000L)
    }

    // Stop ExoPlayer
    override fun stop() {
        exoPlayer?.stop()
    }

    // Set the video speed
    override fun setSpeed(speed: Float) {
        // Only the speed is set; PlaybackParameters(speed) leaves pitch at 1.
        exoPlayer?.setPlaybackParameters(PlaybackParameters(speed))
    }

    // Mute the video
    override fun mute(mute: Boolean) {
        // Mutes through player volume, 0 or full, without touching the system stream volume.
        exoPlayer?.setVolume(if (mute) 0f else 1f)
    }

    // Pause lifecycle
    override fun onPause() {
        // Passes null as the playing state once the player has been released.
        mediaSessionManager.onPause(exoPlayer?.isPlaying())
    }

    // Resume lifecycle
    override fun onResume() {
        mediaSessionManager.onResume()
    }

    // Stop lifecycle
    override fun onStop() {
        mediaSessionManager.onStop()
    }

    // Release ExoPlayer
    override fun release() {
        // Listeners are removed before the player is released so no late callbacks arrive; nulling
        // the fields turns every later player call into a no-op, so this instance cannot be
        // prepared again.
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.removeAnalyticsListener(eventLogger)
        exoPlayer?.release()
        exoPlayer = null
        videoSource = null
        mediaDataSourceFactory = null
        trackSelector.release()
        mediaSessionManager.release()
    }

    // Select the subtitle track matching the given format
    override fun setSubtitleTrack(trackFormat: TrackFormat?): TrackFormat? {
        // Returns the format actually resolved, which may differ from the request or be null when
        // it cannot be matched.
        return checkAndSelectTrack(TrackType.SUBTITLE, trackFormat)
    }

    override fun setAudioTrack(trackFormat: TrackFormat?): TrackFormat? {
        return checkAndSelectTrack(TrackType.AUDIO, trackFormat)
    }

    override fun setVideoTrack(trackFormat: TrackFormat?) {
        checkAndSelectTrack(TrackType.VIDEO, trackFormat)
    }

    /**
     * The track is chosen from the handled video tracks, with Wi-Fi state as an input; when none
     * fits, the preference is reset to AUTOMATIC and the null track clears the video override,
     * returning to adaptive selection.
     */
    override fun setVideoQuality(quality: Quality){
        val trackFormats = getTrackFormats(TrackType.VIDEO)
        val track = QualityUtils.getTrackForQuality(quality, trackFormats, NetworkUtil.isWifiConnected(context))
        if (track == null) {
            // If we have a problem, set the quality to automatic
            UserPrefsUtils.saveSelectedVideoQuality(context, Quality.AUTOMATIC)
        }
        checkAndSelectTrack(TrackType.VIDEO, track)
    }

    /**
     * Validates the requested format against the current mapping, then applies it.
     */
    private fun checkAndSelectTrack(type: TrackType, trackFormat: TrackFormat?): TrackFormat? {
        val trackData = buildTrackValidation(type, trackFormat)
        return selectTrackOrDisable(type, trackFormat, trackData)
    }

    /**
     * Applies a validated choice. With no format, no track groups or a failed validation, only
     * video overrides are cleared; audio and subtitle overrides stay as they were.
     */
    private fun selectTrackOrDisable(
        type: TrackType,
        trackFormat: TrackFormat?,
        validationData: TrackValidationData
    ): TrackFormat? {
        if (trackFormat == null || validationData.trackGroupArray == null || validationData.shouldDisable()) {
            if (type == TrackType.VIDEO) {
                clearVideoTrackSelection()
            }
        } else {
            selectTrackFormat(
                validationData.trackGroupArray!!,
                validationData.trackCandidate!!.groupIndex,
                validationData.trackCandidate!!.trackIndex
            )
        }
        // Subtitles additionally enable or disable their whole renderer. When disabled, the
        // returned format is the request itself only if its lang is "-1", otherwise null.
        if (type == TrackType.SUBTITLE) {
            updateSubtitleRenderer(validationData)
            if (validationData.shouldDisable()) {
                return if (trackFormat != null && trackFormat.lang == "-1") trackFormat else null
            }
        }
        return validationData.toTrackFormat()
    }

    /**
     * Track groups come from the last mapping done by the track selector, so before tracks are
     * known, or for a null format, the validation carries no candidate and no groups.
     */
    private fun buildTrackValidation(type: TrackType, trackFormat: TrackFormat?): TrackValidationData {
        val rendererIndex = getRendererIndex(type)
        val trackGroups = trackSelector.getCurrentMappedTrackInfo()?.getTrackGroups(rendererIndex)
        return if (trackFormat != null && trackGroups != null) {
            val candidate = ExoPlayerHelper.findTrackCandidate(trackGroups, trackFormat, type)
            TrackValidationData(candidate, trackGroups, rendererIndex)
        } else {
            TrackValidationData(null, null, rendererIndex)
        }
    }

    /**
     * Disables the subtitle renderer when validation fails and enables it otherwise, so a later
     * valid selection turns subtitles back on.
     */
    private fun updateSubtitleRenderer(trackValidationData: TrackValidationData) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setRendererDisabled(
                    trackValidationData.rendererIndex,
                    trackValidationData.shouldDisable()
                )
                .build()
        )
    }

    /**
     * setOverrideForType replaces any existing override for the same track type, so only one
     * selection per type is kept.
     */
    private fun selectTrackFormat(trackGroupArray: TrackGroupArray, groupIndex: Int, trackIndex: Int) {
        val trackSelectionOverride = TrackSelectionOverride(trackGroupArray.get(groupIndex), trackIndex)
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setOverrideForType(trackSelectionOverride)
                .build()
        )
    }

    /**
     * Removing video overrides lets the track selector choose video adaptively again.
     */
    private fun clearVideoTrackSelection() {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .build()
        )
    }

    /**
     * Lists usable tracks for one renderer, or null when tracks are not mapped yet. A track is
     * kept when its sample MIME type matches the type and the renderer reports it as
     * FORMAT_HANDLED; the result is sorted by TrackFormat's natural order.
     */
    private fun getTrackFormats(type: TrackType): ArrayList<TrackFormat>? {
        val rendererIndex = getRendererIndex(type)
        val mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo()
        val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)

        return trackGroups?.let {
            ArrayList<TrackFormat>().apply {
                for (i in 0 until it.length) {
                    val trackGroup = it[i]
                    for (j in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(j)
                        if (ExoPlayerHelper.checkFormatMimeType(type, format.sampleMimeType)) {
                            val isAudioOrSubtitle = if (type == TrackType.SUBTITLE) {
                                // A subtitle counts only if it has a container MIME type, a
                                // language or selection flags; audio and video tracks always pass
                                // this test.
                                format.containerMimeType != null || format.language != null || format.selectionFlags != 0
                            } else true

                            if (trackSelector.getCurrentMappedTrackInfo()?.getTrackSupport(rendererIndex, i, j) == C.FORMAT_HANDLED && isAudioOrSubtitle) {
                                add(TrackFormat(format))
                            }
                        }
                    }
                }
                sort()
            }
        }
    }

    // Return the MediaSource from uri
    private fun buildMediaSource(uri: Uri): MediaSource? {

        // Builds the media item, adding a Widevine DRM configuration for the token DRM workflows.
        val mediaItemBuilder = MediaItem.Builder().setUri(uri)

        if (ftvMedia.internalMedia?.workflow == Workflow.WORKFLOW_TOKEN_DRM.value || ftvMedia.internalMedia?.workflow == Workflow.WORKFLOW_TOKEN_DRM_LEGACY.value) {
            val drmConfigurationBuilder = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            if (ftvMedia.internalMedia?.type == FtvMedia.Type.OFFLINE) {
                // Offline media uses the stored key set id instead of a license request; the
                // license key must then be present, as !! throws on null.
                drmConfigurationBuilder.setKeySetId(ftvMedia.internalMedia?.licenseKey!!)
            }else{
                // Online media requests licenses from DRM_LICENSE_URL with the media token in the
                // header, or an empty value when no token is set.
                drmConfigurationBuilder
                    .setLicenseUri(DRM_LICENSE_URL)
                    .setLicenseRequestHeaders(
                        mapOf(
                            "nv-authorizations" to (ftvMedia.internalMedia?.token ?: "")
                        )
                    )
            }
            mediaItemBuilder.setDrmConfiguration(drmConfigurationBuilder.build())
        }

        val mediaItem = mediaItemBuilder.build()

        // Null when the data source factory is missing, which happens only after release.
        val mediaSource = mediaDataSourceFactory?.let { dataSourceFactory ->
            val dashManifestParser = FilteringManifestParser(DashManifestParser(), streamKeys)
            val ssManifestParser = FilteringManifestParser(SsManifestParser(), streamKeys)
            // Both HLS parser overloads, plain and with a parent multivariant playlist, are
            // wrapped the same way.
            val hlsPlaylistParserFactory = object : HlsPlaylistParserFactory {
                override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
                    return FilteringManifestParser(HlsPlaylistParser(), streamKeys)
                }

                override fun createPlaylistParser(
                    hlsMultivariantPlaylist: HlsMultivariantPlaylist,
                    hlsMediaPlaylist: HlsMediaPlaylist?
                ): ParsingLoadable.Parser<HlsPlaylist> {
                    return FilteringManifestParser(
                        HlsPlaylistParser(hlsMultivariantPlaylist, hlsMediaPlaylist),
                        streamKeys
                    )
                }
            }

            val dashChunkSourceFactory = DefaultDashChunkSource.Factory(dataSourceFactory)
            val smoothStreamingChunkSourceFactory = DefaultSsChunkSource.Factory(dataSourceFactory)
            val loadErrorHandlingPolicy = FtvLoadErrorHandlingPolicy()

            // The type is inferred from the URI, e.g. an .m3u8 path gives HLS and an .mpd path
            // gives DASH; any other detected type such as RTSP throws.
            when (val type = Util.inferContentType(uri)) {
                C.TYPE_DASH -> {
                    // DASH media chunks load through the shared factory, while the manifest uses a
                    // separate factory whose HTTP layer has no transfer listener but whose outer
                    // layer reports to the bandwidth meter.
                    DashMediaSource.Factory(
                        dashChunkSourceFactory,
                        buildCacheDataSourceFactory(
                            bandwidthMeter.getTransferListener(),
                            buildHttpDataSourceFactory(null)
                        )
                    ).apply {
                        setManifestParser(dashManifestParser)
                        setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    }.createMediaSource(mediaItem)
                }

                C.TYPE_SS -> {
                    // Smooth Streaming manifests use their own factory with the transfer listener
                    // on both layers.
                    SsMediaSource.Factory(
                        smoothStreamingChunkSourceFactory,
                        buildCacheDataSourceFactory(
                            bandwidthMeter.getTransferListener(),
                            buildHttpDataSourceFactory(bandwidthMeter.getTransferListener())
                        )
                    ).apply {
                        setManifestParser(ssManifestParser)
                        setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    }.createMediaSource(mediaItem)
                }

                C.TYPE_HLS -> {
                    // HLS playlists and segments share the same data source factory.
                    HlsMediaSource.Factory(dataSourceFactory).apply {
                        setPlaylistParserFactory(hlsPlaylistParserFactory)
                        setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    }.createMediaSource(mediaItem)
                }

                // Anything not recognised as an adaptive format is loaded progressively.
                C.TYPE_OTHER -> {
                    ProgressiveMediaSource.Factory(dataSourceFactory).apply {
                        setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    }.createMediaSource(mediaItem)
                }

                else -> throw IllegalStateException("Unsupported type: $type")
            }
        }

        return mediaSource
    }

    /**
     * DefaultDataSource routes HTTP(S) URIs to the given HTTP factory and handles local schemes
     * itself. With a cache, the result only reads from it: no write sink is set, and on a cache
     * error the request goes upstream instead.
     */
    private fun buildCacheDataSourceFactory(
        transferListener: TransferListener?,
        baseDataSourceFactory: DataSource.Factory
    ): DataSource.Factory {
        val factory = DefaultDataSource.Factory(context, baseDataSourceFactory)
        factory.setTransferListener(transferListener)

        var dataSourceFactory: DataSource.Factory
        if (cache == null) {
            dataSourceFactory = factory
        } else {
            // DataSource read in cache
            dataSourceFactory =
                CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(factory)
                    .setCacheWriteDataSinkFactory(null)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    .setEventListener(null)
        }
        return dataSourceFactory
    }

    // Build HttpMediaDataSourceFactory
    private fun buildHttpDataSourceFactory(
        transferListener: TransferListener?
    ): HttpDataSource.Factory {
        // Every request carries the app user agent, and redirects between HTTP and HTTPS are
        // followed.
        return DefaultHttpDataSource.Factory()
            .setUserAgent(UserAgentUtils.getUserAgent(context))
            .setTransferListener(transferListener)
            .setAllowCrossProtocolRedirects(true)
    }

    // Return player state with a FTV State
    private fun getFTVPlayerState(exoplayerState: Int): State {
        // Any state outside the four known ones maps to IDLE.
        return when (exoplayerState) {
            ExoPlayer.STATE_IDLE -> State.IDLE
            ExoPlayer.STATE_BUFFERING -> State.BUFFERING
            ExoPlayer.STATE_READY -> State.READY
            ExoPlayer.STATE_ENDED -> State.ENDED
            else -> State.IDLE
        }
    }

    // Return track index from type
    private fun getRendererIndex(type: TrackType): Int {
        // Returns the first renderer whose type equals the requested one, or 0 when none matches
        // or the player is released.
        for (i in 0 until (exoPlayer?.getRendererCount() ?: 0)) {
            if (exoPlayer?.getRendererType(i) == type.exoPlayerKey) return i
        }
        return 0
    }

    /**
     * Resumes playback and prepares again with -1, which resets to the default position, the live
     * edge for a live stream; returns null on success or a wrapping exception when any step
     * throws.
     */
    private fun retryPlaybackOnLiveException() : Exception? {
        return try {
            Log.w(LOG_TAG, "BehindLiveWindowException intercept, try to relaunch player.")
            exoPlayer?.setPlayWhenReady(true)
            prepare(-1)
            listener.onRetryLive()
            null
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Retry play live failed: ", exception)
            Exception("Fail to relaunch video player after BehindLiveWindowException", exception)
        }
    }

    // Calculate video position
    private fun calculatePosition(): Int {
        // Timeshiftable media reports the raw window position. Otherwise the period's offset in
        // the window is subtracted: e.g. position 120000 ms with positionInWindowMs of -3600000
        // gives 3720000 ms before TimeUtil.toSeconds converts it.
        var position = exoPlayer?.getCurrentPosition() ?: 0L
        if (ftvMedia.isTimeshiftable) {
            return TimeUtil.toSeconds(position)
        }
        val timeline = exoPlayer?.getCurrentTimeline()
        if (timeline != null && !timeline.isEmpty()) {
            position -= timeline.getPeriod(exoPlayer?.getCurrentPeriodIndex() ?: 0, period).positionInWindowMs
        }
        return TimeUtil.toSeconds(position)
    }

    companion object {
        private const val LOG_TAG = "FtvExoPlayer"
    }
}
