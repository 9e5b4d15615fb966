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
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnInitialize
import kotlin.jvm.internal.Ref

private class ThirdCategoryScrollEffect(
    private val itemSize: Ref.IntRef,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val thirdCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>?>,
) {

    @Composable
    operator fun invoke() {
        // Adds 2 to the shared count once when first composed; IntRef is not snapshot state, so
        // changing it alone does not re-run the end-of-list check.
        remember { itemSize.element = itemSize.element + 2 }
        val endOfListReached by remember { derivedStateOf { scrollState.isScrolledToEnd(itemSize.element) } }
        LaunchedEffect(key1 = endOfListReached) {
            // Requests the third category when the end is reached and only while it is still
            // OnInitialize, so flips of endOfListReached after loading has started send nothing.
            if (endOfListReached && thirdCategoryArticleListHomeViewState.value is OnInitialize)
                homeViewModel.sendAction(HomeScreenAction.DisplayCategoryArticleAction(
                    CategoryArticle.ThirdArticlesCategory
                ))
        }
    }
}
