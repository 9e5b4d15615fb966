/*
 * Renders the header for the three category article blocs inside a lazy list item. The header gets
 * the current value of each of the three view states.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.categoryarticles.CategoryBlocsHeader
import fr.telrobex.presentation.home.viewstate.HomeViewState

internal class CategoryBlocsHeaderLambda(
    private val firstCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>>,
    private val secondCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>>,
    private val thirdCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        CategoryBlocsHeader(
            firstCategoryArticleListHomeViewState = firstCategoryArticleListHomeViewState.value,
            secondCategoryArticleListHomeViewState = secondCategoryArticleListHomeViewState.value,
            thirdCategoryArticleListHomeViewState = thirdCategoryArticleListHomeViewState.value
        )
    }
}
