/*
 * Shows the home screen's TV program carousel and reports its visibility for tracking.
 * CarouselBloc draws the items, turning taps into HomeScreenAction values that carry the item's
 * list index, and the see-all button into a video-universe action. TrackOccurrences then watches
 * the caller's scroll state under a fixed key, with the caller-owned isVisibleForTheFirstTime flag
 * paired with onFirstOccurrence.
 */
package fr.telrobex.presentation.home.ui.videouniverse.program

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.ui.components.CarouselBloc
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.presentation.utils.TrackOccurrences

/**
 * The caller keeps scrollState and isVisibleForTheFirstTime, so both outlive this composable's
 * recompositions.
 */
@Composable
fun VideoProgramBloc(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    items: List<VideoItemViewElement.CarouselViewElement>,
    sendAction: (HomeScreenAction) -> Unit,
    onFirstOccurrence: () -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    // Indexes come from indexOf, an equality search, so two equal items both report the first
    // one's position, for example 0 for a duplicate at 3.
    CarouselBloc(
        modifier = modifier,
        sliderItems = items,
        sliderTitle = stringResource(R.string.home_program_tv_title),
        sliderButtonTitle = stringResource(R.string.home_see_all),
        onSeeAllClicked = remember(sendAction) { { sendAction(HomeScreenAction.DisplayVideoUniverse) } },
        displaySliderItemViewElement = { _, item ->
            CarouselTvProgramSliderItem(
                sliderItemViewElement = item,
                itemPosition = items.indexOf(item),
                itemCount = items.size,
                onProgramClicked = { model, heroImageProfile ->
                    sendAction(
                        HomeScreenAction.DisplayCollectionOrProgramDetails(model, heroImageProfile, items.indexOf(item))
                    )
                },
                onIntegralClicked = { model, heroImageProfile ->
                    sendAction(
                        HomeScreenAction.DisplayIntegralOrVideoOrExtractDetails(model, heroImageProfile, items.indexOf(item))
                    )
                }
            )
        }
    )
    // remember(sendAction) keeps the same callback lambda across recompositions until sendAction
    // itself changes.
    TrackOccurrences(
        itemKey = "video_universe_key",
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime,
        onFirst = onFirstOccurrence,
        onEach = remember(sendAction) { { sendAction(HomeScreenAction.TrackVideoBlocOccurrence) } }
    )
}
