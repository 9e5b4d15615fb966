/*
 * Supplies the content lambda for a lazy list of article headlines. Each call casts the item at
 * its index, renders it with click and long-click callbacks bound to the view model, and adds once
 * to a size counter shared by all items. That counter and the scroll state feed an end-of-list
 * flag that only the last featured headline reacts to, while every headline hands the same
 * first-visibility flag to occurrence tracking.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import kotlin.jvm.internal.Ref

/**
 * areLastBlocsParagraphsVisible holds only for indices below the last featured one: with 3
 * featured items, only indices 0 and 1.
 */
fun HomeScreenArticleItem(
    items: List<*>,
    modifier: Modifier,
    featuredNews: List<*>,
    safeArticleListViewElementList: List<*>,
    scrollState: LazyListState,
    itemSize: Ref.IntRef,
    isHeadlineNewsVisibleForTheFirstTime: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    jtViewElementListStream: State<*>,
    videoUniverseViewElementList: State<*>
): @Composable (LazyItemScope, Int) -> Unit = { scope: LazyItemScope, index: Int ->
    val articleViewElement = items[index] as ArticleModel
    ArticleHeadline(
        modifier,
        article = articleViewElement,
        areLastBlocsParagraphsVisible = featuredNews.size - 1 > index,
        onClick = HomeScreenArticleClick(articleViewElement, homeViewModel, index),
        onLongClick = HomeScreenArticleLongClick(articleViewElement, homeViewModel)
    )
    with(scope) {
        // Grows once when each item is first composed, e.g. 5 elements add 8 per item.
        remember { itemSize.element += safeArticleListViewElementList.size + 3 }
        // derivedStateOf notifies readers only when the computed flag changes, not on every scroll
        // offset.
        val isEndOfListReached by remember {
            derivedStateOf(HomeScreenEndOfList(scrollState, itemSize))
        }
        // Only the last headline item watches for the end of the list
        if (index == featuredNews.size - 1) {
            // Relaunches its block each time the end-of-list flag flips.
            LaunchedEffect(
                isEndOfListReached,
                HeadlineEffect(
                    homeViewModel,
                    jtViewElementListStream,
                    videoUniverseViewElementList
                )
            )
        }
        TrackOccurrence(
            key = "headline_news_key",
            scrollState = scrollState,
            isVisibleForTheFirstTime = isHeadlineNewsVisibleForTheFirstTime,
            onOccurrence = HeadlineTrack(homeViewModel)
        )
    }
}
