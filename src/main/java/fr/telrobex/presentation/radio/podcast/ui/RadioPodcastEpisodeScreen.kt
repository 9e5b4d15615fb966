/*
 * Compose screen that shows one podcast's header and its episode list, both driven by
 * PodcastViewModel. On composition it sends a display action for podcastId. It then collects the
 * view model's state streams and renders a LazyColumn: a header item first, then one row per view
 * element, chosen by its subtype. Taps are turned back into PodcastScreenAction values sent to the
 * same view model, which emits new state that recomposes the screen. A Boolean derived from the
 * list's scroll position tells the Toolbar whether the header is on screen, and a Loader is drawn
 * over everything while loading.
 */
package fr.telrobex.presentation.radio.podcast.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.telrobex.presentation.R
import fr.telrobex.presentation.common.Loader
import fr.telrobex.presentation.radio.podcast.viewelement.model.PodcastEpisodeItemViewElement
import fr.telrobex.presentation.radio.podcast.viewmodel.PodcastViewModel
import fr.telrobex.presentation.radio.podcast.viewstate.PodcastScreenAction
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar
import fr.telrobex.presentation.view.ui.ListHeader
import fr.telrobex.presentation.view.ui.SeeMoreButton
import fr.telrobex.presentation.view.ui.Toolbar

@Composable
fun RadioPodcastEpisodeScreen(
    modifier: Modifier = Modifier,
    podcastId: String?,
    onBackPressed: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model and its streams.
    val viewModel: PodcastViewModel = viewModel()
    // This call sits in the composable body, so it runs again on every recomposition with the same
    // podcastId; how repeats are handled is up to sendAction.
    viewModel.sendAction(PodcastScreenAction.DisplayPodcastScreenAction(podcastId))

    // Each stream is collected only while the lifecycle is at least STARTED, and every new value
    // recomposes the parts of the screen that read it.
    val isLoading by viewModel.isLoadingStream.collectAsStateWithLifecycle()
    val podcasts by viewModel.podcastReplaysListStream.collectAsStateWithLifecycle()
    val podcastDetails by viewModel.podcastDetailsStream.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val shouldExpand by viewModel.shouldExpandStream.collectAsStateWithLifecycle()
    val favoriteStatus by viewModel.favoriteStatusStream.collectAsStateWithLifecycle()
    val podcastElapsedTime by viewModel.podcastElapsedTimeStream.collectAsStateWithLifecycle()
    // derivedStateOf notifies readers only when the Boolean flips, not on every scroll frame. It
    // is true before anything is laid out, or while index 0 (the header item) is visible; for
    // example, visible indices [0, 1, 2] give true and [3, 4] give false.
    val isHeaderVisible by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.isEmpty() ||
                    listState.layoutInfo.visibleItemsInfo.map { it.index }.contains(0)
        }
    }
    // The Box is pinned to the screen height so the LazyColumn inside a verticalScroll gets a
    // bounded height; a lazy list cannot measure against unbounded height in its scroll direction.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    Scaffold(topBar = {
        Toolbar(
            isHeaderVisible = isHeaderVisible,
            title = podcastDetails?.title,
            onBackPressed = onBackPressed,
        )
    }) { paddingValues ->
        Box(
            modifier = modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxWidth()
                .height(height = screenHeight),
            contentAlignment = Alignment.TopCenter,
        ) {
            // matchParentSize takes the Box's size after the Box is measured, which gives the list
            // the fixed screen height set above.
            LazyColumn(
                modifier = modifier.matchParentSize(),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header slot is always index 0, even when podcastDetails is null and it draws
                // nothing, which is what isHeaderVisible counts on.
                item {
                    podcastDetails?.let { details ->
                        ListHeader(
                            modifier = modifier,
                            podcastDetailsId = details.id,
                            podcastDetailsTitle = details.title,
                            podcastDetailsDescription = details.description,
                            podcastDetailsImageUrl = details.imageUrl,
                            isDescriptionExpanded = shouldExpand,
                            isInPodcastFavoriteStatus = favoriteStatus,
                            onFavoriteTap = {
                                viewModel.sendAction(PodcastScreenAction.AddOrDeleteFavorite)
                            },
                            onExpandOrCollapseToggle = {
                                viewModel.sendAction(PodcastScreenAction.ExpandOrCollapseDescription)
                            }
                        )
                    }
                }
                // No key is given, so item identity follows list position; any subtype outside the
                // three handled below draws nothing.
                items(podcasts) { podcastItem ->
                    when (podcastItem) {
                        is PodcastEpisodeItemViewElement.TitleViewElement -> {
                            // A fresh Modifier is used here, so the caller's modifier is not
                            // applied to the section title.
                            TitleWithYellowBar(
                                modifier = Modifier.padding(top = 16.dp),
                                titleValue = stringResource(R.string.podcast_listen_again),
                            )
                        }
                        is PodcastEpisodeItemViewElement.PodcastReplayViewElement -> {
                            // The caller's modifier is reused on each child, so any size or
                            // padding it carries is repeated on every row and spacer.
                            Spacer(modifier = modifier.height(16.dp))
                            RadioPodcastEpisodeItem(
                                modifier = modifier,
                                title = podcastItem.title,
                                publicationDate = podcastItem.publicationDate,
                                duration = podcastItem.duration,
                                audioControlStatus = podcastItem.audioControlStatus,
                                podcastElapsedTime = podcastElapsedTime,
                                onPlayStopClicked = {
                                    viewModel.sendAction(PodcastScreenAction.PlayStopPodcastAction(podcastItem))
                                },
                                onProgressTime = { progressTime ->
                                    viewModel.sendAction(PodcastScreenAction.ProgressTimePodcastAction(progressTime))
                                }
                            )
                            Spacer(modifier = modifier.height(16.dp))
                            // Divider between episodes, omitted after the last one
                            if (podcasts.indexOf(podcastItem) != podcasts.filterIsInstance<PodcastEpisodeItemViewElement.PodcastReplayViewElement>().size) {
                                // Take [Title, R1, R2, R3]: the replays sit at indices 1 to 3 and
                                // the replay count is 3, so only R3 skips this 1 dp line. The
                                // check therefore matches the last replay when exactly one element
                                // comes before the replays, and indexOf returns the first equal
                                // element.
                                Spacer(
                                    modifier =
                                    modifier
                                        .height(1.dp)
                                        .fillMaxWidth()
                                        .padding(horizontal = 24.dp)
                                        .background(
                                            colorResource(id = R.color.gray_BBC0C7),
                                        ),
                                )
                            }
                        }
                        is PodcastEpisodeItemViewElement.ShowMoreViewElement -> {
                            Spacer(modifier = modifier.height(16.dp))
                            // The element's index and its played and paused ids are passed back
                            // unchanged in the show-more action.
                            SeeMoreButton(
                                modifier = modifier,
                                title = stringResource(R.string.replay_show_more_podcasts),
                                onClick = {
                                    viewModel.sendAction(
                                        PodcastScreenAction.ShowMorePodcastAction(
                                            index = podcastItem.index,
                                            podcastPlayedId = podcastItem.podcastPlayedId,
                                            podcastPausedId = podcastItem.podcastPausedId,
                                        )
                                    )
                                },
                            )
                            // The larger 32 dp gap ends the list after the button.
                            Spacer(modifier = modifier.height(32.dp))
                        }
                        else -> {}
                    }
                }
            }
        }

        // Drawn after the Box inside the Scaffold content, so the Loader sits on top of the list
        // while isLoading is true.
        if (isLoading) {
            Loader(modifier)
        }
    }
}
