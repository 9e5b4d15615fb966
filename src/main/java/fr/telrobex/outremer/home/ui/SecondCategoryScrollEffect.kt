package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.HomeViewState
import kotlin.jvm.internal.Ref

private class SecondCategoryScrollEffect(
    private val itemSize: Ref.IntRef,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val secondCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>?>,
) {

    @Composable
    operator fun invoke() {
        // Runs once when first composed, so the shared count grows by 2 only once; the
        // end-of-list check reads whatever value it holds then.
        remember { itemSize.element = itemSize.element + 2 }
        val endOfListReached by remember {
            derivedStateOf { scrollState.isScrolledToEnd(itemSize.element) }
        }
        // Requests the second category only when endOfListReached becomes true.
        LaunchedEffect(endOfListReached) {
            if (endOfListReached) secondCategoryEffect(
                homeViewModel,
                secondCategoryArticleListHomeViewState
            )
        }
    }
}
