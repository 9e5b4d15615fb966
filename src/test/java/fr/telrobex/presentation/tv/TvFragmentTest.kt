package fr.telrobex.presentation.tv

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.google.gson.Gson
import fr.telrobex.BackendServer
import fr.telrobex.clickText
import fr.telrobex.composeTexts
import fr.telrobex.data.datasources.CacheCurrentDataSource
import fr.telrobex.data.datasources.CachePrincipalDataSource
import fr.telrobex.data.programreminder.datasource.ProgramReminderDataSourceImpl
import fr.telrobex.domain.commons.SharedPrefsKeyValueProvider
import fr.telrobex.domain.entities.user_data.CurrentTerritoryEntity
import fr.telrobex.domain.entities.user_data.PrincipalTerritoryEntity
import fr.telrobex.domain.entities.video.VideoItemEntity
import fr.telrobex.installManifestProviders
import fr.telrobex.outremer.LaPremiereApplication
import fr.telrobex.presentation.MainActivity
import fr.telrobex.presentation.mappers.CollectionOrProgramOrDiffusionEntityModelMapper
import fr.telrobex.presentation.tv.epg.viewelement.factory.VideoItemViewElementFactoryImpl
import fr.telrobex.presentation.tv.epg.viewelement.model.ReminderSetState
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.presentation.tv.epg.viewstate.ReminderConfirmationState
import fr.telrobex.presentation.tv.videoplayer.view.VideoPlayerActivity
import fr.telrobex.presentation.tv.viewState.TvViewState
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import fr.telrobex.waitUntil
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.compose.material3.R as M3

/**
 * The TV tab of the main screen shows the territory's live programme (from the programme grid) and the video
 * carousels of its page, both from the back end; the live card's button opens the live channel. Reminders are set from
 * the programme grid.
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

        // The tab loads again once the territory is known (TvFragment), its loader in between: tap the button as shown.
        waitUntil { "Regarder" in screen.composeTexts() }
        screen.clickText("Regarder")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }

        val next = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, next.component?.className)
        assertEquals("reunion", next.getStringExtra("tag"))
    }

    /** A carousel video with a broadcast date but no duration: its card gets no minutes, so its details line is left out. */
    @Test
    fun aCarouselVideoWithoutDurationHasNoMinutes() {
        val video = VideoItemEntity(5001, "integrale", "Édition du soir", null, null, null, null, null, null, null,
            null, 1_700_000_000L, null, null, null, "vod-5001", null, null, null, nextEpisodes = null)
        val card = VideoItemViewElementFactoryImpl(CollectionOrProgramOrDiffusionEntityModelMapper())
            .generateVideoItemViewElement(listOf(video)).single()
        assertNull((card as VideoItemViewElement.IntegralOrVideoOrExtractItemViewElement).duration)
    }

    /**
     * "Voir le programme TV" opens the grid's sheet; a programme's bell sets a reminder, a second tap clears it,
     * a third sets it again; its work posts the notification.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    fun theGridSheetOpensAndItsBellSetsThenClearsAReminder() {
        waitUntil { main.window.decorView.node("Voir le programme TV") != null }
        main.window.decorView.node("Voir le programme TV")!!.let { it.children.firstOrNull() ?: it }.click()
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        waitUntil { sheet()?.node("Documentaires outre-mer") != null }
        assertNotNull(sheet()!!.node(app.getString(M3.string.m3c_bottom_sheet_drag_handle_description)))

        val reminders = { ProgramReminderDataSourceImpl(app.sharedPreferences).getProgramReminderList() }
        val work = { id: Double -> WorkManager.getInstance(app).getWorkInfosForUniqueWork(id.toString()).get().single().state }
        val bell = { sheet()!!.node("Documentaires outre-mer")!!.parent!!.children.last { SemanticsActions.OnClick in it.config } }
        // A tap acts on the bell as the sheet shows it: the next tap waits until the reloaded grid is shown.
        val shown = { set: Boolean ->
            val grid = (tvViewModel.gridProgramStream.value as? TvViewState.OnSuccess)?.result
            val state = grid?.single { it.title == "Documentaires outre-mer" }?.reminderSetState
            ((state as? ReminderSetState.Visible)?.isSelected == set).also { if (it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        bell().click()
        waitUntil { reminders().size == 1 }
        val id = reminders().single().id
        waitUntil { work(id) == WorkInfo.State.ENQUEUED && shown(true) }

        bell().click()
        waitUntil { reminders().isEmpty() && work(id) == WorkInfo.State.CANCELLED && shown(false) }

        // Set again after being cleared: the new work is not cancelled with the old one; when it runs, its
        // notification opens the territory's live channel.
        bell().click()
        waitUntil { reminders().size == 1 && work(id) == WorkInfo.State.ENQUEUED }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val workId = WorkManager.getInstance(app).getWorkInfosForUniqueWork(id.toString()).get().single().id
        thread { WorkManagerImpl.getInstance(app).processor.startWork(StartStopToken(WorkGenerationalId(workId.toString(), 0))) }.join()
        val notifications = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
        waitUntil { notifications().size == 1 }
        val open = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(VideoPlayerActivity::class.java.name, open.component?.className)
        assertEquals("reunion", open.getStringExtra("tag"))
        waitUntil { tvViewModel.showSnackBarReminderConfirmation.value == ReminderConfirmationState.Dismiss }
    }

    /** The node that shows [text] (a text or a read-only field) under this window, laid out first (Robolectric draws no frame). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun View.node(text: String): SemanticsNode? = when (this) {
        is ViewRootForTest -> {
            measureAndLayoutForTest()
            fun find(n: SemanticsNode): SemanticsNode? = n.takeIf {
                text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
                    text == it.config.getOrNull(SemanticsProperties.EditableText)?.text ||
                    text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            } ?: n.children.firstNotNullOfOrNull { find(it) }
            find(semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).node(text) }
        else -> null
    }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()
}
