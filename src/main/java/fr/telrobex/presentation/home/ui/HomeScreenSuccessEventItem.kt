/*
 * Renders one event article bloc and wires it to the view model through small function objects:
 * actions go through HomeScreenSuccessEventSendAction, the next callback through
 * HomeScreenSuccessEventLoadMore, and the see-more callback through HomeScreenSuccessEventSeeMore.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement
import fr.telrobex.presentation.home.ui.eventarticlebloc.ArticleEventBloc

internal class HomeScreenSuccessEventItem(
    private val eventArticleBlocViewElement: EventArticleBlocViewElement,
    private val homeViewModel: HomeViewModel,
    private val index: Int,
    private val result: List<EventArticleBlocViewElement>,
    private val isEventArticleBlocVisibleForTheFirstTime: MutableState<Boolean>,
    private val scrollState: LazyListState,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // cloudeventTitle below repeats the lazy-item key format from
        // HomeScreenSuccessEventBuilder, so both formats must change together to stay equal.
        ArticleEventBloc(
            listArticles = eventArticleBlocViewElement.articleList,
            function = HomeScreenSuccessEventSendAction(homeViewModel),
            title = eventArticleBlocViewElement.title,
            colorPalette = eventArticleBlocViewElement.colorPalette,
            functionNext = HomeScreenSuccessEventLoadMore(index, result, homeViewModel),
            functionShowScreen = HomeScreenSuccessEventSeeMore(
                homeViewModel,
                eventArticleBlocViewElement = eventArticleBlocViewElement
            ),
            // Only the last bloc shares the state; the others keep their own
            cloudeventOccurred = if (index == result.size - 1) {
                // With three blocs only index 2 gets the caller's flag, so that flag tracks the
                // last bloc alone.
                isEventArticleBlocVisibleForTheFirstTime
            } else {
                // remember gives every other bloc its own flag, which starts false and survives
                // recomposition but is lost when the item leaves composition.
                remember { mutableStateOf(false) }
            },
            scrollState = scrollState,
            cloudeventTitle = "headline_event_Article_bloc_key_$index",
            cloudEvent = eventArticleBlocViewElement.tracking
        )
    }
}
