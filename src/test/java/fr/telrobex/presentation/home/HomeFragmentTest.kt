package fr.telrobex.presentation.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CacheOthersDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.OtherTerritoriesEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.activities.MenuContentActivity
import fr.telrobex.presentation.activities.SplashScreen
import fr.telrobex.presentation.next
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab of the main screen, opened as the launcher opens it for a user with a saved territory, loads its
 * blocks one after another from the back end (headlines, evening news and video carousel, top podcast, category
 * blocks, the switch to another followed territory); an article and an article's tag open their pages, and the
 * evening news button opens the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h6000dp")
class HomeFragmentTest {

    @get:Rule
    val backend = BackendServer()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    private fun startMain(territory: String): MainActivity {
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity(territory)).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity(territory)).blockingAwait()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launcher).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun homeShowsTheBackEndBlocksAndOpensAnArticleATagAndTheEveningNews() {
        CacheOthersDataSource(SharedPrefsKeyValueProvider(app.sharedPreferences), Gson()).save(OtherTerritoriesEntity(listOf("guadeloupe"))).blockingAwait()
        val main = startMain("reunion")

        // The switch to the other territory is the last to load, after the category blocks (Sport's article then shows
        // twice, there and in the headlines).
        val texts = awaitTexts(main) { texts -> "Voir l'info de la guadeloupe" in texts }
        assertEquals(2, texts.count { it == "Trail : record battu sur la Diagonale" })
        listOf("Le port de la Pointe des Galets agrandit son quai", "Le journal de La Réunion", "La matinale", "Voir le JT",
            "Voir l'info de la guadeloupe").forEach { assertTrue("$it in $texts", it in texts) }

        click(main, "Le port de la Pointe des Galets agrandit son quai")

        val next = shadowOf(main).nextStartedActivity
        assertEquals(MenuContentActivity::class.java.name, next.component?.className)
        assertEquals("${backend.url}/reunion/article-97401.html", next.getStringExtra("URL"))

        click(main, "Économie")
        val tagPage = main.next()
        assertEquals(MenuContentActivity::class.java.name, tagPage.component?.className)
        assertEquals("https://news.example/reunion/economie/?r=reunion", tagPage.getStringExtra("URL"))

        click(main, "Voir le JT")
        assertEquals(VideoPlayerActivity::class.java.name, main.next().component?.className)
    }

    /** Lets the main looper and the back end work until the texts on screen meet [done]; the texts then. */
    private fun awaitTexts(main: MainActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = roots(main.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (done(texts)) return texts
            Thread.sleep(50)
        }
        return texts
    }

    private fun click(main: MainActivity, text: String) {
        var node = roots(main.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Compose roots on screen, each measured and laid out (Robolectric draws no frame that would do it). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun roots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view.also { it.measureAndLayoutForTest() })
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }
}
