/*
 * Renders the other-territories news section inside a lazy list item by passing the stored scroll
 * state, articles and first-visibility flag to OtherTerritoriesNews. Actions raised by that
 * section reach the view model through OtherNewsSendAction.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.otherterritories.OtherTerritoriesNews

internal class OtherNewsItemContent(
    private val scrollState: LazyListState,
    private val result: List<ArticleModel>,
    private val homeViewModel: HomeViewModel,
    private val isOtherNewsOccurredForTheFirstTime: MutableState<Boolean>
){

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // A fresh OtherNewsSendAction is built on each composition; it holds only the view model
        // reference, so every instance forwards to the same place.
        OtherTerritoriesNews(
            scrollState = scrollState,
            articles = result,
            sendAction = OtherNewsSendAction(homeViewModel),
            isVisibleForTheFirstTime = isOtherNewsOccurredForTheFirstTime
        )
    }
}
