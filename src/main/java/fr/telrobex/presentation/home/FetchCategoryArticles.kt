/*
 * Loads the articles of one category for a territory through either the cached or the refresh call
 * of the category use case. It publishes the mapped list or a failure to the caller's state flow.
 * Unlike fetchArticles it takes no success callback, so the caller is notified only on failure,
 * after the flow update.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.viewstate.CategoryArticle
import fr.telrobex.presentation.home.viewstate.HomeViewState
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnSuccess

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun fetchCategoryArticles(
    currentTerritory: String,
    isRefresh: Boolean,
    viewModel: HomeViewModel,
    category: CategoryArticle,
    stateFlow: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
    onFailure: () -> Unit
) {
    // As in the other loaders, "portail" becomes an empty string, and the category is identified
    // to the use case by its categoryName.
    val territory = if (currentTerritory == "portail") "" else currentTerritory
    val callResult = viewModel.categoryArticlesUseCase
        .let {
            if (!isRefresh) {
                it.getArticles(
                    territory,
                    category.categoryName
                )
            } else {
                it.refreshArticles(
                    territory,
                    category.categoryName
                )
            }
        }

    when (callResult) {
        is Success -> {
            val articles = callResult.value.map {
                viewModel.articleMapper.mapFrom(it)
            }
            stateFlow.update {
                OnSuccess(articles)
            }
        }
        is Failure -> {
            stateFlow.update {
                OnFailure()
            }
            onFailure()
        }
    }
}
