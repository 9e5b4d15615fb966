/*
 * Renders the articles as one ArticleJoBloc and turns view-model calls into function objects:
 * actions pass through JoArticleSendActionFunction, and the first-occurrence callback uses
 * JoArticleSeeMoreFunction.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.jo.ArticleJoBloc

internal class HomeScreenSuccessJoItem(
    private val scrollState: LazyListState,
    private val result: List<ArticleModel>,
    private val homeViewModel: HomeViewModel,
    private val isJoArticlesVisibleForTheFirstTime: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        ArticleJoBloc(
            scrollState = scrollState,
            articles = result,
            sendAction = JoArticleSendActionFunction(homeViewModel),
            onFirstOccurrence = JoArticleSeeMoreFunction(homeViewModel),
            isVisibleForTheFirstTime = isJoArticlesVisibleForTheFirstTime
        )
    }
}
