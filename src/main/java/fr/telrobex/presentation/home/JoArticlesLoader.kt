/*
 * Loads the Jo articles for a territory, calling refreshArticles when isRefresh is set and
 * getArticles otherwise. On success, each article goes through articleMapper and the list is
 * published as OnSuccess. On failure, the loading state advances and then OnFailure is published.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnSuccess
import kotlinx.coroutines.flow.update

internal class JoArticlesLoader(
  private val isRefresh: Boolean,
  private val viewModel: HomeViewModel,
  private val currentTerritory: String
) {
  suspend fun load() {
    val result =
      if (!isRefresh) viewModel.getJoArticlesUseCase.getArticles(
        currentTerritory
      )
      else viewModel.getJoArticlesUseCase.refreshArticles(
        currentTerritory
      )

    when (result) {
      is Success -> {
        val list = result.value.map { viewModel.articleMapper.mapFrom(it) }
        viewModel._joArticleListViewElementListStream.update {
          OnSuccess(
            list
          )
        }

        // Tracking runs only on a first load, never on a refresh.
        if (!isRefresh) {
          viewModel.trackJoDisplayed()
        }
      }
      is Failure -> {
        // The success path never advances the loading state here.
        viewModel.nextLoadingState()
        viewModel._joArticleListViewElementListStream.update { OnFailure() }
      }
    }
  }
}
