/*
 * Passes the tail of an article list to LatestNewsListBloc and connects the bloc's actions and
 * first-occurrence callback to HomeViewModel. The MutableState flag is received rather than
 * created here, so its value belongs to the caller and outlives this object.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.headlines.LatestNewsListBloc

internal class HeadlineNewsItem(
    private val result: List<ArticleModel>,
    private val homeViewModel: HomeViewModel,
    private val scrollState: LazyListState,
    private val isHeadlineNewsVisibleForTheFirstTime: MutableState<Boolean>,
){
    /**
     * Shows the last 8 articles of the list.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // With 12 articles this keeps indices 4 to 11. With fewer than 8, the whole list is kept,
        // and an empty list stays empty.
        val headlineNewsArticles = result.takeLast(8)

        // nextLoadingState is handed over as onFirstOccurrence, so the bloc decides when that call
        // happens.
        LatestNewsListBloc(
            scrollState = scrollState,
            articles = headlineNewsArticles,
            sendAction = homeViewModel::sendAction,
            onFirstOccurrence = homeViewModel::nextLoadingState,
            isVisibleForTheFirstTime = isHeadlineNewsVisibleForTheFirstTime,
        )
    }
}
