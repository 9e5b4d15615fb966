package fr.telrobex.presentation.tv.videoplayer.view

import android.content.Intent
import com.google.android.exoplayer2.Player
import fr.telrobex.BackendServer
import fr.telrobex.installManifestProviders
import fr.telrobex.waitUntil
import fr.telrobex.player.FtvPlayerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J7: the video screen opened for a territory's live channel builds the player once consent is known; the player
 * prepares the channel through its scheduler against the back end and ExoPlayer gets the stream ready.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @get:Rule
    val backend = BackendServer()

    @Test
    fun theLiveChannelOfATerritoryIsPreparedAndReady() {
        installManifestProviders()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("tag", "reunion")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()

        val player = { activity.binding.videoPlayerView.player as FtvPlayerImpl? }
        val exo = { player()?.playerManager?.player?.exoPlayer }
        waitUntil { exo()?.playbackState == Player.STATE_READY }

        assertEquals(Player.STATE_READY, exo()?.playbackState)
        val url = player()!!.currentMedia!!.internalMedia!!.url!!
        assertTrue(url, url.startsWith("${backend.url}/streams/5e959b18-89d2-458b-8db7-1f1fba23b98f/live.m3u8?token="))
    }
}
