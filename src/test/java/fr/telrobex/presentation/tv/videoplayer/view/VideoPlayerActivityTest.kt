package fr.telrobex.presentation.tv.videoplayer.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.DisconnectedHitSender
import fr.telrobex.BackendServer
import fr.telrobex.installManifestProviders
import fr.telrobex.waitUntil
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.core.state.FtvPlayerState
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The video screen plays a territory's live channel, then a replay. Once consent is known it builds the
 * player, which prepares the media through its scheduler against the back end, and ExoPlayer gets the stream ready.
 * From the first rendered frame the player's streaming-audience tag opens a session with the measurement service (the
 * back end) and sends it its hits, none left in the tag's offline queue.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @get:Rule
    val backend = BackendServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theLiveChannelOfATerritoryAndAReplayArePlayedAndMeasured() {
        installManifestProviders()
        val live = play(Intent(app, VideoPlayerActivity::class.java).putExtra("tag", "reunion"))
        val url = live.get().player()!!.currentMedia!!.internalMedia!!.url!!
        assertTrue(url, url.startsWith("${backend.url}/streams/$LIVE/live.m3u8?token="))
        assertMeasured(LIVE)
        live.pause().stop().destroy()

        play(Intent(app, VideoPlayerActivity::class.java).putExtra("diffusion", """{"si_id":"$REPLAY"}"""))
        assertMeasured(REPLAY)
    }

    /** Plays the screen on the device's network. */
    private fun play(intent: Intent) = playVideo(intent).also { reportNetwork() }

    /** What the system does for the network callbacks the app has registered: it reports its Wi-Fi network. */
    private fun reportNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
        }
        shadowOf(connectivity).setNetworkCallbacksEnabled(true)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** The media's hits reached the measurement service, all in sessions it opened, and none waits in the offline queue. */
    private fun assertMeasured(mediaId: String) {
        val hits = { received().filter { it.getJSONObject("params").optString("mediaContentId") == mediaId } }
        val offline = DisconnectedHitSender().hitRequestDao
        waitUntil {
            hits().any { it.getJSONObject("params").getString("event") == "play" } &&
                runBlocking(Dispatchers.IO) { offline.getAll().isEmpty() }
        }
        assertTrue(hits().toString(), hits().all { it.getBoolean("session") })
    }

    private fun received(): List<JSONObject> =
        JSONObject(URL("${backend.url}/streamingtag/received").readText()).getJSONArray("hits").let { hits ->
            (0 until hits.length()).map { hits.getJSONObject(it) }
        }

    private companion object {
        const val LIVE = "5e959b18-89d2-458b-8db7-1f1fba23b98f"
        const val REPLAY = "vod-5001"
    }
}

internal fun VideoPlayerActivity.player() = binding.videoPlayerView.player as FtvPlayerImpl?

/** Opens the screen until ExoPlayer has the stream ready, then renders its first frame. */
internal fun playVideo(intent: Intent): ActivityController<VideoPlayerActivity> {
    val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
    val exo = { screen.get().player()?.playerManager?.player?.exoPlayer }
    waitUntil { exo()?.playbackState == Player.STATE_READY }
    renderFirstFrame(exo()!!)
    waitUntil { screen.get().player()!!.playerManager.state == FtvPlayerState.PLAYING }
    return screen
}

/** What the device's video decoder does at its first rendered frame (this host has none): the video renderer tells. */
private fun renderFirstFrame(exo: ExoPlayer) {
    val renderer = (0 until exo.rendererCount).map { exo.getRenderer(it) }
        .filterIsInstance<MediaCodecVideoRenderer>().single()
    val notify = MediaCodecVideoRenderer::class.java.getDeclaredMethod("maybeNotifyRenderedFirstFrame")
        .apply { isAccessible = true }
    Handler(exo.playbackLooper).post { notify.invoke(renderer) }
}
