/*
 * Renders the other-territory news block of the home list from a loaded view state. It shows a
 * slider of up to three articles, whose article and tag clicks become home view model actions, and
 * then an occurrence tracker that reports the block.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnSuccess

class OtherNewsSection(
    private val otherNewsViewState: HomeViewState<List<ArticleModel>>,
    private val scrollState: LazyListState,
    private val isOtherTerritoryVisibleForTheFirstTime: MutableState<Boolean>,
    private val modifier: Modifier,
    private val homeViewModel: HomeViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        (otherNewsViewState as OnSuccess).result?.let {
            // Five loaded articles give three slides, and one article gives a single slide.
            val listOtherNeews = it.take(3)
            // The slide index is also the position sent with the article action, so slide 0
            // reports index 0.
            LatestNewsSlider(
                itemsCount = listOtherNeews.size
            ) { index ->
                LatestNewsItem(
                    modifier = modifier,
                    article = listOtherNeews[index],
                    titleSize = 76.dp,
                    topicSize = 24.dp,
                    drawMode = 0.dp,
                    articleCallback = {
                        homeViewModel.sendAction(
                            HomeScreenAction.DisplayArticleScreenAction(
                                it,
                                BlocArticle.OtherTerritoryNews,
                                index
                            )
                        )
                    }, tagUrlCallback = {
                        homeViewModel.sendAction(HomeScreenAction.DisplayTagScreenAction(it))
                    }
                )
            }
            // This passes the list's scroll state and the caller-owned first-time flag under a
            // fixed key, and the lambda reports the bloc.
            TrackOccurrence(
                "other_territory_key",
                scrollState,
                isOtherTerritoryVisibleForTheFirstTime
            ) {
                homeViewModel.sendAction(HomeScreenAction.TrackArticlesBlocsOccurrence(BlocArticle.OtherTerritoryNews))
            }
        }
    }
}
