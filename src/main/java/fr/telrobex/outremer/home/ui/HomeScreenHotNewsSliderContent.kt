/*
 * Lazy-list item body for the hot news block: a slider of at most three headlines, plus a report
 * of the block's first appearance for tracking. The trimmed list feeds both the item count and the
 * per-index content, which keeps indexes in range.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel

internal class HomeScreenHotNewsSliderContent(
    private val safeArticleListViewElementList: List<ArticleModel>,
    private val scrollState: LazyListState,
    private val isHotNewsVisibleForTheFirstTime: MutableState<Boolean>,
    private val modifier: Modifier,
    private val homeViewModel: HomeViewModel
) :
    @Composable
    ((LazyItemScope.() -> Unit)) {
    @Composable
    override fun invoke(p1: LazyItemScope) = with(p1) {
        // Only the first three articles are shown in the slider
        val headLines = safeArticleListViewElementList.take(3)
        // With five articles itemsCount is 3, with one it is 1, and an empty list gives a slider
        // of zero items.
        LatestNewsSlider(
            itemsCount = headLines.size,
            itemContent = HomeScreenLatestNewsItemContent(
                modifier = modifier,
                homeViewModel = homeViewModel,
                hotNews = headLines
            )
        )
        // The first-time flag is shared with the caller; the tracking callback sends the HotNews
        // bloc occurrence action.
        TrackOccurrence(
            id = "hot_news_key",
            scrollState = scrollState,
            isElementOccurredForTheFisrtTime = isHotNewsVisibleForTheFirstTime,
            trackScreenOccurrence = HomeScreenTrackHotNewsOccurrence(homeViewModel)
        )
    }
}
