/*
 * Stand-in for Play services' cast framework (com.google.android.gms.cast.framework.media.RemoteMediaClient): the
 * media channel of the session, with the stand-in cast device's player behind it. The device keeps what was loaded
 * (the media, its queue, the start position), buffers, then plays it on the clock (the media notification's toggle
 * pauses and resumes it), and reports its status to the callbacks and its position to the progress listeners, on the
 * main thread as a receiver's messages arrive.
 */
package com.google.android.gms.cast.framework.media

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import org.json.JSONObject

class RemoteMediaClient internal constructor() {

    fun interface ProgressListener {
        fun onProgressUpdated(progressMs: Long, durationMs: Long)
    }

    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    private val main = Handler(Looper.getMainLooper())
    private val callbacks = mutableListOf<Callback>()
    private val progressTicks = mutableMapOf<ProgressListener, Runnable>()
    private var mediaSessionId = 0L

    /** The stream position at [since] (the clock's time), from which it runs on while playing. */
    private var position = 0L
    private var since = 0L

    var mediaStatus: MediaStatus? = null
        private set

    val currentItem: MediaQueueItem?
        get() = mediaStatus?.let { it.getQueueItemById(it.currentItemId) }

    private val approximateStreamPosition: Long
        get() = position + if (mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING) now() - since else 0

    private val streamDuration: Long
        get() = mediaStatus?.mediaInfo?.streamDuration ?: 0

    fun load(request: MediaLoadRequestData) {
        val queue = request.queueData
        val items = queue?.items ?: listOf(MediaQueueItem.Builder(request.mediaInfo!!).setItemId(1).build())
        val current = items[queue?.startIndex ?: 0]
        val status = MediaStatus(JSONObject().put("mediaSessionId", ++mediaSessionId))
        status.writer.apply {
            setQueueItems(items)
            setCurrentItemId(current.itemId)
            setMediaInfo(current.media)
            setActiveTrackIds(request.activeTrackIds ?: LongArray(0))
        }
        mediaStatus = status
        main.removeCallbacksAndMessages(STATE)
        moveTo(MediaStatus.PLAYER_STATE_BUFFERING, request.currentTime.coerceAtLeast(0))
        val state = if (request.autoplay != false) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED
        main.postAtTime({ moveTo(state, position) }, STATE, SystemClock.uptimeMillis() + BUFFERING_MS)
    }

    fun setActiveMediaTracks(trackIds: LongArray) {
        val status = mediaStatus ?: return
        if (trackIds.contentEquals(status.activeTrackIds)) return
        status.writer.setActiveTrackIds(trackIds)
        report()
    }

    fun registerCallback(callback: Callback) {
        callbacks += callback
    }

    fun unregisterCallback(callback: Callback) {
        callbacks -= callback
    }

    fun addProgressListener(listener: ProgressListener, updateIntervalMs: Long): Boolean {
        val tick = object : Runnable {
            override fun run() {
                if (mediaStatus != null) listener.onProgressUpdated(approximateStreamPosition, streamDuration)
                main.postDelayed(this, updateIntervalMs)
            }
        }
        progressTicks.put(listener, tick)?.let(main::removeCallbacks)
        main.postDelayed(tick, updateIntervalMs)
        return true
    }

    fun removeProgressListener(listener: ProgressListener) {
        progressTicks.remove(listener)?.let(main::removeCallbacks)
    }

    /** The media notification's toggle: the device pauses when it plays, and plays on when paused. */
    internal fun togglePlayback() {
        when (mediaStatus?.playerState) {
            MediaStatus.PLAYER_STATE_PLAYING -> moveTo(MediaStatus.PLAYER_STATE_PAUSED, approximateStreamPosition)
            MediaStatus.PLAYER_STATE_PAUSED -> moveTo(MediaStatus.PLAYER_STATE_PLAYING, position)
        }
    }

    /** The session ended: the device stops playing and reports nothing more. */
    internal fun release() {
        main.removeCallbacksAndMessages(null)
        progressTicks.clear()
        position = approximateStreamPosition
        mediaStatus?.writer?.apply {
            setPlayerState(MediaStatus.PLAYER_STATE_IDLE)
            setStreamPosition(position)
        }
    }

    private fun moveTo(state: Int, at: Long) {
        position = at
        since = now()
        mediaStatus?.writer?.apply {
            setPlayerState(state)
            setStreamPosition(at)
        }
        report()
    }

    private fun report() {
        main.post { callbacks.toList().forEach { it.onStatusUpdated() } }
    }

    private fun now() = SystemClock.elapsedRealtime()

    private companion object {
        val STATE = Any()
        const val BUFFERING_MS = 500L
    }
}
