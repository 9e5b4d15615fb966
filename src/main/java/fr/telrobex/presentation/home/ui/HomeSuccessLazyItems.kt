/*
 * Appends the home screen's success content to a lazy list in a fixed order: the hot news
 * spotlight, an optional event access banner, one item per event access entry, then headline news.
 * The same article list feeds both the spotlight and the headline items. The two event access
 * State values are read while the items are being built, so whatever they hold at that moment
 * decides which extra items appear.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.eventaccess.viewstate.EventAccessViewState
import fr.telrobex.presentation.home.eventaccess.viewstate.JoEventAccessViewState
import fr.telrobex.presentation.home.model.ArticleModel

internal class HomeSuccessLazyItems(
    private val lazyColumn: LazyListScope,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isHotNewsVisibleForTheFirstTime: MutableState<Boolean>,
    private val showJoEventAccess: State<JoEventAccessViewState>,
    private val showEventAccess: State<List<EventAccessViewState>>,
    private val isHeadlineNewsVisibleForTheFirstTime: MutableState<Boolean>,
) : (List<ArticleModel>) -> Unit {

    override fun invoke(result: List<ArticleModel>) {
        lazyColumn.item(key = "hot_news_key") {
            HotNewsSpotlightItem(result, scrollState, homeViewModel, isHotNewsVisibleForTheFirstTime)(this)
        }
        // Only the Visible case adds an item, and that item has no key; Dismiss and every other
        // state add nothing.
        when (val state = showJoEventAccess.value) {
            is JoEventAccessViewState.Visible -> lazyColumn.item { JoEventAccessItem(state, homeViewModel)(this) }
            JoEventAccessViewState.Dismiss -> {}
            else -> {}
        }
        // Each entry gets its own unkeyed item, so its identity follows its list position; an
        // empty list adds no items.
        showEventAccess.value.forEach { event ->
            lazyColumn.item { EventAccessItem(event, homeViewModel)(this) }
        }
        lazyColumn.item(key = "headline_news_key") {
            HeadlineNewsItem(result, homeViewModel, scrollState, isHeadlineNewsVisibleForTheFirstTime)(this)
        }
    }
}
