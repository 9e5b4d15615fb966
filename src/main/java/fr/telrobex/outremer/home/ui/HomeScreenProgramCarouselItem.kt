/*
 * Adds the TV program carousel as one lazy-list item and sends its header and slide clicks to the
 * view model as home screen actions. When the item enters composition it adds to a shared item
 * counter. It then derives from the scroll state whether the list end is reached. If so, and the
 * audio stream is still uninitialized, it requests the audio universe. It also reports the video
 * bloc's first occurrence through TrackOccurrence, using a first-time flag that the caller owns.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnInitialize
import fr.telrobex.outremer.model.radio.AudioItemModel
import fr.telrobex.outremer.tv.epg.viewelement.model.VideoItemViewElement

import kotlin.jvm.internal.Ref

internal fun LazyListScope.HomeScreenProgramCarouselItem(
    modifier: Modifier,
    safeItems: List<VideoItemViewElement.CarouselViewElement>,
    itemSize: Ref.IntRef,
    scrollState: LazyListState,
    isVideoUniverseOccurredForTheFistTime: MutableState<Boolean>,
    viewModel: HomeViewModel,
    audioViewElementStream: State<HomeViewState<List<AudioItemModel>>>
) = item {
    // A header subtitle click opens the video universe. Slide callbacks forward the clicked item,
    // the universe name given by the slider, and the position of this element.
    CarouselBloc(
        modifier = modifier,
        items = safeItems,
        headerTitle = stringResource(R.string.home_program_tv_title),
        headerSubtitle = stringResource(R.string.home_see_all),
        onHeaderSubtitleClicked = {
            viewModel.sendAction(HomeScreenAction.DisplayVideoUniverse)
        },
        itemContent = { element ->
            CarouselTvProgramSliderItem(
                model = element,
                index = safeItems.indexOf(element),
                size = safeItems.size,
                onTrackProgramOccurrenceWithIndex = { item, universeName ->
                    viewModel.sendAction(
                        HomeScreenAction.DisplayCollectionOrProgramDetails(
                            program = item,
                            bloc = universeName,
                            position = safeItems.indexOf(element),
                        )
                    )
                },
                onTrackCarouselSeeAllWithIndex = { item, universeName ->
                    viewModel.sendAction(
                        HomeScreenAction.DisplayIntegralOrVideoOrExtractDetails(
                            video = item,
                            bloc = universeName,
                            position = safeItems.indexOf(element),
                        )
                    )
                }
            )
        }
    )

    // Adds 3 to the shared counter once when this item enters composition; the end-of-list check below
    // reads the running total, not a fixed size.
    remember { itemSize.element = itemSize.element + 3 }

    // Only a change in the end-of-list boolean counts as a change, so the effect below restarts
    // only when that boolean changes.
    val displayAudioUniverse by remember {
        derivedStateOf { isScrolledToEnd(scrollState, itemSize.element) }
    }
    // Requests the audio universe when the end of the list is reached and the stream is still uninitialized
    LaunchedEffect(displayAudioUniverse) {
        // The effect also runs on first composition and when the flag returns to false; this check
        // limits the request to the true case while the stream is OnInitialize.
        if (displayAudioUniverse && audioViewElementStream.value is OnInitialize) {
            viewModel.sendAction(HomeScreenAction.DisplayAudioUniverseAction)
        }
    }
    // The first-time flag is a caller-owned parameter and is not remembered here, so its value
    // lives outside this item's composition.
    TrackOccurrence(
        id = "video_universe_key",
        scrollState = scrollState,
        isOccurredForTheFirstTime = isVideoUniverseOccurredForTheFistTime,
        onOccurred = {
            viewModel.sendAction(HomeScreenAction.TrackVideoBlocOccurrence)
        },
    )
}
