package fr.telrobex.outremer.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.utils.tryEmitWhenChanged
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnFailure
import fr.telrobex.outremer.home.viewstate.OnSuccess

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

/**
 * Fetch article list and sent it to its stream
 *
 * @param currentTerritory : currentTerritory identifier name
 * @param isRefresh : flag mentioning if user requested refresh
 * @param model : Object to inject
 * @param stateFlow : object changed adjust the view state
 */
suspend fun fetchArticles(
    currentTerritory: String,
    isRefresh: Boolean,
    model: HomeViewModel,
    stateFlow: MutableStateFlow<HomeViewState<List<ArticleModel>>>
) {
    // The portal territory is requested with an empty territory
    val territory = if (currentTerritory == "portail") "" else currentTerritory
    // A refresh calls the use case's refresh variant instead of a plain get. Both give the same
    // Success or Failure result.
    val either = if (!isRefresh) {
        model.getArticlesUseCase.getArticles(territory)
    } else {
        model.getArticlesUseCase.refreshArticles(territory)
    }

    when (either) {
        is Success -> {
            with(either.value) {
                val articleModelList = this.map { model.articleMapper.mapFrom(it) }
                // An empty article list still yields OnSuccess, not OnFailure.
                tryEmitWhenChanged(stateFlow, OnSuccess(articleModelList))
                Timber.d("Article List $currentTerritory => $articleModelList")
            }
        }
        is Failure -> {
            Timber.e("Article Home Failed because : ${either.message}")
            // The failure message only goes to the log. The stream receives an OnFailure that
            // carries no details.
            tryEmitWhenChanged(stateFlow, OnFailure())
        }
    }
}
