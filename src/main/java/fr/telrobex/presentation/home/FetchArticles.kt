/*
 * Loads the general article list for a territory, maps each domain article through the view
 * model's mapper, and publishes OnSuccess or OnFailure to the given state flow. Callers choose
 * cached or refreshed data with isRefresh. They react through the two callbacks, which run only
 * after the flow has been updated.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.viewstate.HomeViewState
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnSuccess

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun fetchArticles(
    currentTerritory: String,
    isRefresh: Boolean,
    viewModel: HomeViewModel,
    stateFlow: MutableStateFlow<HomeViewState<List<ArticleModel>>>,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    // The literal "portail" territory is sent to the use case as an empty string, and other values
    // pass through unchanged.
    val territory = if (currentTerritory == "portail") "" else currentTerritory
    val callResult = viewModel.getArticlesUseCase
        .let {
            if (!isRefresh) {
                it.getArticles(territory)
            } else {
                it.refreshArticles(territory)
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
            onSuccess()
        }
        is Failure -> {
            stateFlow.update {
                OnFailure()
            }
            onFailure()
        }
    }

}
