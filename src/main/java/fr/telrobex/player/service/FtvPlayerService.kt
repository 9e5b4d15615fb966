/*
 * Hosts the one active player as an Android bound service and keeps a media playback notification
 * in step with it. A client binds, calls LocalBinder.getService with its stop listener, then calls
 * instantiatePlayer, which replaces any earlier player and registers this service as the player's
 * ServiceManager. The player reports its state through the ServiceManager callbacks. The first
 * onMediaStarted after onNewMediaSet moves the service to the foreground, and later pause, play,
 * position and end events repost the notification. Nothing notification-related happens while
 * FtvPlayerConfiguration.playerActivityClass is null.
 */
package fr.telrobex.player.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.TimeUtil.toMilliSeconds
import fr.telrobex.player.util.logger.Log

import java.lang.ref.WeakReference

/**
 * Service used to play audio in background (with notification)
 */
internal class FtvPlayerService : Service(), ServiceManager {
    private var binder: LocalBinder? = null
    /**
     * Starts true, so the first media started after creation calls startForeground. onNewMediaSet
     * sets it again, so each new media triggers startForeground once.
     */
    private var isNewMedia = true
    var player: FtvPlayer? = null
        private set

    private var serviceActionListener: OnServiceActionListener? = null

    override fun onBind(intent: Intent): IBinder {
        // One binder is kept per service instance, and each bind refreshes its weak reference to
        // this service.
        return (binder ?: LocalBinder().also { binder = it }).apply {
            setService(this@FtvPlayerService)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> {
                Log.d(LOG_TAG, "onStartCommand ACTION_PLAY")
                // Only the notification's end-reached play button sends ACTION_PLAY. That button
                // passes the player's current session back to setPlayerSession.
                player?.getPlayerSession()?.let { player?.setPlayerSession(it) }
                return START_STICKY
            }

            ACTION_PAUSE -> {
                Log.d(LOG_TAG, "onStartCommand ACTION_PAUSE")
                return START_STICKY
            }

            ACTION_STOP -> {
                Log.d(LOG_TAG, "onStartCommand ACTION_STOP")
                // The three handled actions return early, so they never reach MediaButtonReceiver
                // below.
                serviceActionListener?.onActionStop()
                return START_STICKY
            }

            else -> Log.d(LOG_TAG, "onStartCommand " + intent?.action)
        }
        // Other intents, including the play/pause media-button intent from the notification, go to
        // the player's media session.
        MediaButtonReceiver.handleIntent(player?.mediaSession, intent)

        return START_STICKY
    }

    override fun onNewMediaSet() {
        isNewMedia = true
    }

    override fun onMediaStarted() {
        if (isNewMedia) {
            isNewMedia = false
            if (FtvPlayerConfiguration.playerActivityClass != null) {
                // On Android 14 and later, startForeground must be given the media-playback
                // service type.
                if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
                    startForeground(NOTIFICATION_ID, createNotification(), FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                } else {
                    startForeground(NOTIFICATION_ID, createNotification())
                }
            }
        }
    }

    override fun onMediaPaused() {
        updateNotification()
    }

    override fun onMediaPlaying() {
        updateNotification()
    }

    override fun onMediaEndReached() {
        updateNotification(true)
    }

    override fun onPositionUpdated() {
        updateNotification()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Calling this again releases and detaches the previous player first, so only one player is
     * attached at a time.
     */
    fun instantiatePlayer(context: Context): FtvPlayer {
        if (player != null) {
            releasePlayer()
        }
        player = FtvPlayer.attachPlayer(context).also {
            (it as FtvPlayerImpl).initServiceManager(this)
        }
        return player!!
    }

    /**
     * The player field still holds the released instance afterwards. It is overwritten only by the
     * next instantiatePlayer call.
     */
    private fun releasePlayer() {
        player?.release()
        FtvPlayer.detachPlayer()
    }

    private fun createNotification(isEndReached: Boolean = false): Notification {
        val activityIntent = Intent(this, FtvPlayerConfiguration.playerActivityClass)
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE)

        val stopIntent = Intent(this, FtvPlayerService::class.java).setAction(ACTION_STOP)
        val stopPendingIntent: PendingIntent =
            PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE)

