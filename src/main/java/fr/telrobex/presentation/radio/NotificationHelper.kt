/*
 * Wraps PlayerNotificationManager to show a media-style now-playing notification tied to a media
 * session. The builder gets the channel and id from Keys and an inner adapter that reads title,
 * subtitle and tap intent from a MediaControllerCompat on the same session token. Callers show it
 * by attaching a Player, hide it by detaching, and call updateNotification to redraw after
 * metadata changes.
 */
package fr.telrobex.presentation.radio

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import fr.telrobex.presentation.R

internal class NotificationHelper(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    isDirect: Boolean
) {

    /**
     * Declared before notificationManager because property initializers run in order and the
     * builder below hands this controller to DescriptionAdapter.
     */
    private val mediaController = MediaControllerCompat(context, sessionToken)

    private val notificationManager: PlayerNotificationManager = with(PlayerNotificationManager.Builder(context, Keys.NOW_PLAYING_NOTIFICATION_ID, Keys.NOW_PLAYING_NOTIFICATION_CHANNEL_ID)) {
        setChannelNameResourceId(R.string.notification_now_playing_channel_name)
        setChannelDescriptionResourceId(R.string.notification_now_playing_channel_description)
        setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
        setNotificationListener(notificationListener)
        build()
    }

    init {
        notificationManager.setMediaSessionToken(sessionToken)
        notificationManager.setSmallIcon(R.drawable.ic_player_radio)
        notificationManager.setUsePlayPauseActions(true)
        notificationManager.setColorized(true)
        notificationManager.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        notificationManager.setUseStopAction(false)
        // Live streams have no previous/next station navigation
        notificationManager.setUsePreviousAction(!isDirect)
        notificationManager.setUsePreviousActionInCompactView(!isDirect)
        notificationManager.setUseNextAction(!isDirect)
        notificationManager.setUseNextActionInCompactView(!isDirect)
        notificationManager.setUseChronometer(false)
    }

    fun hideNotification() {
        // Detaching the player makes the manager cancel its notification.
        notificationManager.setPlayer(null)
    }

    fun showNotificationForPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    fun updateNotification() {
        // Forces the manager to rebuild the notification, calling the adapter again for fresh
        // title and text.
        notificationManager.invalidate()
    }

    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) : PlayerNotificationManager.MediaDescriptionAdapter {

        var currentBitmap: Bitmap? = null
        var currentIconUri: Uri? = null

        override fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity

        /**
         * Reads the controller's current metadata on every call; the template turns the
         * CharSequence subtitle into a String.
         */
        override fun getCurrentContentText(player: Player) = "${controller.metadata.description.subtitle}"

        override fun getCurrentContentTitle(player: Player) = "${controller.metadata.description.title}"

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // No large icon is returned and the callback is never invoked, so no artwork is shown.
            return null
        }
    }
}
