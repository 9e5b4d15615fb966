/*
 * Builds the event article blocs for one territory. For each bloc returned by the bloc use case,
 * it fetches that bloc's articles by tag, maps the bloc and articles together, and keeps the
 * results that are not null. A non-empty list is emitted as OnSuccess; otherwise OnFailure is
 * emitted and the view model advances its loading state.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnSuccess

internal class EventArticleBlocLoader(
  private val viewModel: HomeViewModel,
  private val currentTerritory: String
) {
  suspend fun load() {
    val eventArticleBlocList = ArrayList<EventArticleBlocViewElement>()
    viewModel.getEventArticleBlocUseCase(currentTerritory)
      .map { eventArticleBloc ->
        when (val result = viewModel.getEventArticleUseCase.getArticles(currentTerritory, eventArticleBloc.tag)) {
          is Failure -> {
            // Ignore failure
            Unit
          }
          is Success -> {
            viewModel.eventArticleBlocMapper.map(
              eventArticleBloc,
              result.value
            )?.let { eventArticleBlocList.add(it) }
          }
        }
      }
    // The stream reports failure only when every bloc failed or mapped to null.
    if (eventArticleBlocList.isNotEmpty()) {
      viewModel._eventArticleBloViewElementListStream.tryEmit(OnSuccess(eventArticleBlocList))
    } else {
      viewModel._eventArticleBloViewElementListStream.tryEmit(OnFailure())
      viewModel.nextLoadingState()
    }
  }
}