        // The playback state is pushed to the media session before the notification is built, so
        // the MediaStyle view reflects it. The position is converted to milliseconds, or 0 when no
        // position is available.
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE
                        or PlaybackStateCompat.ACTION_SEEK_TO
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_STOP
            )
            .setState(
                if ((player as FtvPlayerImpl).isPlaying()) PlaybackStateCompat.STATE_PLAYING
                else PlaybackStateCompat.STATE_PAUSED, player?.getCurrentPosition()?.toMilliSeconds()
                    ?: 0L, 1.0f
            )
            .build()

        player?.mediaSession?.setPlaybackState(playbackState)

        // Compact view indexes 0 and 1 refer to the play/pause action and the stop action, added
        // in that order at the end of this method.
        val mediaStyle = NotificationCompat.MediaStyle()
            .setShowActionsInCompactView(0, 1)
            .setShowCancelButton(true)
            .setCancelButtonIntent(stopPendingIntent)

        var title: String? = null
        var subtitle: String? = null
        // Title and subtitle come from the session metadata through a controller. If either is
        // missing or empty, that line is left unset on the notification.
        player?.mediaSession?.sessionToken?.let {
            mediaStyle.setMediaSession(it)
            val controller = MediaControllerCompat(this, it)
            controller.metadata?.run {
                title = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)
                subtitle = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)
            }
        }

        val builder = androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.presence_audio_online)
            .setContentIntent(pendingIntent)
            .setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(mediaStyle)

        if (title.isNullOrEmpty().not()) {
            builder.setContentTitle(title)
        }
        if (subtitle.isNullOrEmpty().not()) {
            builder.setContentText(subtitle)
        }

        // Once the end is reached, the first action is always "play" and fires ACTION_PLAY at this
        // service. Otherwise its icon and label follow isPlaying, for example "pause" while
        // playing, and it fires a media-button PLAY_PAUSE intent.
        return builder
            .addAction(
                if (isEndReached) android.R.drawable.ic_media_play
                else if ((player as FtvPlayerImpl).isPlaying()) android.R.drawable.ic_media_pause
                else android.R.drawable.ic_media_play,
                if (isEndReached) "play"
                else if ((player as FtvPlayerImpl).isPlaying()) "pause"
                else "play",
                if (isEndReached) {
                    val intent = Intent(this, FtvPlayerService::class.java).setAction(ACTION_PLAY)
                    // This uses request code 0 like the stop intent. The two PendingIntents stay
                    // distinct because their intent actions differ.
                    PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this, PlaybackStateCompat.ACTION_PLAY_PAUSE
                    )
                }
            )
            .addAction(
                android.R.drawable.ic_delete,
                "stop", stopPendingIntent
            )
            .setOngoing(true)
            .build()
    }

    /**
     * Posting under NOTIFICATION_ID replaces the notification shown by startForeground instead of
     * adding a second one.
     */
    private fun updateNotification(isEndReached: Boolean = false) {
        if (FtvPlayerConfiguration.playerActivityClass != null) {
            val notification = createNotification(isEndReached)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /**
         * The same id is shared by startForeground and notify, which keeps a single notification
         * on screen.
         */
        const val NOTIFICATION_ID = 123456
        private const val LOG_TAG = "FtvPlayerService"
        const val CHANNEL_ID = "audio_channel"
        const val CHANNEL_NAME = "AudioChannel"

        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        const val ACTION_STOP = "stop"

        class LocalBinder : Binder() {

            /**
             * The weak reference means the binder does not keep the service reachable. It yields
             * null once the service has been collected.
             */
            private var serviceReference: WeakReference<FtvPlayerService>? = null

            internal fun setService(service: FtvPlayerService) {
                this.serviceReference = WeakReference(service)
            }

            /**
             * Besides returning the service, this stores the listener that ACTION_STOP calls. It
             * returns null, and stores nothing, when no live service is referenced.
             */
            fun getService(listener: OnServiceActionListener): FtvPlayerService? {
                return serviceReference?.get()?.apply { this.serviceActionListener = listener }
            }
        }
    }
}
