package fr.telrobex.player.core.scheduler

import android.app.Application
import android.os.Parcel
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
 * The player's preparation of a video: geolocation, the gateway, the token service and the stream check,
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
    fun anAudioWithItsOwnGatewayUrlGetsItsStream() {
        val result = runBlocking {
            DefaultSchedulerFactory().createScheduler(RuntimeEnvironment.getApplication())
                .execute(audioWithGateway("radio-reunion", "${backend.url}/audio/"), null)
        }

        val media = (result as Scheduler.Result.Success).media.internalMedia!!
        assertEquals("${backend.url}/streams/radio-reunion/audio.mp3", media.url)
    }

    /** An audio with its own gateway URL, as a parcel brings it (no factory of FtvAudio takes one). */
    private fun audioWithGateway(id: String, gioUrl: String): FtvMedia.FtvAudio {
        val plain = Parcel.obtain()
        val parcel = Parcel.obtain()
        try {
            FtvMedia.FtvAudio.createFromId(id).writeToParcel(plain, 0)
            plain.setDataPosition(0)
            // The id and the gateway URL come first; the rest is kept as it is.
            plain.readString()
            plain.readString()
            val rest = plain.dataPosition()
            parcel.writeString(id)
            parcel.writeString(gioUrl)
            parcel.appendFrom(plain, rest, plain.dataSize() - rest)
            parcel.setDataPosition(0)
            return FtvMedia.FtvAudio.CREATOR.createFromParcel(parcel)
        } finally {
            plain.recycle()
            parcel.recycle()
        }
    }

    @Test
    fun anUnknownVideoEndsInTheGatewaysError() {
        val result = prepare("no-such-video")

        val error = (result as Scheduler.Result.Error).exception.getError()
        assertEquals(FtvPlayerError.GatewayCustomError, error)
        assertEquals("Not found: no-such-video", error!!.message)
    }
}
