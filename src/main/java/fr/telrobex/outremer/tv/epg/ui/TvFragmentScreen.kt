/*
 * Builds the TV guide screen in Compose. It sends the view model a display action once, then
 * collects the loading, refreshing and content streams into a pull-to-refresh LazyColumn: the
 * direct item first, then the current program, then one row per video universe element. The
 * program grid opens in a modal bottom sheet, and a looping Lottie loader covers the screen while
 * loading. Each video universe row sends a tracking action the first time its lazy index shows up
 * among the visible items. A per-row flag list records this, and the row index is shifted by the
 * two fixed slots above it.
 */
package fr.telrobex.outremer.tv.epg.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import fr.telrobex.outremer.R
import fr.telrobex.outremer.tv.TvViewModel
import fr.telrobex.outremer.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.outremer.tv.epg.viewstate.TvScreenAction
import kotlinx.coroutines.launch

/**
 * Every user event goes to the view model through sendAction. The screen keeps only UI state:
 * scroll, sheet and visibility tracking.
 */
@Composable
fun TVFragmentScreen() {
    // viewModel() returns the instance scoped to the current owner, so every recomposition talks
    // to the same view model.
    val viewModel: TvViewModel = viewModel()
    // This is sent once when TVFragmentScreen enters the composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendAction(TvScreenAction.DisplayTvScreenAction)
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and shows
    // the last value when collection resumes.
    val isLoading: Boolean by viewModel.isLoadingStream.collectAsStateWithLifecycle()
    val isRefreshing: Boolean by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val programViewElement: ProgramViewElement? by viewModel.programViewElementStream.collectAsStateLifecycleAwareInComposition()
    val directViewElement: DirectViewElement? by viewModel.directViewElementStream.collectAsStateLifecycleAwareInComposition()
    // The elements are nullable. A null entry still takes a lazy slot and can still be tracked,
    // but it draws nothing.
    val videoUniverseViewElement: List<VideoUniverseViewElement?> by viewModel.videoUniverseViewElementStream.collectAsStateLifecycleAwareInComposition()
    val gridProgram: List<ProgramViewElement>? by viewModel.gridProgramStream.collectAsStateLifecycleAwareInComposition()
    /**
     * pullRefresh is used for swipe to refresh
     */
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.onViewVisible() },
    )

    /**
     * These scrollState and nestedScrollConnection are used in order to move the LazyColumn
     * when swiped
     */
    val scrollState = rememberScrollState()
    // This connection lets the scroll inside this Compose content take part in the nested
    // scrolling of the hosting View hierarchy.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val lazyListState = rememberLazyListState()
    /**
     * ModalBottomSheet pop up
     */
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The scope is tied to this composition. Click callbacks use it to run the suspending expand
    // and hide calls on the sheet.
    val scope = rememberCoroutineScope()

    /**
     * These variables will keep information about what is currently displayed in LazyColumn
     */
    // 1/ visibleItemStateList stores the visibility of each VideoUniverseViewElement: true if it is shown, false
    //    otherwise
    val visibleItemStateList: MutableList<Boolean> = remember(videoUniverseViewElement.size) {
        // The remember is keyed on the size only. A size change rebuilds the list with every flag
        // set to false, so rows can be tracked again. New content of the same size keeps the old
        // flags.
        if (videoUniverseViewElement.isNotEmpty()) MutableList(videoUniverseViewElement.size) { false } else mutableListOf()
    }
    // 2/ visibleItemIndexList stores the index of each item displayed on the screen (items may have different heights depending
    //    on the number of elements they contain)
    val visibleItemIndexList by remember {
        // derivedStateOf reads layoutInfo again on each layout change but notifies readers only
        // when the index list changes. For example, if the direct slot, the program slot and the
        // first universe row are on screen, the list is [0, 1, 2].
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.map { it.index }
        }
    }
    Box(
        Modifier
            // Pull Refresh
            .pullRefresh(pullRefreshState)
            // Scroll
            .verticalScroll(scrollState)
            .nestedScroll(nestedScrollConnection)
            .fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .matchParentSize(),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            /*
                DirectViewElement if available
             */
            item {
                // This slot exists even when directViewElement is null. That keeps the first
                // universe row at lazy index 2.
                directViewElement?.let {
                    DirectItem(directViewElement = it, onClick = {
                        viewModel.sendAction(TvScreenAction.DisplayDirectTvScreenAction(directViewElement?.title))
                    }) }
            }
            /*
                ProgramViewELement if available
             */
            item {
                programViewElement?.let { programViewElement ->
                    TitleWithYellowBar(title = stringResource(id = R.string.tv_epg_title))
                    ProgramItem(programViewElement = programViewElement, onClick = { programModel ->
                        viewModel.sendAction(TvScreenAction.DisplayProgramDetails(programModel))
                    })
                    // The grid action is sent before the sheet expands. expand is launched only
                    // while the sheet is hidden, so repeated taps on an open sheet do nothing.
                    SeeProgramButton(onClick = {
                        viewModel.sendAction(TvScreenAction.SeeGridProgramAction)
                        if (!sheetState.isVisible) {
                            scope.launch {
                                sheetState.expand()
                            }
                        }
                    })
                }
            }
            // The items have no keys, so lazy positions follow list order. That is why the
            // visibility check can add a fixed offset to the list position.
            items(videoUniverseViewElement) { item ->
                // SETTING TRACKING FOR VIDEOUNIVERSEVIEWELEMENT
                val distinctIndex = videoUniverseViewElement.indexOf(item)
                // The variable differenceWhenDisplayDirectAndProgramGrid is used to handle when a LazyColumnItem is not visible for Tracking and
                // if it has to be tracked
                val differenceWhenDisplayDirectAndProgramGrid = getDifferenceWhenDisplayDirectAndProgramGrid(directViewElement, programViewElement)
                // This logic will be performed only if the VideoUniverseVieElement has never been displayed before (thanks to visibleItemStateList)
                val isVideoUniverseVisibleForTheFirstTime by remember(distinctIndex) {
                    // indexOf gives the position of the first equal element, so equal entries
                    // share one flag and one slot check. Example: distinctIndex 1 plus offset 2 is
                    // true once lazy index 3 is visible and flag 1 is still false.
                    derivedStateOf {
                        visibleItemIndexList.isNotEmpty() && visibleItemIndexList.contains(distinctIndex + differenceWhenDisplayDirectAndProgramGrid) && visibleItemStateList.isNotEmpty() && !visibleItemStateList[distinctIndex]
                    }
                }
                // The flag is set right after the action is sent. Later recompositions of this row
                // while it stays visible then find it true and do not send again.
                if (isVideoUniverseVisibleForTheFirstTime) {
                    // SETTING TRACKING FOR VIDEOUNIVERSEVIEWELEMENTS VISIBLE
                    viewModel.sendAction(TvScreenAction.TrackVideoUniverseOccurrence(videoUniverseViewElement[distinctIndex]?.title))
                    // Hydration of visibleItemStateList variable
                    visibleItemStateList[distinctIndex] = true
                }

                // A row whose element or sliderItems is null draws nothing, but its slot can still
                // be tracked above.
                if (item?.sliderItems != null) {
                    VideoUniverseItem(
                        list = item.sliderItems,
                        item = item,
                        onItemClick = { videoItemModel, positionNumber ->
                            viewModel.sendAction(TvScreenAction.DisplayCollectionOrProgramDetails(videoItemModel, positionNumber))
                        }, onSeeAllClick = { videoItemModel, position ->
                                viewModel.sendAction(TvScreenAction.DisplayIntegralOrVideoOrExtractDetails(videoItemModel, position))
                        }
                    )
                }
            }


        }
        /*
            Swipe Refresh indicator
         */
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            )
    }
    // The sheet is in the composition only while sheetState is visible. The button's expand call
    // makes it appear, and the onHide call from ShowGridProgram takes it out again.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            containerColor = Color.White,
            contentColor = Color.White,
            dragHandle = {},
        ) {
            // While gridProgram is null the open sheet has no content. It fills in once the grid
            // stream emits.
            gridProgram?.let { gridProgramModel ->
                ShowGridProgram(
                    gridProgramModel,
                    onModalOccurrence = { viewModel.sendAction(TvScreenAction.TrackProgramGridModalOccurrence) },
                    onHide = { scope.launch { sheetState.hide() } },
                    onItemClick = { programModel, positionNumber ->
                        viewModel.sendAction(TvScreenAction.DisplayProgramDetails(programModel = programModel))
                        viewModel.sendAction(TvScreenAction.TrackProgramGridItemClicked(programModel, positionNumber))
                    }
                )
            }
        }
    }
    // Loader is drawn after the Box and the sheet, so it sits on top of them while isLoading is
    // true.
    if (isLoading) {
        Loader()
    }
}

@Composable
fun Loader() {
    // The composition is null until the raw resource loads. Both the progress and the animation
    // handle that, and nothing is drawn until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading)
    )
    // IterateForever keeps the progress looping for as long as Loader stays in the composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .height(160.dp)
                .width(160.dp)
                .align(Alignment.Center)
        )
    }
}

// 2, as the Direct and ProgramGrid item slots take an index even when empty
fun getDifferenceWhenDisplayDirectAndProgramGrid(directViewElement: DirectViewElement?, programViewElement: ProgramViewElement?): Int {
    // Both arguments are ignored, so the offset is 2 even when either element is null. Example:
    // universe row 0 is matched against lazy index 2 and row 3 against lazy index 5.
    return 2
}
