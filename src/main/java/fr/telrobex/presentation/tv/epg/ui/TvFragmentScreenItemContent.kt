/*
 * Renders one row of the TV screen's lazy list: it takes the video universe at position, finds its
 * index in the safe list, and derives whether that item is visible for the first time from the
 * visible indexes and the direct/program grid offset. On that first visibility it sends a tracking
 * action with the universe title and sets the index in visibleItemStateList, the same list passed
 * into the visibility check, so the tracking fires once per index. When the element has slider
 * items, it renders them with click callbacks that forward to the view model.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoUniverseViewElement
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewState.TvViewState
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

@Composable
fun LazyItemScope.TvFragmentScreenItemContent(
    position: Int,
    videoUniverseViewElementList: List<VideoUniverseViewElement?>,
    safeVideoUniverseViewElementList: List<VideoUniverseViewElement?>,
    tvViewModel: TvViewModel,
    visibleItemStateList: MutableList<Boolean>,
    directViewElementState: State<TvViewState<DirectViewElement>>,
    programViewElementState: State<TvViewState<ProgramViewElement>>,
    visibleItemIndexList: State<List<Int>>
) {
    // Throws if position is outside videoUniverseViewElementList; the element itself may be null.
    val videoUniverseViewElement = videoUniverseViewElementList[position]

    // indexOf returns the first equal element's index, so equal elements share one slot in
    // visibleItemStateList.
    val indexToDisplay = safeVideoUniverseViewElementList.indexOf(videoUniverseViewElement)
    val differenceWhenDisplayDirectAndProgramGrid =
        getDifferenceWhenDisplayDirectAndProgramGrid(directViewElementState.value, programViewElementState.value)

    // Keyed on the index and grid offset so a different element or offset gets a fresh derived
    // state. derivedStateOf recomputes when visibleItemIndexList's value changes.
    val isVisibleForFirstTimeState = remember(indexToDisplay, differenceWhenDisplayDirectAndProgramGrid) {
        derivedStateOf {
            VideoUniverseVisibleCheck(
                index = indexToDisplay,
                difference = differenceWhenDisplayDirectAndProgramGrid,
                visibleItemStateList = visibleItemStateList,
                visibleItemIndexList = visibleItemIndexList
            )()
        }
    }

    // Track the universe only the first time it becomes visible
    if (isVisibleForFirstTimeState.value) {
        tvViewModel.sendAction(
            TvScreenAction.TrackVideoUniverseOccurrence(safeVideoUniverseViewElementList[indexToDisplay]?.title)
        )
        visibleItemStateList[indexToDisplay] = true
    }

    // A null element or null slider list renders nothing for this row.
    videoUniverseViewElement?.sliderItems?.let {
        VideoUniverseItem(
            sliderItems = it,
            element = videoUniverseViewElement,
            onCollectionOrProgramItemClick = CollectionOrProgramClick(tvViewModel),
            onIntegralOrVideoOrExtractClick = IntegralOrVideoClick(tvViewModel)
        )
    }
}
