/*
 * Renders the radio screen as a pull-to-refresh scrolling list fed by the view model's flows: a
 * header, a presentation block, an optional podcast block and one block per emission theme. Clicks
 * become DisplayPodcastDetails actions and impressions from TrackBlocOccurrence become
 * OnImpressionOccurred actions, all sent through sendAction. Per-block visibility flags live in
 * Compose state so TrackBlocOccurrence can read and write them across recompositions. While a
 * stream loads, a Loader is composed after the list.
 */
package fr.telrobex.presentation.radio.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.Loader
import fr.telrobex.presentation.model.events.EmissionRadioClickEventModel
import fr.telrobex.presentation.radio.RadioViewModel
import fr.telrobex.presentation.radio.viewstate.RadioScreenAction
import fr.telrobex.presentation.utils.TrackBlocOccurrence

/**
 * Each family maps the normal and bold weights to two font resources, so text styles pick the file
 * by FontWeight.
 */
val telroBexBrown = FontFamily(
    Font(R.font.france_tv_brown_regular, FontWeight.Normal),
    Font(R.font.france_tv_brown_bold, FontWeight.Bold),
)
val sfProDisplay = FontFamily(
    Font(R.font.sf_pro_display, FontWeight.Normal),
    Font(R.font.sf_pro_bold, FontWeight.Bold),
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RadioScreen(
    modifier: Modifier = Modifier,
    model: RadioViewModel = viewModel(),
) {
    val emissionList by model.emissionList.collectAsStateWithLifecycle()
    val podcastList by model.podcastList.collectAsStateWithLifecycle()
    val isLoadingStream by model.isLoadingStream.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    // The spinner follows isRefreshing from the model rather than the gesture, and a completed
    // pull only calls model.onViewVisible.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { model.onViewVisible() },
    )

    // Tracks, per emission theme, whether the bloc has already been seen
    val isEmissionVisibleForTheFirstTime = remember {
        // The remember has no key, so the map is seeded only from the first emissionList value,
        // each theme set to false; an empty list at that moment gives an empty map. Themes added
        // later get entries only when the visibility callback writes them, and the == true lookup
        // treats a missing entry as false.
        mutableStateMapOf(
            *emissionList.map { emission ->
                emission.theme to false
            }.toTypedArray()
        )
    }

    val lazyListState = rememberLazyListState()

    // The interop connection passes nested scroll deltas to an enclosing Android View parent.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
    ) {

        LazyColumn(modifier.matchParentSize(), state = lazyListState) {
            item { RadioHeader(modifier, model) }
            item { RadioPresentation(modifier) }

            if (podcastList != null) {
                // The same key string is passed as itemKey to TrackBlocOccurrence in
                // DisplayPodcastItem.
                item(key = "podcast_key") {
                    DisplayPodcastItem(model, modifier, lazyListState)
                }
            }

            // Themes serve as LazyColumn keys, so they must be unique, since LazyColumn rejects
            // duplicate keys.
            items(emissionList, key = { it.theme }) { universe ->
                if (emissionList.isNotEmpty()) {
                    EmissionList(universe, {
                        model.sendAction(
                            RadioScreenAction.DisplayPodcastDetails(
                                EmissionRadioClickEventModel(
                                    it.emission, it.position
                                )
                            )
                        )
                    }, modifier)

                    // The theme ties this item to its flag: the callback stores each visibility
                    // change, isBlocVisible reads it back, and the intention received is sent on
                    // as the impression.
                    TrackBlocOccurrence(
                        itemKey = universe.theme,
                        scrollState = lazyListState,
                        onBlocVisibilityChanged = { isVisible -> isEmissionVisibleForTheFirstTime[universe.theme] = isVisible },
                        isBlocVisible = { isEmissionVisibleForTheFirstTime[universe.theme] == true },
                    ) { intention -> model.sendAction(RadioScreenAction.OnImpressionOccurred(intention)) }
                }
            }
        }

        // Composed after the LazyColumn, so it is drawn above the list at the top centre.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }

    if (isLoadingStream) {
        Loader(modifier)
    }
}

@Composable
fun DisplayPodcastItem(
    radioViewModel: RadioViewModel,
    modifier: Modifier,
    state: LazyListState,
) {
    // The flag is remembered inside a lazy item, so it survives only while that item stays
    // composed.
    val isPodcastVisibleForTheFirstTime = remember { mutableStateOf(false) }

    PodcastList(radioViewModel, {
        radioViewModel.sendAction(
            RadioScreenAction.DisplayPodcastDetails(
                EmissionRadioClickEventModel(
                    it.emission, it.position
                )
            )
        )
    }, modifier)

    // The intention argument is ignored; the impression is labelled with the podcast list title
    // string.
    TrackBlocOccurrence(
        itemKey = "podcast_key",
        scrollState = state,
        onBlocVisibilityChanged = { isVisible -> isPodcastVisibleForTheFirstTime.value = isVisible },
        isBlocVisible = { isPodcastVisibleForTheFirstTime.value },
    ) { _ ->
        radioViewModel.sendAction(RadioScreenAction.OnImpressionOccurred(stringResource(R.string.podcast_list_title)))
    }
}
