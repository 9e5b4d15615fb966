/*
 * Opens the main screen for a saved territory, switches to the radio tab and checks the podcasts
 * it lists and the live stream it plays. The territory is written to the caches before the screen
 * opens, and the audio service is hosted before the screen's media browser connects to it. The
 * test then waits on the screen's texts and on the media controller's playback state, because both
 * change asynchronously.
 */
package fr.telrobex.presentation.radio

import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.MediaSessionService
import fr.telrobex.Screens
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.R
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
 * The radio tab of the main screen lists the current territory's podcasts from the podcast API,
 * and its "listen" button plays the territory's live stream through AudioService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp", shadows = [MediaSessionService.Controller::class])
class RadioTabTest {

    /**
     * Serves the back end the screen loads from; its url is the prefix of the expected stream
     * address.
     */
    @get:Rule
    val backend = BackendServer()

    /**
     * Opens the screens and polls them until a condition holds.
     */
    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    @Test
    fun theRadioTabListsTheStationsPodcastsAndPlaysItsLiveStream() {
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        // The territory is saved to both caches and blockingAwait waits for each write to finish,
        // so the screen finds it at launch.
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity("reunion")).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity("reunion")).blockingAwait()
        // Hosted before the screen opens, so the bind that connects the media browser finds the
        // service.
        val service = hostAudioService(app)
        val screen = screens.open(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("current", "reunion"))
        val main = screen.activity

        // Index 3 of the bottom bar is the radio tab; the true argument selects it as a user tap
        // would.
        main.binding.mainBottomBar.selectTab(main.binding.mainBottomBar.getTabFromIndex(3), true)
        // The podcasts load asynchronously, so the test waits for one title before asserting the
        // rest.
        screen.waitFor { "Maloya" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Réunion la 1ère", "La matinale", "Musique")))

        screen.tap(app.getString(R.string.listen_radio))
        // The controller is null until the browser connects, so the safe calls keep the check
        // polling instead of throwing.
        screen.waitFor { MediaControllerCompat.getMediaController(main)?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        // A missing localConfiguration gives the text "null", which fails the comparison.
        assertEquals("${backend.url}/reunion-128.mp3", service.currentMediaItem.localConfiguration?.uri.toString())
    }
}
