/*
 * Adds a single lazy-list item for the whole article list, keyed headline_Jo_key, and renders it
 * with HomeScreenSuccessJoItem, passing on the scroll state, view model and first-visibility flag.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.ArticleModel

internal class HomeScreenSuccessJoBuilder(
    private val scope: LazyListScope,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isJoArticlesVisibleForTheFirstTime: MutableState<Boolean>,
) : (List<ArticleModel>) -> Unit {
    override fun invoke(result: List<ArticleModel>) {
        // The key is fixed, so this builder must run at most once per list, because lazy lists
        // require unique keys.
        scope.item(
            key = "headline_Jo_key",
            content = {
                HomeScreenSuccessJoItem(
                    scrollState = scrollState,
                    result = result,
                    homeViewModel = homeViewModel,
                    isJoArticlesVisibleForTheFirstTime = isJoArticlesVisibleForTheFirstTime
                ).invoke(this)
            }
        )
    }
}
