/*
 * Drives the favorites flow through the BackendServer and Screens rules. A podcast and a programme
 * are added from their own pages, then MainActivity's favorites tab is opened on "reunion", and
 * removals are checked both on screen and in the Room database favorites_db. A removal shows a
 * confirmation with a cancel action, and the tests sleep real time around its delay. From the
 * timings below, that delay is more than 6 and at most 11 seconds. Each test first adds the
 * podcast, because opening the tab waits until "La matinale" shows.
 */
package fr.telrobex.presentation.favoris

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import androidx.room.Room
import fr.telrobex.BackendServer
import fr.telrobex.MediaSessionService
import fr.telrobex.Screen
import fr.telrobex.Screens
import fr.telrobex.data.db.FavoritesDatabase
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.radio.playback.hostAudioService
import fr.telrobex.presentation.radio.podcast.view.PodcastActivity
import fr.telrobex.presentation.tv.ProgramActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The favorites tab shows the programmes and podcasts added on their pages (Room favorites_db),
 * opens them, and removes one once the undo delay is over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp", shadows = [MediaSessionService.Controller::class])
class FavoritesTabTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    private fun addPodcastOnItsPage() {
        // hostAudioService is called before the podcast page opens; the page is opened on id
        // pod-101 in the reunion territory, the id storedPodcastIds later expects.
        hostAudioService(app)
        val page = screens.open(PodcastActivity::class.java, Intent(app, PodcastActivity::class.java).putExtra("id", "pod-101").putExtra("tag", "reunion"))
        // Waits for the add label before tapping, then for the remove label, so the favorite is
        // stored before the page closes.
        page.waitFor { app.getString(R.string.favoris_add_to_favorite_button) in page.texts() }
        page.tap(app.getString(R.string.favoris_add_to_favorite_button))
        page.waitFor { app.getString(R.string.favoris_remove_from_favorite_button) in page.texts() }
        page.close()
    }

    private fun storedPodcastIds(): List<String> {
        // Opens its own Room instance on the same favorites_db file; without
        // allowMainThreadQueries, Room refuses a query made on the main thread, which is where the
        // test reads.
        val database = Room.databaseBuilder(app, FavoritesDatabase::class.java, "favorites_db").allowMainThreadQueries().build()
        // also closes the database once the ids are mapped, and the list is still returned.
        return database.audioDao.getAudioFavorites().map { it.id }.also { database.close() }
    }

    /** Taps the podcast's remove icon, then cancel on the confirmation, and waits for the podcast to show again. */
    private fun removeThenUndo(tab: Screen<MainActivity>) {
        tab.tapIconBeside("La matinale")
        tab.waitFor { app.getString(R.string.favoris_delete_fav_confirmation_message) in tab.texts() }
        tab.tap(app.getString(R.string.common_cancel))
        tab.waitFor { "La matinale" in tab.texts() }
    }

    private fun openFavoritesTab(): Screen<MainActivity> {
        val tab = screens.open(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("current", "reunion"))
        // Index 4 of the bottom bar is taken as the favorites tab, selected in code rather than by
        // a tap.
        tab.activity.binding.mainBottomBar.selectTab(tab.activity.binding.mainBottomBar.getTabFromIndex(4), true)
        // La matinale, the podcast added before, marks the tab as loaded; a test that added none
        // would wait here in vain.
        tab.waitFor { "La matinale" in tab.texts() }
        return tab
    }

    @Test
    fun favoritesFromTheProgrammeAndPodcastPagesShowUpOpenAndCanBeRemoved() {
        addPodcastOnItsPage()
        // The programme is built in the test with id 101 and handed to ProgramActivity as JSON
        // under "program".
        val program = VideoItemModel(101, "program", "Le journal de La Réunion", null, "Le journal de La Réunion",
            "reunion_le-journal-de-19h-de-la-reunion", null, "Chaque soir", null, null, null, null, null, null, "Info", null, nextEpisodes = null)
        val programPage = screens.open(ProgramActivity::class.java, Intent(app, ProgramActivity::class.java).putExtra("program", Gson().toJson(program)))
        // The button is looked up inside programHeader, so a view with the same id elsewhere on
        // the page is not picked.
        val button = programPage.activity.findViewById<View>(R.id.programHeader)!!.findViewById<TextView>(R.id.add_delete_favoris_btn)!!
        programPage.waitFor { button.text == app.getString(R.string.favoris_add_to_favorite_button) }
        button.performClick()
        programPage.waitFor { button.text == app.getString(R.string.favoris_remove_from_favorite_button) }
        programPage.close()

        val tab = openFavoritesTab()
        assertTrue("Le journal de La Réunion" in tab.texts())
        tab.tap("Le journal de La Réunion")
        // Opening a favorite starts ProgramActivity with the programme's JSON, checked by id 101
        // once parsed back.
        tab.waitFor { shadowOf(tab.activity).peekNextStartedActivity() != null }
        val opened = shadowOf(tab.activity).nextStartedActivity
        assertEquals(ProgramActivity::class.java.name, opened.component?.className)
        assertEquals(101, Gson().fromJson(opened.getStringExtra("program"), VideoItemModel::class.java).id)

        // No cancel here: the removal's delay runs out, which the 15-second wait covers, until the
        // empty-podcast message shows while the programme stays listed.
        tab.tapIconBeside("La matinale")
        tab.waitFor { app.getString(R.string.favoris_delete_fav_confirmation_message) in tab.texts() }
        tab.waitFor(seconds = 15) { app.getString(R.string.favoris_empty_audio) in tab.texts() }
        assertTrue("Le journal de La Réunion" in tab.texts())
    }

    @Test
    fun aRemovalUndoneWithinTheDelayKeepsTheFavorite() {
        addPodcastOnItsPage()
        val tab = openFavoritesTab()

        removeThenUndo(tab)
        // 11 seconds is past the removal delay, so the one stored id shows the undo held.
        Thread.sleep(TimeUnit.SECONDS.toMillis(11))
        assertEquals(listOf("pod-101"), storedPodcastIds())
    }

    @Test
    fun aSecondRemovalUndoneAfterTheFirstDelayKeepsTheFavorite() {
        addPodcastOnItsPage()
        val tab = openFavoritesTab()

        removeThenUndo(tab)
        // Timeline from the first removal: undo, 5 s, second removal, 6 s (11 s since the first,
        // under 11 s since none), cancel, then 6 s more; neither delay may delete the favorite
        // once cancelled.
        Thread.sleep(TimeUnit.SECONDS.toMillis(5))
        tab.tapIconBeside("La matinale")
        tab.waitFor { app.getString(R.string.favoris_delete_fav_confirmation_message) in tab.texts() }
        // The first removal's delay is over, the second one's is not.
        Thread.sleep(TimeUnit.SECONDS.toMillis(6))
        tab.tap(app.getString(R.string.common_cancel))
        tab.waitFor { "La matinale" in tab.texts() }
        Thread.sleep(TimeUnit.SECONDS.toMillis(6))
        // The list must be exactly pod-101, so a lost row and a duplicated row both fail.
        assertEquals(listOf("pod-101"), storedPodcastIds())
    }
}
