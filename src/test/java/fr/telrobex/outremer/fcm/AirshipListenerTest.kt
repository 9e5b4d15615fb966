/*
 * Calls the opened-notification callback on the listener the application registered with the push
 * SDK, lets the main looper run, and takes the activity the application then started. A
 * "direct-tv" push opens the video player with its regions as the tag. An "article" push opens the
 * content screen with its URL, and deep-link flags are written to the application's preferences.
 */
package fr.telrobex.outremer.fcm

import android.content.Intent
import android.os.Looper
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An opened push reaches the listener the application registered with the push SDK and is
 * routed by the application to the screen its typology names.
 */
@RunWith(RobolectricTestRunner::class)
class AirshipListenerTest {

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    private fun open(extras: Map<String, String>): Intent {
        // The !! fails the test if the application registered no listener; 7 is the notification
        // id passed along with the message.
        UAirship.shared().pushManager.notificationListener!!.onNotificationOpened(NotificationInfo(PushMessage(extras), 7))
        // Routing may be posted to the main looper, so the looper is drained before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun directTvPushOpensThePlayerOnItsRegions() {
        val intent = open(mapOf("typology" to "direct-tv", "regions" to "reunion"))

        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        assertEquals("reunion", intent.getStringExtra("tag"))
    }

    @Test
    fun otherPushOpensItsPageAsADeepLink() {
        val intent = open(mapOf("typology" to "article", "url" to "https://news.example/reunion/a.html", "is_id" to "true"))

        assertEquals(MenuContentActivity::class.java.name, intent.component?.className)
        assertEquals("https://news.example/reunion/a.html", intent.getStringExtra("URL"))
        // These flags are stored in the preferences rather than in the intent; "is_id" from the
        // push extras is read back as a boolean.
        assertTrue(app.sharedPreferences.getBoolean("from_deeplink", false))
        assertTrue(app.sharedPreferences.getBoolean("is_id", false))
    }
}
