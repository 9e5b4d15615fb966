/*
 * Stand-in for Play services' cast framework media notification (the service that posts it, and MediaIntentReceiver,
 * which runs its buttons): while a session is connected and its device has media loaded, the notification that the
 * app's NotificationOptions describe is up. A tap opens the target activity; each listed action is a button: toggle
 * playback pauses or resumes the device, stop casting ends the session. It goes when the session ends.
 */
package com.google.android.gms.cast.framework.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import androidx.core.content.ContextCompat
import androidx.mediarouter.R
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager

/**
 * Posts the cast notification from each status report of the session's media channel: show
 * registers it as that channel's callback, and each update of a connected session with media
 * status rebuilds the notification under one fixed ID, with a pause or play button as the device
 * plays or not. hide unregisters it and cancels that ID. The receiver registered at construction
 * ends the session on stop casting and toggles playback on any other action.
 */
internal class MediaNotification(
    private val context: Context,
    private val options: NotificationOptions,
    private val sessionManager: SessionManager
) : RemoteMediaClient.Callback() {

    private val manager = context.getSystemService(NotificationManager::class.java)

    init {
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Cast", NotificationManager.IMPORTANCE_LOW))
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = when (intent.action) {
                MediaIntentReceiver.ACTION_STOP_CASTING -> sessionManager.endCurrentSession(true)
                else -> sessionManager.currentCastSession?.remoteMediaClient?.togglePlayback() ?: Unit
            }
        }
        val actions = IntentFilter(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK).apply {
            addAction(MediaIntentReceiver.ACTION_STOP_CASTING)
        }
        ContextCompat.registerReceiver(context, receiver, actions, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** Follows the session's device: the notification is up once it reports media. */
    fun show(session: CastSession) = session.remoteMediaClient.registerCallback(this)

    fun hide(session: CastSession) {
        session.remoteMediaClient.unregisterCallback(this)
        manager.cancel(ID)
    }

    override fun onStatusUpdated() {
        val session = sessionManager.currentCastSession?.takeIf { it.isConnected } ?: return
        val status = session.remoteMediaClient.mediaStatus ?: return
        val playing = status.playerState == MediaStatus.PLAYER_STATE_PLAYING
        val open = options.targetActivityClassName?.let {
            val intent = Intent().setClassName(context, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(status.mediaInfo?.metadata?.getString(MediaMetadata.KEY_TITLE))
            .setContentText(session.castDevice.friendlyName)
            .setContentIntent(open)
            .setOngoing(true)
            .setActions(*options.actions.map { button(it, playing) }.toTypedArray())
            .setStyle(Notification.MediaStyle().setShowActionsInCompactView(*options.compatActionIndices))
            .build()
        manager.notify(ID, notification)
    }

    private fun button(action: String, playing: Boolean): Notification.Action {
        val (icon, title) = when {
            action == MediaIntentReceiver.ACTION_STOP_CASTING ->
                android.R.drawable.ic_menu_close_clear_cancel to R.string.mr_controller_stop_casting
            playing -> android.R.drawable.ic_media_pause to R.string.mr_controller_pause
            else -> android.R.drawable.ic_media_play to R.string.mr_controller_play
        }
        val intent = Intent(action).setPackage(context.packageName)
        val press = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val button = Notification.Action.Builder(Icon.createWithResource(context, icon), context.getString(title), press)
        return button.build()
    }

    private companion object {
        const val CHANNEL = "cast_media_notification"
        const val ID = 0x0ca5
    }
}
