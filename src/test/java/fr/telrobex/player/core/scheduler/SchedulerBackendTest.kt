package fr.telrobex.player.core.scheduler

import android.app.Application
import fr.telrobex.BackendServer
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.init.FtvMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The player's preparation of a video (J7, J22): geolocation, the gateway, the token service and the stream check,
 * as the library's scheduler chains them against the player's services (here the stand-in back end).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulerBackendTest {

    @get:Rule
    val backend = BackendServer()

    private fun prepare(id: String) = runBlocking {
        DefaultSchedulerFactory().createScheduler(RuntimeEnvironment.getApplication())
            .execute(FtvMedia.FtvVideo.createFromId(id), null)
    }

    @Test
    fun aTerritorysLiveChannelGetsItsTokenizedStream() {
        val result = prepare("5e959b18-89d2-458b-8db7-1f1fba23b98f")

        val media = (result as Scheduler.Result.Success).media.internalMedia!!
        assertTrue(media.live)
        assertTrue(media.url!!, media.url!!.startsWith("${backend.url}/streams/5e959b18-89d2-458b-8db7-1f1fba23b98f/live.m3u8?token="))
    }

    @Test
    fun anUnknownVideoEndsInTheGatewaysError() {
        val result = prepare("no-such-video")

        val error = (result as Scheduler.Result.Error).exception.getError()
        assertEquals(FtvPlayerError.GatewayCustomError, error)
        assertEquals("Not found: no-such-video", error!!.message)
    }
}
