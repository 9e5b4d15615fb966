/*
 * Shows the spotlight bloc for the leading article of a list. It connects the bloc's actions to
 * HomeViewModel and passes the caller-owned first-visibility flag through to the bloc.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.headlines.LatestNewsSpotLightBloc

internal class HotNewsSpotlightItem(
    private val result: List<ArticleModel>,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isHotNewsVisibleForTheFirstTime: MutableState<Boolean>,
){
    /**
     * Shows the first article of the list as the spotlight bloc.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // An empty list yields null here, so no spotlight is composed at all.
        result.drop(0).firstOrNull()?.let {
            // Only sendAction is taken from the view model. Unlike the headline bloc, no loading
            // callback is passed.
            LatestNewsSpotLightBloc(
                scrollState,
                it,
                homeViewModel::sendAction,
                isHotNewsVisibleForTheFirstTime,
            )
        }
    }
}
