/*
 * Logs four push SDK callbacks (delivery, token, channel and posting) at debug level, and does
 * real work only when a notification is opened. On open, four string extras become a NotifEntity
 * and three push-source properties are set on the tracker. Only then is the entity passed to the
 * store, so a page view raised by the store's subscriber already carries them.
 */
package fr.telrobex.outremer.fcm

import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushTokenListener

import fr.telrobex.presentation.events.INotificationReceivedStore
import fr.telrobex.presentation.events.NotifEntity

import io.piano.analytics.PianoAnalytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Receives the push SDK's callbacks. An opened notification is handed to the notification store,
 * whose subscriber (the application) opens the matching screen, and its source is set on the
 * tracker for the page views that follow.
 */
class AirshipListener @Inject constructor(
    private val notificationReceivedStore: INotificationReceivedStore,
    private val piano: PianoAnalytics
) : PushListener, PushTokenListener, NotificationListener, AirshipChannelListener {

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Timber.d("Push received: ${message.extras}")
    }

    override fun onPushTokenUpdated(token: String) {
        Timber.d("Push token updated")
    }

    override fun onChannelCreated(channelId: String) {
        Timber.d("Channel created: $channelId")
    }

    override fun onNotificationPosted(info: NotificationInfo) {
        Timber.d("Notification posted: ${info.notificationId}")
    }

    override fun onNotificationOpened(info: NotificationInfo): Boolean {
        // Absent extras become empty strings. isId is true only when is_id equals "true" ignoring
        // case, so "1", "yes" or a missing key all give false.
        val extras = info.message.extras
        val notification = NotifEntity(
            typology = extras[KEY_TYPOLOGY].orEmpty(),
            regions = extras[KEY_REGIONS].orEmpty(),
            url = extras[KEY_URL].orEmpty(),
            isId = extras[KEY_IS_ID].toBoolean()
        )
        // The opening time is formatted to the minute in the device's default time zone. The
        // notification id is sent as text, and the properties are limited to page.display events.
        piano.setProperties(
            hashMapOf<String, Any?>(
                KEY_SRC_PUSH to notification.typology,
                KEY_SRC_ID_PUSH to info.notificationId.toString(),
                KEY_SRC_OPENING_DATE to SimpleDateFormat(OPENING_DATE_FORMAT, Locale.FRANCE).format(Date())
            ),
            false,
            arrayOf("page.display")
        )
        notificationReceivedStore.onNotificationReceived(notification)
        // Returns true for every opened notification, whatever its extras held.
        return true
    }

    companion object {
        /**
         * The first four keys must match the extras the push sender sets, and the last three the
         * tracker's property names. Renaming one silently drops that value.
         */
        private const val KEY_TYPOLOGY = "typology"
        private const val KEY_REGIONS = "regions"
        private const val KEY_URL = "url"
        private const val KEY_IS_ID = "is_id"

        private const val KEY_SRC_PUSH = "src_push"
        private const val KEY_SRC_ID_PUSH = "src_id_push"
        private const val KEY_SRC_OPENING_DATE = "src_date_heure_d_ouverture"
        private const val OPENING_DATE_FORMAT = "yyyy-MM-dd HH:mm"
    }
}
