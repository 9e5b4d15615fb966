/*
 * Shows up to three other-territory news articles in a slider and reports clicks and the bloc's
 * appearance to the caller through sendAction. Every click resolves its article by page index into
 * the same trimmed list. The first-visibility flag is caller-owned state passed on to
 * TrackOccurrences.
 */
package fr.telrobex.presentation.home.ui.otherterritories

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.components.ArticleSliderBottomItem
import fr.telrobex.presentation.home.ui.components.ArticleSliderTopItem
import fr.telrobex.presentation.home.ui.components.ArticlesSlider
import fr.telrobex.presentation.home.viewstate.BlocArticle
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.utils.TrackOccurrences

@Composable
fun OtherTerritoriesNews(
    scrollState: LazyListState,
    articles: List<ArticleModel>,
    sendAction: (HomeScreenAction) -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {

    // Only the first three articles are shown in the slider
    val hotNews = articles.take(3)

    // itemsCount follows hotNews.size, so two articles give two pages and an empty list gives
    // none, keeping every page index valid. A click on an article whose id is null sends nothing.
    ArticlesSlider(
        itemsCount = hotNews.size,
        topContent = { page, interactionSource ->
            ArticleSliderTopItem(
                article = hotNews[page],
                interactionSource = interactionSource,
                onArticleClicked = { hotNews[page].id?.let { sendAction(HomeScreenAction.DisplayArticleScreenAction(it, BlocArticle.OtherTerritoryNews, page)) } },
            )
        },
        bottomContent = { page, interactionSource ->
            ArticleSliderBottomItem(
                article = hotNews[page],
                onArticleClicked = { hotNews[page].id?.let { sendAction(HomeScreenAction.DisplayArticleScreenAction(it, BlocArticle.OtherTerritoryNews, page)) } },
                onTagClicked = { hotNews[page].id?.let { sendAction(HomeScreenAction.DisplayTagScreenAction(it)) } } ,
                interactionSource = interactionSource
            )
        },
        onArticleClicked = { index -> hotNews[index].id?.let { sendAction(HomeScreenAction.DisplayArticleScreenAction(it, BlocArticle.OtherTerritoryNews, index)) } },
    )

    // The "other_news_key" key and the shared scroll state identify this bloc to TrackOccurrences.
    TrackOccurrences(
        itemKey = "other_news_key",
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime
    ) {
        // TrackOccurrences decides when this report runs.
        sendAction(HomeScreenAction.TrackArticlesBlocsOccurrence(BlocArticle.OtherTerritoryNews))
    }
}
