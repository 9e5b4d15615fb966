/*
 * Renders one event article bloc of the home screen and sends its clicks and tracking as
 * HomeScreenAction values through the single function callback. A tapped article sends
 * DisplayEventArticle with the article id, its position and the event name. A tapped tag sends
 * DisplayCategoryTagScreenAction. A "see more" tap goes straight to functionShowScreen.
 * TrackOccurrences gets functionNext as its onFirst callback and a
 * TrackEventArticlesBlocsOccurrence action (event name and zone) as its onEach callback.
 */
package fr.telrobex.presentation.home.ui.eventarticlebloc

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telrobex.domain.eventarticlebloc.model.TrackingModel
import fr.telrobex.presentation.home.model.ArticleBlocColorPalette
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.components.ArticleHeadlineList
import fr.telrobex.presentation.home.ui.components.ArticleHeadlineType
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.utils.TrackOccurrences

/**
 * One event article bloc of the home screen (remote config): its articles in the bloc's colours,
 * with a "see more" button. Tracked under cloudeventTitle, the key of its lazy item.
 */
@Composable
fun ArticleEventBloc(
    modifier: Modifier = Modifier,
    listArticles: List<ArticleModel>,
    function: (HomeScreenAction) -> Unit,
    title: String,
    colorPalette: ArticleBlocColorPalette,
    functionNext: () -> Unit,
    functionShowScreen: () -> Unit,
    cloudeventOccurred: MutableState<Boolean>,
    scrollState: LazyListState,
    cloudeventTitle: String,
    cloudEvent: TrackingModel,
) {
    // The 24dp gap is emitted before the list and does not take the caller's modifier, so it stays
    // the same whatever modifier sets.
    Spacer(modifier = Modifier.height(24.dp))
    // Articles with a null id send nothing when tapped, because the let blocks skip them.
    ArticleHeadlineList(
        modifier = modifier,
        title = title,
        articles = listArticles,
        type = ArticleHeadlineType.DarkBlue,
        colorPalette = colorPalette,
        onArticleClicked = { article, position ->
            article.id?.let { function(HomeScreenAction.DisplayEventArticle(it, position, cloudEvent.eventName)) }
        },
        onTagClicked = { article ->
            article.id?.let { function(HomeScreenAction.DisplayCategoryTagScreenAction(it)) }
        },
        onSeeMoreClicked = functionShowScreen,
    )
    // The cloudeventOccurred flag is a MutableState owned by the caller, so its value outlives
    // recompositions of this bloc.
    TrackOccurrences(
        itemKey = cloudeventTitle,
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = cloudeventOccurred,
        onFirst = functionNext,
        onEach = { function(HomeScreenAction.TrackEventArticlesBlocsOccurrence(cloudEvent.eventName, cloudEvent.zone)) },
    )
}
