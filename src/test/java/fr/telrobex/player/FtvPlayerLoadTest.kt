package fr.telrobex.player

import androidx.activity.ComponentActivity
import androidx.mediarouter.media.MediaRouter
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import fr.telrobex.player.cast.FtvCastModule
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.player.IFtvMediaPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import fr.telrobex.player.ads.NoPauserollCause
import fr.telrobex.player.freewheel.FreeWheelConfig
import fr.telrobex.player.freewheel.FreeWheelModule
import fr.telrobex.player.freewheel.PauserollManager
import fr.telrobex.player.injection.FtvModuleProvider
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.ComposeUiManager
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.UiModule
import fr.telrobex.player.ui.views.AccessibilityLayout
import fr.telrobex.player.utils.AnimUtils
import fr.telrobex.player.webservice.model.gateway.Pauseroll
import fr.telrobex.player.tracking.consent.FtvConsent
import java.io.IOException
import java.util.concurrent.Executors
import java.net.InetSocketAddress
import java.time.Duration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Loads a video by its id as the video screen does: the player is initialised as the Application does, the
 * scheduler asks the gateway, then the token service, and ExoPlayer is prepared with the stream URL. The services are
 * a local HTTP server that the back-end setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtvPlayerLoadTest {

    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private val executor = Executors.newCachedThreadPool()
    @Volatile private var streaming = true
    /** The states the player gave its UI, in order. */
    private val shownStates = mutableListOf<FtvPlayerState>()

    @Before
    fun startServices() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requests) { requests += path }
            when {
                path == "/ws/edgescape.json" -> exchange.answer(200, """{"reponse":{"geo_info":{"country_code":"FR"}}}""")
                path == "/videos/$VIDEO_ID" -> exchange.answer(
                    200,
                    """{"meta":{"id":"$VIDEO_ID","title":"Le journal"},"markers":{},
                       "video":{"url":"$base/streams/journal","workflow":"token-akamai","token":"$base/token",
                                "is_live":false,"duration":2}}"""
                )
                path == "/videos/$UNKNOWN_ID" -> exchange.answer(400, """{"message":"Vidéo inconnue"}""")
                path == "/audio/$AUDIO_ID" -> exchange.answer(
                    200,
                    """{"meta":{"id":"$AUDIO_ID","title":"Le journal"},"markers":{},
                       "audio":{"url":"$base/media/journal-audio.wav","duration":3}}"""
                )
                path == "/token" -> exchange.answer(200, """{"url":"$base/media/journal.wav"}""")
                path == "/media/journal.wav" -> exchange.stream()
                path == "/media/journal-audio.wav" -> exchange.answer(200, wavHeader(3) + ByteArray(3 * SAMPLE_RATE * 2), "audio/wav")
                else -> exchange.answer(404, "{}")
            }
        }
        server.executor = executor
        server.start()
        System.setProperty("outremer.backend", base)
    }

    @After
    fun stopServices() {
        System.clearProperty("outremer.backend")
        streaming = false
        server.stop(0)
        executor.shutdownNow()
        // Robolectric resets the platform's media router after each test, not AndroidX's, which the player's cast
        // button and the cast device's route are on.
        MediaRouter.resetGlobalRouter()
    }

    @Test
    fun aVideoLoadedByIdIsPreparedWithTheStreamOfItsToken() {
        val errors = mutableListOf<FtvPlayerException>()
        val player = open(FtvMedia.FtvVideo.createFromId(VIDEO_ID), errors)
        val mediaPlayer = { player.playerManager.player }

        waitUntil { errors.isNotEmpty() || mediaPlayer()?.state == IFtvMediaPlayer.State.READY }

        assertEquals(emptyList<FtvPlayerException>(), errors)
        // Geolocation, gateway, token, then the stream (asked once by the path check, then by ExoPlayer).
        assertEquals(
            listOf("/ws/edgescape.json", "/videos/$VIDEO_ID", "/token", "/media/journal.wav"),
            synchronized(requests) { requests.distinct() }
        )
        assertEquals("$baseUrl/media/journal.wav", player.currentMedia?.internalMedia?.url)
        // ExoPlayer has the stream ready and is asked to play it.
        assertEquals(IFtvMediaPlayer.State.READY, mediaPlayer()?.state)
        assertEquals(Player.STATE_READY, mediaPlayer()?.exoPlayer?.playbackState)
        assertTrue(mediaPlayer()?.exoPlayer?.playWhenReady == true)
        assertEquals(
            MediaItem.fromUri("$baseUrl/media/journal.wav").localConfiguration?.uri,
            mediaPlayer()?.exoPlayer?.currentMediaItem?.localConfiguration?.uri
        )
        // A video goes to PLAYING at its first rendered frame, which needs a video decoder: this stream is sound only.
        assertEquals(listOf(FtvPlayerState.READY, FtvPlayerState.LOADING, FtvPlayerState.LOADED), shownStates)
    }

    @Test
    fun anAudioLoadedByIdReachesThePlayingState() {
        val errors = mutableListOf<FtvPlayerException>()
        val player = open(FtvMedia.FtvAudio.createFromId(AUDIO_ID), errors)

        waitUntil { errors.isNotEmpty() || player.playerManager.state.isEnded() }

        // The sound is played to its end: Robolectric's audio output takes it as fast as it comes.
        assertEquals(emptyList<FtvPlayerException>(), errors)
        assertEquals(
            listOf(FtvPlayerState.READY, FtvPlayerState.LOADING, FtvPlayerState.LOADED, FtvPlayerState.PLAYING),
            shownStates.dropLast(1)
        )
        assertEquals(StopCause.MediaEndReached, (shownStates.last() as FtvPlayerState.ENDED).cause)
        assertEquals("$baseUrl/media/journal-audio.wav", player.currentMedia?.internalMedia?.url)
        assertEquals(listOf("/audio/$AUDIO_ID", "/media/journal-audio.wav"), synchronized(requests) { requests.toList() })
    }

    @Test
    fun aGatewayErrorIsReportedToTheListener() {
        val errors = mutableListOf<FtvPlayerException>()
        val player = open(FtvMedia.FtvVideo.createFromId(UNKNOWN_ID), errors)

        waitUntil { errors.isNotEmpty() }

        // A 4xx body with a message is the gateway's own error, shown with its message.
        val error = errors.single()
        assertEquals(FtvPlayerError.GatewayCustomError.code, error.code)
        assertEquals("Vidéo inconnue", error.message)
        assertEquals(FtvPlayerState.ERROR, player.playerManager.state)
        assertEquals(listOf(FtvPlayerState.READY, FtvPlayerState.LOADING, FtvPlayerState.ERROR), shownStates)
        assertEquals(listOf("/ws/edgescape.json", "/videos/$UNKNOWN_ID"), synchronized(requests) { requests.toList() })
    }

    @Test
    fun aSubtitleListedBeforeTheNextVideosTracksAreKnownCanBeChosen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val chosen = mutableListOf<TrackFormat?>()
        val panel = AccessibilityLayout(activity).apply {
            listener = object : AccessibilityLayout.Listener {
                override fun onAccessibilityClosed() {}
                override fun onAccessibilitySettings() {}
                override fun onSubtitleSelected(track: TrackFormat?) { chosen += track }
                override fun onAudioSelected(track: TrackFormat?) {}
            }
        }
        val french = TrackFormat("fr", 0)
        panel.onSubtitlesTrackDetected(arrayListOf(french))
        // The UI manager clears the panel when the next video is set; its buttons stay until that video's tracks come.
        panel.clear()

        panel.findViewById<RadioGroup>(fr.telrobex.player.ui.R.id.accessibility_subtitles_radio)
            .findViewById<RadioButton>(1).performClick()

        assertEquals(listOf(french), chosen)
    }

    @Test
    fun aViewFadedInWithAnOffsetEndsAtItsRestingPlace() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val button = View(activity).apply { visibility = View.INVISIBLE }
        activity.setContentView(FrameLayout(activity).apply {
            addView(button, FrameLayout.LayoutParams(100, 40).apply { topMargin = 300 })
        })
        shadowOf(Looper.getMainLooper()).idle()
        val restingY = button.y

        // As the skip-section button is shown: from 20 px below its resting place, back up to it.
        AnimUtils.cancelAndFadeInWithYTranslation(button, 200, 20f, restingY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(300f, restingY)
        assertEquals(restingY, button.y)
        assertEquals(1f, button.alpha)
    }

    @Test
    fun aPauserollWithoutDelayConsumesItselfAlone() {
        val consumed = mutableListOf<String>()
        val manager = PauserollManager(RuntimeEnvironment.getApplication(), FreeWheelConfig(), object : PauserollManager.Listener {
            override fun onPauserollConsumed(clickThroughUrl: String, trackingUrl: String) { consumed += clickThroughUrl }
            override fun preloadPauserollImage(imageUrl: String?) {}
            override fun onPauserollNotPlayed(noPauserollCause: NoPauserollCause, receivedPauserollCount: Int) {}
        })
        manager.pauserollList += listOf(
            PauserollManager.PauserollInfo("image1", "first", "tracking1", null),
            PauserollManager.PauserollInfo("image2", "second", "tracking2", null))
        manager.onPauserollImageLoadingSuccess()

        // The video is paused and the gateway gives the pauseroll no delay.
        manager.maybeConsumeNextPauseroll(inPiPMode = false, pauseroll = Pauseroll(enabled = true, delay = 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(listOf("first"), consumed)
        assertEquals(1, manager.pauserollList.size)
    }

    private val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    /**
     * The Application's player set-up, then the video screen's: a player on the activity, auto start, the session.
     */
    private fun open(media: FtvMedia, errors: MutableList<FtvPlayerException>): FtvPlayerImpl {
        val app = RuntimeEnvironment.getApplication()
        // What the system does with the provider of Picasso's library manifest: Robolectric runs no manifest provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        FtvPlayer.init(app, moduleProvider(app))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val playerView = FtvPlayerFrameLayout(activity)
        activity.setContentView(playerView)
        return FtvPlayerImpl(activity).apply {
            setPlayerView(playerView)
            setListener(object : FtvPlayerListener {
                override fun onError(exception: FtvPlayerException, media: FtvMedia?) {
                    errors += exception
                }
            })
            attributes.autoStart = true
            val consent = FtvConsent(
                null,
                FtvConsent.ConsentState.DISABLED,
                FtvConsent.ConsentState.DISABLED,
                FtvConsent.ConsentState.DISABLED
            )
            setPlayerSession(FtvPlayerSession(media, consent))
        }
    }

    private fun moduleProvider(context: Context) = object : FtvModuleProvider {
        override fun getUiModule(): UiModule = StateRecordingUiModule(FtvUiModule(), shownStates)
        override fun getAdsModule(): FreeWheelModule = FreeWheelModule()
        override fun getCastModule(): FtvCastModule {
            FtvCastModule.castManager.init(context)
            return FtvCastModule
        }
    }

    /** Runs the main looper while the player's threads work, for at most 20 s. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The player's own threads time their work on the clock that the main looper advances.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The app's UI module, with a note of every state the player passes to its UI. */
    private class StateRecordingUiModule(
        private val module: UiModule,
        private val states: MutableList<FtvPlayerState>
    ) : UiModule by module {
        override fun createUiManager(
            context: Context,
            eventsManager: EventsManager,
            offlineProvider: FtvOfflineProvider?
        ): Pair<UiManager, ComposeUiManager> {
            val (uiManager, composeUiManager) = module.createUiManager(context, eventsManager, offlineProvider)
            val recording = object : UiManager by uiManager {
                override fun onStateChanged(state: FtvPlayerState, ftvMedia: FtvMedia?) {
                    states += state
                    uiManager.onStateChanged(state, ftvMedia)
                }
            }
            return recording to composeUiManager
        }
    }

    private fun HttpExchange.answer(status: Int, body: String, type: String = "application/json") =
        answer(status, body.toByteArray(), type)

    private fun HttpExchange.answer(status: Int, body: ByteArray, type: String) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, body.size.toLong())
        responseBody.use { it.write(body) }
    }

    /**
     * A long sound-only stream of silence (8 kHz, mono, 16-bit PCM WAV) sent as a live source does: ten seconds at
     * once, then a second every 50 ms until the test ends, so the player keeps playing while the test looks at it.
     */
    private fun HttpExchange.stream() {
        responseHeaders.add("Content-Type", "audio/wav")
        sendResponseHeaders(200, 0)
        try {
            responseBody.use { body ->
                val second = ByteArray(SAMPLE_RATE * 2)
                body.write(wavHeader(3600))
                repeat(10) { body.write(second) }
                body.flush()
                val end = System.currentTimeMillis() + 60_000
                while (streaming && System.currentTimeMillis() < end) {
                    body.write(second)
                    body.flush()
                    Thread.sleep(50)
                }
            }
        } catch (e: IOException) {
            // The player closed the connection.
        }
    }

    private fun wavHeader(seconds: Int): ByteArray {
        val dataSize = seconds * SAMPLE_RATE * 2
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
            .putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(dataSize)
            .array()
    }

    private companion object {
        const val VIDEO_ID = "journal-reunion"
        const val UNKNOWN_ID = "inconnue"
        const val AUDIO_ID = "journal-audio"
        const val SAMPLE_RATE = 8000
    }
}
