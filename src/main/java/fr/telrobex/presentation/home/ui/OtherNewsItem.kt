/*
 * Adds the other-territories news block to a lazy list as one item, handing the scroll state,
 * articles and first-visibility flag to OtherNewsItemContent to render.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.ArticleModel

internal class OtherNewsItem(
    private val lazyColumn: LazyListScope,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isOtherNewsOccurredForTheFirstTime: MutableState<Boolean>
) : (List<ArticleModel>) -> Unit {

    override fun invoke(result: List<ArticleModel>) {
        // The fixed key keeps this item's identity across recompositions; adding it twice to one
        // list would reuse a key, which LazyColumn rejects.
        lazyColumn.item(key = "other_news_key") {
            OtherNewsItemContent(scrollState, result, homeViewModel, isOtherNewsOccurredForTheFirstTime)(this)
        }
    }
}
