/*
 * Adds one lazy-list item per event article bloc and renders each with HomeScreenSuccessEventItem,
 * which gets the full list and the bloc's position so it can tell whether that bloc is the last.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement

internal class HomeScreenSuccessEventBuilder(
    private val scope: LazyListScope,
    private val homeViewModel: HomeViewModel,
    private val isEventArticleBlocVisibleForTheFirstTime: MutableState<Boolean>,
    private val scrollState: LazyListState,
) : (List<EventArticleBlocViewElement>) -> Unit {
    override fun invoke(result: List<EventArticleBlocViewElement>) {
        // Keys come from the position, so bloc 0 is keyed headline_event_Article_bloc_key_0 and
        // keys stay unique within one call; an empty list adds no items.
        result.forEachIndexed { index, articleEventViewElement ->
            scope.item(
                key = "headline_event_Article_bloc_key_$index",
                content = {
                    HomeScreenSuccessEventItem(
                        articleEventViewElement,
                        homeViewModel,
                        index,
                        result,
                        isEventArticleBlocVisibleForTheFirstTime,
                        scrollState
                    ).invoke(this)
                }
            )
        }
    }
}
