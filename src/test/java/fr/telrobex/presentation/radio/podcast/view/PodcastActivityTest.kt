/*
 * Opens a podcast page by podcast id and territory tag, plays its first episode and then checks
 * the episode list, the stream URL and the playback state. The setup is shared by both tests.
 * Playback state is read through a controller built from the service's own session token, so it
 * can still be read after the page is closed.
 */
package fr.telrobex.presentation.radio.podcast.view

import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.work.WorkManager
import fr.telrobex.BackendServer
import fr.telrobex.MediaSessionService
import fr.telrobex.Screen
import fr.telrobex.Screens
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.radio.playback.AudioService
import fr.telrobex.presentation.radio.playback.hostAudioService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A podcast page (opened as the radio tab opens it) shows the podcast's episodes from the podcast
 * API and plays one through AudioService, which goes on playing once the page is closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp", shadows = [MediaSessionService.Controller::class])
class PodcastActivityTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    /**
     * Set only by playFirstEpisode, so each test has to call that first.
     */
    private lateinit var service: AudioService
    private lateinit var screen: Screen<PodcastActivity>

    private fun playFirstEpisode() {
        // The service is hosted before the page opens, so the page's playback request reaches this
        // instance.
        service = hostAudioService(app)
        screen = screens.open(PodcastActivity::class.java, Intent(app, PodcastActivity::class.java).putExtra("id", "pod-101").putExtra("tag", "reunion"))
        // Waits for the episodes to load before it taps, because the row to tap does not exist
        // until then.
        screen.waitFor { "Le grand débat" in screen.texts() }
        screen.tapIconBeside("L'invité du jour")
        // Playback starts asynchronously, so the test polls until the state reaches PLAYING.
        screen.waitFor { state() == PlaybackStateCompat.STATE_PLAYING }
    }

    /**
     * A new controller is built from the application and the service token on each call, so it
     * does not depend on the page; it fails if the service has no token yet.
     */
    private fun state() = MediaControllerCompat(app, service.sessionToken!!).playbackState?.state

    @Test
    fun aPodcastPageListsItsEpisodesAndPlaysOneInTheBackground() {
        playFirstEpisode()

        assertEquals("${backend.url}/podcasts/pod-101/ep-1011.mp3", service.currentMediaItem.localConfiguration?.uri.toString())
        assertTrue(screen.texts().containsAll(listOf("La matinale", "La revue de presse")))
        screen.close()
        // The session is still playing after the page closes, which is the background playback the
        // test checks.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
        // get() blocks on the work query; at least one work item carries the BackupWorker tag.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("BackupWorker").get().isNotEmpty())
    }

    @Test
    fun tappingThePlayingEpisodeAgainPausesIt() {
        playFirstEpisode()

        // A second tap on the icon of the episode that is playing toggles it to paused.
        screen.tapIconBeside("L'invité du jour")
        screen.waitFor { state() == PlaybackStateCompat.STATE_PAUSED }
    }
}
