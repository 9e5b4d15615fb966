/*
 * Function object that takes a territory and passes it, along with the category, target state flow
 * and refresh flag captured at construction, to the view model's category-article loader.
 */
package fr.telrobex.presentation.home

import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.viewstate.CategoryArticle
import fr.telrobex.presentation.home.viewstate.HomeViewState

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class CategoryArticlesTerritoryCallback(val category: CategoryArticle,
                                        val viewModel: HomeViewModel,
                                        val categoryArticleListViewElementStream: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
                                        val isRefresh: Boolean) : (String) -> Unit {
    override fun invoke(currentTerritory: String) {
        Timber.d("currentUseCase complete => $category")
        // Every invocation passes a new NextLoadingStateAction, bound to the same view model, as
        // the final callback.
        viewModel.getCategoryArticles(
            category,
            currentTerritory,
            categoryArticleListViewElementStream,
            isRefresh,
            NextLoadingStateAction(viewModel)
        )
    }
}
