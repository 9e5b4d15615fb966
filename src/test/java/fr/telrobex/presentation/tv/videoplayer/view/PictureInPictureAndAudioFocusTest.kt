package fr.telrobex.presentation.tv.videoplayer.view

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.mediarouter.app.FtvMediaRouteButton
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import fr.telrobex.BackendServer
import fr.telrobex.installManifestProviders
import fr.telrobex.player.cast.FtvCastExpandedControlsActivity
import fr.telrobex.player.cast.InternalCastManager
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.ui.R
import fr.telrobex.presentation.shownTexts
import fr.telrobex.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The player's picture-in-picture button takes the playing live channel into picture-in-picture, where it plays
 * on with the rest of the screen folded away and the window's sound action mutes it; back in the app the screen is laid
 * out again. When another app takes the audio focus for good, the live stream stops. The player's cast button casts
 * the video to the stand-in cast device, and the video comes back when the user stops casting from the cast
 * notification.
 */
@RunWith(RobolectricTestRunner::class)
class PictureInPictureAndAudioFocusTest {

    @get:Rule
    val backend = BackendServer()

    /** Robolectric resets the platform's media router after each test, not AndroidX's, which the cast button is on. */
    @After
    fun resetMediaRouter() = MediaRouter.resetGlobalRouter()

    @Test
    fun theLiveChannelPlaysOnInPictureInPictureAndStopsWhenAnotherAppTakesTheAudioFocus() {
        val app = RuntimeEnvironment.getApplication()
        installManifestProviders()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val live = playVideo(Intent(app, VideoPlayerActivity::class.java).putExtra("tag", "reunion"))
        val screen = live.get()
        val exo = screen.player()!!.playerManager.player!!.exoPlayer!!
        val toolbar = screen.binding.toolbar.layoutParams

        screen.findViewById<View>(R.id.ftv_player_pip).performClick()
        assertTrue(screen.isInPictureInPictureMode)
        // What the system does as the screen goes into picture-in-picture, then for a tap on the window's sound action.
        live.pause()
        screen.onPictureInPictureModeChanged(true, screen.resources.configuration)
        app.sendBroadcast(Intent("fr.telrobex.player.ACTION_PIP_AUDIO_EVENT").setPackage(app.packageName))
        waitUntil { exo.volume == 0f }
        assertTrue(exo.playWhenReady)
        assertEquals(0, screen.binding.toolbar.layoutParams.height)

        // What the system does when the user opens the window back into the app.
        ReflectionHelpers.setField(shadowOf(screen), "isInPictureInPictureMode", false)
        screen.onPictureInPictureModeChanged(false, screen.resources.configuration)
        live.resume()
        assertSame(toolbar, screen.binding.toolbar.layoutParams)

        val focus = shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.audioFocusRequest
        focus.onAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        waitUntil { screen.player()!!.playerManager.state == FtvPlayerState.READY }
    }

    /**
     * The replay's cast button lists the stand-in cast device; choosing it starts a session: the local player
     * stops, the cast overlay names the device and the device plays the replay from the player's position. The cast
     * notification opens the expanded controls and pauses and resumes the device; when the user stops casting from it,
     * the replay comes back to the phone where the device was.
     */
    @Test
    fun theReplayIsCastToTheDeviceTheCastButtonListsAndComesBackAtItsPosition() {
        val app = RuntimeEnvironment.getApplication()
        installManifestProviders()
        val screen = playVideo(Intent(app, VideoPlayerActivity::class.java).putExtra("diffusion", """{"si_id":"$REPLAY"}""")).get()
        val player = screen.player()!!
        val video = player.currentMedia as FtvMedia.FtvVideo
        waitUntil { player.playerManager.getCurrentPosition() >= 1 }
        val position = player.playerManager.getCurrentPosition()

        screen.window.decorView.views<FtvMediaRouteButton>().single { it.isShown }.performClick()
        val chooser = { ShadowDialog.getLatestDialog()?.window?.decorView?.views<ListView>()?.singleOrNull() }
        waitUntil { (chooser()?.count ?: 0) > 0 }
        val devices = chooser()!!
        val device = (devices.adapter.getItem(0) as MediaRouter.RouteInfo).name
        assertEquals(1, devices.count)
        devices.performItemClick(devices.getChildAt(0), 0, devices.adapter.getItemId(0))

        val session = { CastContext.getSharedInstance(app).sessionManager.currentCastSession }
        waitUntil { session()?.remoteMediaClient?.mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING }
        assertNull(player.playerManager.player?.exoPlayer)
        val casting = screen.getString(R.string.ftv_player_cast_overlay_casting, device)
        assertTrue(casting in screen.shownTexts())
        val remote = session()!!.remoteMediaClient
        val cast = remote.mediaStatus!!
        assertEquals(REPLAY, cast.mediaInfo!!.contentId)
        assertEquals(video.title.orEmpty(), cast.mediaInfo!!.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertEquals(position * 1000L, cast.streamPosition)

        // The cast manager hands the player the video back, with the position it starts at.
        var handedBack: Pair<String, Int>? = null
        val toPlayer = player.castManager!!.playerListener!!
        player.castManager!!.playerListener = object : InternalCastManager.PlayerListener by toPlayer {
            override fun onCastDisconnected(completedVideo: FtvMedia.FtvVideo?) {
                handedBack = completedVideo?.let { it.value to it.startPositionSec }
                toPlayer.onCastDisconnected(completedVideo)
            }
        }
        var at = 0L
        remote.addProgressListener({ progress, _ -> at = progress }, 100)
        waitUntil { at >= position * 1000L + 2000 }

        // The cast notification opens the app's expanded controls, with its cast button; its toggle pauses and resumes
        // the device, and its stop ends the session.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = { notifications.allNotifications.singleOrNull() }
        waitUntil { notification() != null }
        val open = shadowOf(notification()!!.contentIntent).savedIntent
        val controls = Robolectric.buildActivity(FtvCastExpandedControlsActivity::class.java, open).setup().get()
        waitUntil { controls.window.decorView.views<FtvMediaRouteButton>().any { it.isShown } }
        assertTrue(video.title.orEmpty() in controls.shownTexts())
        val press = { action: String ->
            notification()!!.actions.single { shadowOf(it.actionIntent).savedIntent.action == action }.actionIntent.send()
        }
        press(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK)
        waitUntil { remote.mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PAUSED }
        press(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK)
        waitUntil { remote.mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING }
        press(MediaIntentReceiver.ACTION_STOP_CASTING)
        waitUntil { handedBack != null }
        assertNull(session())
        assertNull(notification())
        // The player hears the device's position once a second: it resumes within the last second before the end.
        val end = remote.mediaStatus!!.streamPosition / 1000
        assertEquals(REPLAY, handedBack!!.first)
        assertTrue("${handedBack!!.second} s, ended at $end s", handedBack!!.second in end - 1..end)
        waitUntil { player.playerManager.state != FtvPlayerState.CREATED }
    }

    private inline fun <reified T : View> View.views(): List<T> = tree().filterIsInstance<T>()

    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private companion object {
        const val REPLAY = "vod-5001"
    }
}
