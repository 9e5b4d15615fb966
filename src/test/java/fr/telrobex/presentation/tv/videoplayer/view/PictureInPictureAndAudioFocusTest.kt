package fr.telrobex.presentation.tv.videoplayer.view

import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import fr.telrobex.BackendServer
import fr.telrobex.installManifestProviders
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.ui.R
import fr.telrobex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * J21: the player's picture-in-picture button takes the playing live channel into picture-in-picture, where it plays
 * on with the rest of the screen folded away and the window's sound action mutes it; back in the app the screen is laid
 * out again. When another app takes the audio focus for good, the live stream stops.
 */
@RunWith(RobolectricTestRunner::class)
class PictureInPictureAndAudioFocusTest {

    @get:Rule
    val backend = BackendServer()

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
}
