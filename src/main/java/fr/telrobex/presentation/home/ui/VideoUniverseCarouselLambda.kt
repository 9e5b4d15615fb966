/*
 * Turns loaded carousel blocs into at most one keyed video program item in the home lazy list,
 * wiring its actions and first-visibility callback to the home view model and a shared flag.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.ui.videouniverse.program.VideoProgramBloc
import fr.telrobex.presentation.tv.epg.viewelement.model.CarouselBlocViewElement

class VideoUniverseCarouselLambda(
    private val scope: LazyListScope,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isVideoUniverseOccurredForTheFirstTime: MutableState<Boolean>
    ) : (List<CarouselBlocViewElement>) -> Unit {
    override fun invoke(result: List<CarouselBlocViewElement>) {
        // Only the first bloc is read, so an empty result or null slider items leaves the list
        // unchanged, while an empty non-null list still adds the item.
        val videoUniverseModel = result.firstOrNull()?.sliderItems

        // The item is only added when the first carousel has slider items
        videoUniverseModel?.let {
            // Because the key is fixed, a second invoke in the same list build would register a
            // duplicate key, which lazy lists reject.
            scope.item("video_universe_key") {
                VideoProgramBloc(
                    scrollState = scrollState,
                    items = it,
                    sendAction = homeViewModel::sendAction,
                    onFirstOccurrence = homeViewModel::nextLoadingState,
                    isVisibleForTheFirstTime = isVideoUniverseOccurredForTheFirstTime,
                )
            }
        }
    }
}
