/*
 * Builds the radio screen as a pull-to-refresh list: a header, a presentation row, an optional
 * podcast row, then one row per emission, with a loader added while a stream loads. All data comes
 * from RadioViewModel flows collected with the lifecycle, and every user event goes back through
 * model.sendAction. While emission rows compose, the visible index range of the list is mapped
 * onto emissionList so that an impression action is sent the first time each emission is seen,
 * tracked by a flag kept on the emission item itself.
 */
package fr.telrobex.outremer.radio.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.outremer.R
import fr.telrobex.outremer.model.events.EmissionRadioClickEventModel
import fr.telrobex.outremer.radio.RadioViewModel
import fr.telrobex.outremer.radio.viewstate.RadioScreenAction
import fr.telrobex.outremer.tv.epg.ui.Loader
import timber.log.Timber

/**
 * Font family pairing a regular face for FontWeight.Normal with a bold face for FontWeight.Bold,
 * both from font resources; text picks the face by the weight it asks for.
 */
val telroBexBrown = FontFamily(
    Font(R.font.france_tv_brown_regular, FontWeight.Normal),
    Font(R.font.france_tv_brown_bold, FontWeight.Bold)
)

/**
 * Same two-weight pairing as telroBexBrown, built from another pair of font resources.
 */
val sfProDisplay = FontFamily(
    Font(R.font.sf_pro_display, FontWeight.Normal),
    Font(R.font.sf_pro_bold, FontWeight.Bold)
)

/**
 * The opt-ins cover the pull-refresh API and the nested-scroll interop connection used below.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun RadioScreen(modifier: Modifier = Modifier, model: RadioViewModel = viewModel()) {

    val emissionList by model.emissionList.collectAsStateWithLifecycle()
    val podcastList by model.podcastList.collectAsStateWithLifecycle()
    val isLoadingStream by model.isLoadingStream.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    // A pull calls model.onViewVisible(); the spinner then stays up for as long as isRefreshing,
    // emitted by the view model, remains true.
    val pullRefreshState =
        rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { model.onViewVisible() })

    // Header, presentation and the optional podcast row come before the emissions
    val numberOfElementBeforeTheList by remember(podcastList != null) {
        // Re-evaluated whenever the podcast row appears or disappears.
        mutableStateOf(if (podcastList != null) 3 else 2)
    }

    val lazyListState = rememberLazyListState()
    // derivedStateOf notifies readers only when the last visible index itself changes, not on
    // every scroll offset, so the emission rows that read it recompose just when the visible range
    // shifts.
    val lastVisibleItemIndex by remember {
        derivedStateOf { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
    }

    // The nested-scroll interop connection lets the list's scrolling cooperate with a host view
    // hierarchy when this composable is placed inside one.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .nestedScroll(connection = rememberNestedScrollInteropConnection())
            .fillMaxSize()
    ) {
        LazyColumn(modifier = modifier.matchParentSize(), state = lazyListState) {
            item { RadioHeader(modifier, model) }
            item { RadioPresentation(modifier) }
            // The podcast row exists only when podcastList is non-null; its click callback builds
            // the same DisplayPodcastDetails action as an emission click, from the clicked item's
            // emission and position.
            podcastList?.let {
                item {
                    PodcastList(
                        model,
                        {
                            model.sendAction(
                                RadioScreenAction.DisplayPodcastDetails(
                                    EmissionRadioClickEventModel(it.emission, it.position)
                                )
                            )
                        },
                        modifier
                    )
                }
            }
            // The impression scan below sits inside each emission item, so it runs whenever any
            // emission row composes or recomposes, and each run covers the whole visible range
            // rather than only this row.
            items(emissionList) {
                if (emissionList.isNotEmpty()) {
                    EmissionList(
                        it,
                        {
                            model.sendAction(
                                RadioScreenAction.DisplayPodcastDetails(
                                    EmissionRadioClickEventModel(it.emission, it.position)
                                )
                            )
                        },
                        modifier
                    )

                    // Each visible list index minus the rows before the emissions gives the
                    // emission index. With the podcast row present, list index 5 maps to emission
                    // 2. An impression is sent once per emission, because isItemVisible is set
                    // after the first send.
                    lastVisibleItemIndex?.let { lastVisible ->
                        for (listIndex in lazyListState.firstVisibleItemIndex..lastVisible) {
                        // Without the podcast row, visible list indices 1 to 4 give emission
                        // indices -1 to 2; -1 is skipped and emissions 0, 1 and 2 are checked.
                        val index = listIndex - (numberOfElementBeforeTheList)
                        // The index is negative while a header row is visible. Both
                        // bounds are checked before indexing emissionList.
                        if (index < emissionList.count() && index >= 0) {
                            if (emissionList[index].isItemVisible.not()) {
                                Timber.d("IMRPESSION RadioScreen = ${emissionList[index].label}")
                                model.sendAction(
                                    RadioScreenAction.OnImpressionOccured(emissionList[index].label)
                                )
                            }
                            // The flag lives on the item object held in emissionList, so it
                            // persists across recompositions for as long as the same objects stay
                            // in the list.
                            emissionList[index].isItemVisible = true
                        }
                        }
                    }
                }
            }
        }
        // Declared after the list inside the Box, so it is drawn above the rows, centered at the
        // top.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

    // Composed after the Box, and only while isLoadingStream is true.
    if (isLoadingStream) {
        Loader()
    }
}
