/*
 * Connects the local player to Google Cast. init obtains the CastContext asynchronously and
 * registers a session listener. When a session starts or resumes, the class switches to remote
 * playback and loads either a tunnel or the current local video as a queue through
 * RemoteMediaClient. While a session is registered, the progress listener and status callback
 * track the receiver's position and current media, and reapply the user's preferred tracks. When
 * the session ends, the last remote position and media go back to the local player. castSession,
 * currentMedia, currentPosition, canUpdatePosition and playbackLocation are shared by all these
 * callbacks.
 */
package fr.telrobex.player.cast

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import androidx.mediarouter.app.FtvMediaRouteButton
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.util.logger.Log
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class InternalCastManagerImpl : InternalCastManager {

    /**
     * Receives the arguments of every loadRemoteMedias call before the session check, so it fires
     * even when nothing is sent to a receiver.
     */
    interface TestListener {
        fun onLoadRemoteMediaCalled(videos: List<FtvCastVideo>, startIndex: Int)
    }

    override var listener: CastManager.Listener? = null

    override var playerListener: InternalCastManager.PlayerListener? = null

    private var castContext: CastContext? = null
    private var castSession: CastSession? = null
    /**
     * Last remote progress in milliseconds, written only by the progress listener and read when
     * the session ends.
     */
    private var currentPosition = 0L
    /**
     * Set to true on PLAYING and to false on BUFFERING or LOADING; any other state, such as paused
     * or idle, leaves it as it was.
     */
    private var canUpdatePosition = false
    private var currentMedia: MediaInfo? = null

    internal var testListener: TestListener? = null

    /**
     * Null until the first connection, REMOTE after onApplicationConnected and LOCAL after
     * onApplicationDisconnected; this keeps media from being reloaded on repeated connect events.
     */
    private var playbackLocation: PlaybackLocation? = null

    /**
     * Progress reported with a zero duration is dropped, as is any progress while the receiver is
     * not known to be playing.
     */
    private val remoteProgressListener =
        RemoteMediaClient.ProgressListener { progress, duration ->
            val hasDuration = duration.toInt() != 0
            if (canUpdatePosition && hasDuration) currentPosition = progress
        }

    private val remoteMediaClientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()

            when (castSession?.remoteMediaClient?.mediaStatus?.playerState) {
                MediaStatus.PLAYER_STATE_PLAYING -> canUpdatePosition = true
                MediaStatus.PLAYER_STATE_BUFFERING,
                MediaStatus.PLAYER_STATE_LOADING -> canUpdatePosition = false
            }

            // Refreshed on every status update, so the user's track preferences are reapplied each
            // time the current item carries tracks.
            currentMedia = castSession?.remoteMediaClient?.currentItem?.media
            if (currentMedia?.mediaTracks.isNullOrEmpty().not()) loadUserPrefs()
        }
    }

    /**
     * The single-thread executor is shut down once the task completes, whether it succeeded or
     * failed. Only exceptions thrown while starting the request reach the catch block, because the
     * task has no failure listener.
     */
    override fun init(context: Context, receiverApplicationId: String?) {
        try {
            val executor = Executors.newSingleThreadExecutor()
            CastContext.getSharedInstance(context,
                executor
            ).addOnCompleteListener {
                executor.shutdown()
            }.addOnSuccessListener {
                castContext = it
                // A session that is already tracked is kept; otherwise an existing session, for
                // example one still running from earlier, is adopted.
                if (castSession == null) castSession = castContext?.sessionManager?.currentCastSession
                if (receiverApplicationId != null) castContext?.setReceiverApplicationId(receiverApplicationId)
                castContext?.sessionManager?.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
            }
        } catch (e: Exception) {
            Log.e("FtvCastManager", e.message)
        }
    }

    override fun onCreateOptionsMenu(menuInflater: MenuInflater, menu: Menu) {
        menuInflater.inflate(R.menu.ftv_player_menu_cast, menu)
    }

    /**
     * The tint is applied only when a color list is given.
     */
    override fun provideMediaRoute(activityContext: Context, colorStateList: ColorStateList?): FtvMediaRouteButton =
         FtvMediaRouteButton(context = activityContext).apply {
            colorStateList?.let {
                this.setTintList(it)
            }
        }

    override fun castVideos(videos: List<FtvCastVideo>, startIndex: Int) {
        loadRemoteMedias(videos, startIndex)
    }

    /**
     * Acts only while connected or connecting. With autostart, the tunnel built from the local
     * position is loaded, or the single video if there is no tunnel. Without autostart, only the
     * overlay is updated, telling whether the receiver already plays this video.
     */
    override fun onVideoSet(ftvVideo: FtvVideo) {
        if (isCastConnected()) {
            if (playerListener?.isAutoStart() == true) {
                val tunnel = listener?.getTunnel(ftvVideo, playerListener?.getPlaybackPosition())
                loadTunnelOrVideo(tunnel, ftvVideo)
            } else {
                playerListener?.updateOverlay(getDeviceName(), isCastingThisVideo(ftvVideo))
            }
        }
    }

    override fun getCastOverlayLayout(context: Context): CastOverlay =
        CastOverlayLayout(context).apply {
            setToCastOn(getDeviceName())
        }

    /**
     * A session that is still connecting counts as connected.
     */
    override fun isCastConnected(): Boolean =
        castSession?.isConnected == true || castSession?.isConnecting == true

    private val sessionManagerListener: SessionManagerListener<CastSession> =
        object : SessionManagerListener<CastSession> {
            override fun onSessionEnded(session: CastSession, error: Int) {
                onApplicationDisconnected(session)
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                // A resumed session is treated as a new connection only when none is already
                // connected and playing remotely.
                if (!isCastConnected() || playbackLocation != PlaybackLocation.REMOTE) onApplicationConnected(session)
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                onApplicationConnected(session)
            }

            // The remaining session callbacks do nothing; state changes only on start, resume and
            // end.
            override fun onSessionResumeFailed(session: CastSession, i: Int) {
            }

            override fun onSessionStarting(session: CastSession) {
            }

            override fun onSessionStartFailed(session: CastSession, i: Int) {
            }

            override fun onSessionEnding(session: CastSession) {
            }

            override fun onSessionResuming(session: CastSession, s: String) {
            }

            override fun onSessionSuspended(session: CastSession, i: Int) {
            }
        }

    /**
     * A tunnel takes precedence over the video. If both are null, nothing is loaded.
     */
    private fun loadTunnelOrVideo(
        tunnel: FtvCastTunnel?,
        ftvVideo: FtvVideo?,
        shouldPlaybackPosition: Boolean = false
    ) {
        when {
            tunnel != null -> loadRemoteMedias(tunnel.videos, tunnel.startIndex)
            ftvVideo != null -> {
                // Overwrites the caller's FtvVideo start position with the local playback
                // position, so casting resumes where local playback stood.
                if (shouldPlaybackPosition) {
                    playerListener?.getPlaybackPosition()?.let {
                        ftvVideo.startPositionSec = it
                    }
                }

                // A lone video becomes a one-item queue starting at index 0.
                loadRemoteMedias(listOf(with(FtvCastVideo) { ftvVideo.toFtvCastVideo() }))
            }
        }
    }

    override fun stopCast() {
        // Passing true asks the receiver to stop casting as well. The resulting session end is
        // handled by onSessionEnded.
        castContext?.sessionManager?.endCurrentSession(true)
    }

    private fun loadRemoteMedias(
        videos: List<FtvCastVideo>,
        startIndex: Int = 0
    ) {
        testListener?.onLoadRemoteMediaCalled(videos, startIndex)

        // Without a session, only the test hook sees the request.
        if (castSession == null) return

        playerListener?.updateOverlay(getDeviceName(), true)

        // When the start video is the media already on the receiver, its title, subtitle, live
        // flag and images are overwritten in place with the receiver's metadata, so the reload
        // keeps them.
        currentMedia?.let {
            if (it.contentId == videos[startIndex].value) {
                videos[startIndex].title = it.metadata?.getString(MediaMetadata.KEY_TITLE)
                videos[startIndex].additionalTitle = it.metadata?.getString(MediaMetadata.KEY_SUBTITLE)
                videos[startIndex].live = it.streamType == MediaInfo.STREAM_TYPE_LIVE
                videos[startIndex].imageUrls = it.metadata?.images?.map { image -> image.url.toString() }
            }
        }

        // For example, a startPositionSec of 90 gives 90000 ms. A value of -1 falls back to the
        // local position, so 42 s gives 42000 ms, or 0 without a player listener.
        val startPosition = videos.getStartPosition(startIndex)
        val queueItems = videos.toMediaQueueItemList()
        val mediaLoadRequestData = videos.mapToMediaLoadRequestData(
            startPosition,
            startIndex,
            queueItems
        )

        castSession?.remoteMediaClient?.load(mediaLoadRequestData)
    }

    /**
     * -1 marks an unset start position.
     */
    private fun List<FtvCastVideo>.getStartPosition(startIndex: Int): Long =
        if (this[startIndex].startPositionSec != -1) TimeUnit.SECONDS.toMillis(this[startIndex].startPositionSec.toLong())
        else TimeUnit.SECONDS.toMillis(playerListener?.getPlaybackPosition()?.toLong() ?: 0L)

    // Each queue item gets a random id that is unique within the queue
    private fun List<FtvCastVideo>.toMediaQueueItemList(): List<MediaQueueItem> {
        // Ids are drawn from 0 up to Integer.MAX_VALUE, and a draw already used in this list is
        // repeated, so ids never collide within one queue.
        val usedIds = mutableSetOf<Int>()
        return map { ftvCastVideo ->
            var id: Int
            do {
                id = (Math.random() * Integer.MAX_VALUE).toInt()
            } while (usedIds.contains(id))
            usedIds.add(id)
            ftvCastVideo.toMediaQueueItem(id)
        }
    }

    private fun List<FtvCastVideo>.mapToMediaLoadRequestData(
        startPositionSec: Long,
        startIndex: Int,
        items: List<MediaQueueItem>
    ): MediaLoadRequestData {
        // The start item's MediaInfo is also set as the request's media, and autoplay is on.
        // startPositionSec here receives the millisecond value from getStartPosition.
        return MediaLoadRequestData.Builder()
            .setMediaInfo(this[startIndex].toMediaInfo())
            .setAutoplay(true)
            .setCurrentTime(startPositionSec)
            .setQueueData(buildMediaQueueData(items, startIndex))
            .build()
    }

    private fun buildMediaQueueData(
        items: List<MediaQueueItem>,
        startIndex: Int
    ): MediaQueueData {
        // The start index matches the item whose MediaInfo is set on the load request.
        return MediaQueueData.Builder()
            .setQueueType(2)
            .setStartIndex(startIndex)
            .setItems(items)
            .build()
    }

    private fun FtvCastVideo.toMediaQueueItem(id: Int): MediaQueueItem {
        return MediaQueueItem.Builder(this.toMediaInfo())
            .setItemId(id)
            .apply {
                // Only a start position of 0 or more is sent, in seconds. With -1, the receiver's
                // default start applies.
                if (startPositionSec > -1) {
                    setStartTime(startPositionSec.toDouble())
                }
            }
            .build()
    }

    /**
     * Returns early when there is no player listener or no preference pair. Each kind takes the
     * first track of that type whose language matches the preference. When no branch of the when
     * matches, the active tracks stay as they are. For example, if both preferences are set but
     * only the audio track is found, nothing is loaded.
     */
    private fun loadUserPrefs() {
        var audioTrack: MediaTrack? = null
        var textTrack: MediaTrack? = null
        val mediaTracks = currentMedia?.mediaTracks
        val (audioTrackFormat, textTrackFormat) = playerListener?.getUserPrefTracks() ?: return

        if (mediaTracks != null) {
            audioTrack = mediaTracks.filter {
                it.type == MediaTrack.TYPE_AUDIO
            }.find {
                audioTrackFormat?.isSameLanguage(it.language) == true
            }
        }

        if (mediaTracks != null) {
            textTrack = mediaTracks.filter {
                it.type == MediaTrack.TYPE_TEXT
            }.find {
                textTrackFormat?.isSameLanguage(it.language) == true
            }
        }

        when {
            // Preferred audio and text tracks both found for the casted video => load both
            audioTrack != null && textTrack != null -> loadTracks(
                audioTrack.id,
                textTrack.id
            )
            // No text preference and preferred audio track found => load it and keep the active text track
            textTrackFormat == null && audioTrack != null -> loadTracks(
                audioTrack.id,
                getCurrentTrack(MediaTrack.TYPE_TEXT)?.id ?: 0L
            )
            // No audio preference and preferred text track found => keep the active audio track and load it
            audioTrackFormat == null && textTrack != null -> loadTracks(
                getCurrentTrack(MediaTrack.TYPE_AUDIO)?.id ?: 0L,
                textTrack.id
            )
        }
    }

    private fun loadTracks(
        audioTrackId: Long,
        textTrackId: Long
    ) {
        // Replaces the whole active set with exactly these two ids.
        castSession?.remoteMediaClient?.setActiveMediaTracks(longArrayOf(
            audioTrackId,
            textTrackId
        ))
    }

    /**
     * Returns the first track of the given type whose id is among the receiver's active ids. It
     * returns null when there is no media, no status or no match.
     */
    private fun getCurrentTrack(trackType: Int): MediaTrack? {
        val mediaTracks = currentMedia?.mediaTracks
        return mediaTracks?.filter { it.type == trackType }?.find { track ->
            castSession?.remoteMediaClient?.mediaStatus?.activeTrackIds?.any { trackId ->
                trackId == track.id
            } ?: false
        }
    }

    /**
     * A null title or subtitle is stored as an empty string. value serves as both the content id
     * and the entity.
     */
    private fun FtvCastVideo.toMediaInfo(): MediaInfo {
        val metaData = MediaMetadata()

        metaData.putString(MediaMetadata.KEY_SUBTITLE, additionalTitle ?: "")
        metaData.putString(MediaMetadata.KEY_TITLE, title ?: "")
        imageUrls?.forEach {
            metaData.addImage(WebImage(Uri.parse(it)))
        }

        return MediaInfo.Builder(value)
            .setStreamType(if (live) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metaData)
            .setEntity(value)
            .build()
    }

    /**
     * Listeners are registered on every call, but media is loaded and onCastConnected fires only
     * when playback was not already remote.
     */
    private fun onApplicationConnected(castSession: CastSession) {
        this.castSession = castSession
        register()

        if (playbackLocation != PlaybackLocation.REMOTE) {
            playbackLocation = PlaybackLocation.REMOTE

            val tunnel = listener?.getTunnel(playerListener?.getFtvVideo(), playerListener?.getPlaybackPosition())

            val video = playerListener?.getFtvVideo()
            when {
                // Passing true makes a lone video start at the local playback position. With
                // neither tunnel nor video, only the overlay is shown, as not casting.
                tunnel != null || video != null -> loadTunnelOrVideo(tunnel, video, true)
                else -> playerListener?.updateOverlay(getDeviceName(), false)
            }

            playerListener?.onCastConnected()
        }
    }

    private fun onApplicationDisconnected(castSession: CastSession) {
        // Only the tracked session is unregistered and cleared; an unrelated session ending still
        // switches playback to local.
        if (this.castSession == castSession) {
            unregister()
            this.castSession = null
        }

        playbackLocation = PlaybackLocation.LOCAL

        // Truncates to whole seconds, so 125400 ms becomes 125. With no current media, null is
        // passed on.
        val currentPositionSec = TimeUnit.MILLISECONDS.toSeconds(currentPosition).toInt()
        playerListener?.onCastDisconnected(currentMedia?.toFtvVideo(currentPositionSec))
    }

    private fun register() {
        // Progress is requested every 1000 ms.
        castSession?.remoteMediaClient?.addProgressListener(
            remoteProgressListener,
            TimeUnit.SECONDS.toMillis(1)
        )
        castSession?.remoteMediaClient?.registerCallback(remoteMediaClientCallback)
    }

    private fun unregister() {
        castSession?.remoteMediaClient?.removeProgressListener(remoteProgressListener)
        castSession?.remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
    }

    private fun isCastingThisVideo(ftvVideo: FtvVideo): Boolean {
        return ftvVideo.value == currentMedia?.contentId
    }

    /**
     * Returns an empty string when there is no session or device.
     */
    private fun getDeviceName(): String =
        castSession?.castDevice?.friendlyName.orEmpty()

    /**
     * Only the first image URL is kept, and the start position defaults to -1.
     */
    private fun MediaInfo.toFtvVideo(startPositionSec: Int = -1): FtvVideo =
        FtvVideo.createFromId(this.contentId).apply {
            this.title = this@toFtvVideo.metadata?.getString(MediaMetadata.KEY_TITLE)
            this.additionalTitle = this@toFtvVideo.metadata?.getString(MediaMetadata.KEY_SUBTITLE)
            this.imageUrl = this@toFtvVideo.metadata?.images?.map { it.url.toString() }?.firstOrNull()
            this.startPositionSec = startPositionSec
        }
}
