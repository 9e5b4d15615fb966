package fr.telrobex.presentation.tv

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.clickText
import fr.telrobex.composeTexts
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.installManifestProviders
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.presentation.tv.viewState.TvViewState
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import fr.telrobex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J8: the TV tab of the main screen shows the territory's live programme (from the programme grid) and the video
 * carousels of its page, both from the back end; the live card's button opens the live channel.
 */
@RunWith(RobolectricTestRunner::class)
class TvFragmentTest {

    @get:Rule
    val backend = BackendServer()

    private val app get() = RuntimeEnvironment.getApplication() as LaPremiereApplication

    private lateinit var main: MainActivity

    @Before
    fun openTvTab() {
        installManifestProviders()
        val keyValues = SharedPrefsKeyValueProvider(app.sharedPreferences)
        CachePrincipalDataSource(keyValues, Gson()).save(PrincipalTerritoryEntity("reunion")).blockingAwait()
        CacheCurrentDataSource(keyValues, Gson()).save(CurrentTerritoryEntity("reunion")).blockingAwait()
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.binding.mainBottomBar.selectTab(main.binding.mainBottomBar.getTabFromIndex(2), true)
    }

    private val tvViewModel: TvViewModel
        get() {
            val tv = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TvFragment>().single()
            return ViewModelProvider(tv, tv.viewModelFactory)[TvViewModel::class.java]
        }

    @Test
    fun theLiveCardAndCarouselsComeFromTheBackEndAndTheLiveCardOpensTheChannel() {
        val screen = main.window.decorView
        waitUntil { "Le journal de La Réunion" in screen.composeTexts() }
        val carousels = { (tvViewModel.videoUniverseViewElementStream.value as? TvViewState.OnSuccess)?.result }
        waitUntil { carousels() != null }
        assertEquals(listOf("Les journaux", "Magazines", "À découvrir"), carousels()!!.map { it.title })

        screen.clickText("Regarder")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }

        val next = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, next.component?.className)
        assertEquals("reunion", next.getStringExtra("tag"))
    }
}
