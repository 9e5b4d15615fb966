/*
 * Tests two tagger builds under Robolectric against an in-process HttpServer. That server answers
 * the auth request with a configuration line and records every other request in hits. setUp clears
 * hits and points outremer.backend at the server before the test builds a Tag, and tearDown puts
 * the old value back. Each test notifies events, then polls through await, which idles the main
 * looper, until the expected hits or queued rows appear. The first test checks the order of live
 * hits. The second checks that replay hits are queued while offline and flushed to the compact
 * path once reachability changes.
 */
package fr.evdevio.streamingtagkotlin

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.DisconnectedHitSender
import fr.evdevio.streamingtagkotlin.taggers.manual.ManualStreamingTagger
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Taggers built as the player's eStat tracker builds them, sending to a local server that stands
 * for the auth and collect end points (through the outremer.backend setting).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamingTagTest {

    /**
     * hits is static so the server lambda and the tests share one list. It is copy-on-write
     * because the server's handler thread adds to it while the test thread counts and filters it.
     */
    companion object {
        private val hits = CopyOnWriteArrayList<Uri>()

        // One server for the class: the library reads its default URLs once.
        private val server: HttpServer by lazy {
            // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // The prefix context catches auth, collect and compact requests alike.
                createContext("/streamingtag/") { exchange ->
                    val uri = Uri.parse(exchange.requestURI.toString())
                    // The auth reply names a collect host on this same server, so the tagger's
                    // hits come back here carrying cmsVI 42.
                    val body = if (uri.path == "/streamingtag/auth") {
                        "access=FULL|host=http://127.0.0.1:${address.port}/streamingtag/collect|cmsVI=\"42\""
                    } else {
                        // Auth requests are never recorded, so they never count toward awaited
                        // hits.
                        hits.add(uri)
                        "ok"
                    }
                    // The body is ASCII only, so its character count equals the number of bytes
                    // written.
                    exchange.sendResponseHeaders(200, body.length.toLong())
                    exchange.responseBody.use { it.write(body.toByteArray()) }
                }
                // The server starts on first access, which is the first setUp.
                start()
            }
        }
    }

    private var previousBackend: String? = null

    @Before
    fun setUp() {
        hits.clear()
        // Kept so tearDown can restore it; null means the property was unset and is cleared
        // afterwards.
        previousBackend = System.getProperty("outremer.backend")
        System.setProperty("outremer.backend", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        previousBackend?.let { System.setProperty("outremer.backend", it) } ?: System.clearProperty("outremer.backend")
    }

    @Test
    fun liveSessionSendsPlayPauseAndStopHitsToTheCollectUrl() {
        // Reporting WIFI makes the tagger send its hits straight to the collect URL.
        val builder = Tag(RuntimeEnvironment.getApplication()).liveStreamingTaggerBuilder()
        builder.environmentDataProvider.setReachability(ReachabilityType.WIFI)
        val tagger = builder.withSerial("live-serial")
            .withConsentType(ConsentType.OPT_IN)
            .withStreamName("live-stream")
            .withMediaProvider("provider")
            .build() as ManualStreamingTagger

        // Each hit is awaited before the next event, so the list order follows the send order.
        tagger.notifyEvent(EventState.PLAY)
        awaitHits("/streamingtag/collect", 1)
        tagger.notifyEvent(EventState.PAUSE)
        awaitHits("/streamingtag/collect", 2)
        tagger.notifyEvent(EventState.STOP)
        val sent = awaitHits("/streamingtag/collect", 3)

        assertEquals(listOf("play", "pause", "stop"), sent.map { it.getQueryParameter("event") })
        // Ranks count up from 1 within the session: play 1, pause 2, stop 3.
        assertEquals(listOf("1", "2", "3"), sent.map { it.getQueryParameter("rank") })
        assertTrue(sent.all { it.getQueryParameter("cmsVI") == "42" && it.getQueryParameter("serial") == "live-serial" })
    }

    @Test
    fun hitsQueuedOfflineAreSentWhenTheConnectionComesBack() {
        // The position callback reads this variable, so the play hit carries 0 and the stop hit
        // carries 10.
        var position = 0
        val builder = Tag(RuntimeEnvironment.getApplication()).replayStreamingTaggerBuilder()
            .withPositionCallback { position }
        // No network has been reported: the tag is offline.
        val tagger = builder.withSerial("replay-serial")
            .withConsentType(ConsentType.OPT_IN)
            .withStreamName("replay-stream")
            .withMediaProvider("provider")
            .build() as ManualStreamingTagger

        // The test expects this DAO to see the rows the tagger queued while offline.
        val hitRequestDao = DisconnectedHitSender().hitRequestDao
        tagger.notifyEvent(EventState.PLAY)
        // The DAO query runs on the IO dispatcher while the test thread blocks for the count.
        await { runBlocking(Dispatchers.IO) { hitRequestDao.getAll().size } == 1 }
        position = 10
        tagger.notifyEvent(EventState.STOP)
        await { runBlocking(Dispatchers.IO) { hitRequestDao.getAll().size } == 2 }
        // Nothing reached the server while the tag was offline.
        assertTrue(hits.isEmpty())

        // Connection back
        builder.environmentDataProvider.stopObservingReachabilityChanges()
        // Hits queued offline arrive on the compact path, not on collect.
        val sent = awaitHits("/streamingtag/compact", 2)

        // Compared as a set because the flush order is not asserted.
        assertEquals(setOf("0", "10"), sent.map { it.getQueryParameter("position") }.toSet())
        assertTrue(sent.all { it.getQueryParameter("transmission") == "d" && it.getQueryParameter("cmsVI") == "42" })
        // The queue must empty once its hits have been sent.
        await { runBlocking(Dispatchers.IO) { hitRequestDao.getAll().isEmpty() } }
    }

    /**
     * Returns every hit on the path, which can be more than count.
     */
    private fun awaitHits(path: String, count: Int): List<Uri> {
        await { hits.count { it.path == path } >= count }
        return hits.filter { it.path == path }
    }

    private fun await(condition: () -> Boolean) {
        // Polls every 50 ms for up to 20 s, then fails and lists every hit received.
        val deadline = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < deadline) {
            // Volley and LiveData deliver on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("Timed out; hits received: $hits")
    }
}
