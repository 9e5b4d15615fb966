/*
 * Opens a programme's page from its model passed as JSON, waits for the replay list to fill in and
 * checks the header. It then taps the first replay and reads the intent the page started, to check
 * that the player is opened with that replay's diffusion.
 */
package fr.telrobex.presentation.tv

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.Screens
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A programme's page, opened as the TV tab and the home open it, shows its header and replays; a replay opens the player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class ProgramActivityTest {

    @get:Rule
    val backend = BackendServer()

    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    @Test
    fun theProgrammePageShowsItsReplaysAndAReplayOpensThePlayer() {
        // Most fields are null; the page needs the programme's title and the identifier field to
        // show its header and load its replays.
        val program = VideoItemModel(101, "program", "Le journal de La Réunion", null, "Le journal de La Réunion",
            "reunion_le-journal-de-19h-de-la-reunion", null, "Chaque soir", null, null, null, null, null, null, "Info", null, nextEpisodes = null)
        val page = screens.open(ProgramActivity::class.java, Intent(app, ProgramActivity::class.java).putExtra("program", Gson().toJson(program)))
        val replays = page.activity.findViewById<RecyclerView>(R.id.replays_recycler)
        // This is a lambda so that each poll reads the RecyclerView's current children, which
        // exist only once the replays are loaded and laid out.
        val titles = { (0 until replays.childCount).map { replays.getChildAt(it).findViewById<TextView>(R.id.replay_program_title).text.toString() } }
        // The titles must match in this order, so the first child is "Édition du soir".
        page.waitFor { titles() == listOf("Édition du soir", "Édition de la veille") }
        assertEquals("Le journal de La Réunion", page.activity.findViewById<TextView>(R.id.program_title).text.toString())

        replays.getChildAt(0).performClick()
        // nextStartedActivity takes the recorded intent off the queue, so it can be read only
        // once.
        val opened = shadowOf(page.activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, opened.component?.className)
        // The diffusion extra carries the replay as JSON; decoding it gives si_id "vod-5001" for
        // the first replay.
        assertEquals("vod-5001", Gson().fromJson(opened.getStringExtra("diffusion"), VideoItemModel::class.java).si_id)
    }
}
