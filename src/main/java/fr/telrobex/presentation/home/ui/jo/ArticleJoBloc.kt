/*
 * Renders a headline list of articles in the dark blue style below a 24 dp gap, turning its
 * article, tag and see-more clicks into HomeScreenAction values for sendAction. It then registers
 * the bloc with TrackOccurrences against the shared scroll state.
 */
package fr.telrobex.presentation.home.ui.jo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.components.ArticleHeadlineList
import fr.telrobex.presentation.home.ui.components.ArticleHeadlineType
import fr.telrobex.presentation.home.viewstate.BlocArticle
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.utils.TrackOccurrences

@Composable
fun ArticleJoBloc(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    articles: List<ArticleModel>,
    sendAction: (HomeScreenAction) -> Unit,
    onFirstOccurrence: () -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    // The spacer uses a fresh Modifier, so the caller's modifier only shapes the list below.
    Spacer(modifier = Modifier.height(24.dp))
    ArticleHeadlineList(
        modifier,
        title = R.string.article_jo_title,
        articles = articles,
        type = ArticleHeadlineType.DarkBlue,
        onArticleClicked = { articleModel, position ->
            articleModel.id?.let {
                // Clicks on articles with a null id send nothing; otherwise the id and the clicked
                // position go together in one action.
                sendAction(
                    HomeScreenAction.DisplayJoArticle(
                        id = it,
                        itemPosition = position
                    )
                )
            }
        },
        onTagClicked = {
            it.id?.let { sendAction(HomeScreenAction.DisplayCategoryTagScreenAction(it)) }
        },
        onSeeMoreClicked = {
            sendAction(HomeScreenAction.DisplayJoEventScreenAction)
        }
    )
    // The first-time flag is state held by the caller and passed to the tracker with the fixed key
    // headline_Jo_key; each onEach call reports BlocArticle.JoArticles through sendAction.
    TrackOccurrences(
        itemKey = "headline_Jo_key",
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime,
        onFirst = onFirstOccurrence,
        onEach = {
            sendAction(HomeScreenAction.TrackArticlesBlocsOccurrence(BlocArticle.JoArticles))
        }
    )
}
