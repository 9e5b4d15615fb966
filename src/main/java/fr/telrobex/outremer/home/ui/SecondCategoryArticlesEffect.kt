/*
 * Suspending effect body that asks the home view model to load the second article category, but
 * only while that category's view state is still OnInitialize.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.runtime.State
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnInitialize

internal suspend fun secondCategoryArticlesEffect(
    homeViewModel: HomeViewModel,
    secondCategoryArticleListHomeViewState: State<HomeViewState<List<ArticleModel>>>
) {
    // Once the state has moved past OnInitialize, later runs send nothing, so the effect can
    // restart without duplicate requests.
    if (secondCategoryArticleListHomeViewState.value is OnInitialize)
        homeViewModel.sendAction(
            HomeScreenAction.DisplayCategoryArticleAction(
                category = CategoryArticle.SecondArticlesCategory
            )
        )
}
