/*
 * Posts a reminder notification when the broadcast arrives, and tapping it opens the video player.
 * onReceive first makes sure the notification channel exists. It then builds an auto-cancelling
 * notification whose tap intent carries the territory taken from the broadcast. It posts the
 * notification only if POST_NOTIFICATIONS is granted and otherwise drops it silently.
 */
package fr.telrobex.presentation.tv.broadcast

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import fr.telrobex.presentation.R
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity

class ProgramReminderNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Runs on every broadcast. Creating a channel whose id already exists is permitted by the
        // platform, so repeated calls do not fail.
        createNotificationChannel(context)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.message_reminder_notification))
            .setAutoCancel(true)
            .setContentIntent(getContentIntent(context, intent.getStringExtra(TERRITORY_EXTRA)))
            .build()
        with(NotificationManagerCompat.from(context)) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // The fixed id 42 means a new reminder replaces any earlier one that is still showing.
            notify(NOTIFICATION_ID, notification)
        }
    }

    private fun getContentIntent(context: Context, territory: String?): PendingIntent {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The territory read under TERRITORY_EXTRA is forwarded under the key "tag". It is null
        // when the broadcast carried none.
        intent.putExtra(TAG_EXTRA, territory)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, with its extras
        // replaced by the latest territory. Android 12 and later require an explicit mutability
        // flag, which FLAG_IMMUTABLE provides.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from Android 8.0. Older versions skip this step and use
        // CHANNEL_ID without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = CHANNEL_DESCRIPTION
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
        /**
         * Public so that senders of this broadcast can put the territory under the same key.
         */
        const val TERRITORY_EXTRA = "territory_extra"
        private const val NOTIFICATION_ID = 42
        private const val TAG_EXTRA = "tag"
        private const val CHANNEL_NAME = "channel name"
        private const val CHANNEL_DESCRIPTION = "channel description"
    }
}
