/*
 * Draws the home screen's latest-news blocs: a spotlight card for one hot article, a headline
 * list, and a shimmer version of the spotlight's layout. Taps on articles and tags become
 * HomeScreenAction values passed to sendAction, and only when the article's id is non-null. Each
 * real bloc also registers with TrackOccurrences under its own item key. It shares the caller's
 * LazyListState and a MutableState<Boolean> flag, and each occurrence is reported as a
 * TrackArticlesBlocsOccurrence action naming the bloc.
 */
package fr.telrobex.presentation.home.ui.headlines

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.components.ArticleHeadlineList
import fr.telrobex.presentation.home.ui.components.ArticleSliderBottomItem
import fr.telrobex.presentation.home.ui.components.ArticleSliderBottomItemShimmer
import fr.telrobex.presentation.home.ui.components.shimmerBrush
import fr.telrobex.presentation.home.viewstate.BlocArticle
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.utils.TrackOccurrences

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LatestNewsSpotLightBloc(
    scrollState: LazyListState,
    hotNews: ArticleModel,
    sendAction: (HomeScreenAction) -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    // The interaction source is remembered so it survives recomposition. The same instance goes to
    // the Column's clickable and to ArticleSliderBottomItem, so both work from one source.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current
        ) {
            // The spotlight holds a single article, so its click always reports item position 0.
            onSpotLightItemClick(sendAction, hotNews.id, 0)
        }
    ) {
        // Loading and failure both show the same placeholder drawable. The 8dp bottom padding sits
        // inside the 245dp height, because padding is applied after height and clip.
        GlideImage(
            model = hotNews.imageUrl,
            loading = placeholder(R.drawable.placeholder_pager_article),
            failure = placeholder(R.drawable.placeholder_pager_article),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .height(245.dp)
                .fillMaxWidth()
                .clip(RectangleShape)
                .padding(bottom = 8.dp)
        )
        ArticleSliderBottomItem(
            article = hotNews,
            onArticleClicked = { onSpotLightItemClick(sendAction, hotNews.id, 0) },
            onTagClicked = {
                hotNews.id?.let {
                    sendAction(HomeScreenAction.DisplayTagScreenAction(id = it))
                }
            },
            interactionSource = interactionSource
        )
    }
    // Unlike the headline bloc, no onFirst callback is passed here, so only onEach and the shared
    // flag take part.
    TrackOccurrences(
        itemKey = "hot_news_key",
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime,
        onEach = {
            sendAction(HomeScreenAction.TrackArticlesBlocsOccurrence(BlocArticle.HotNews))
        }
    )
}

/**
 * Shared by the whole-card click and the bottom item's article click, so both send the same
 * action. For id 42 it sends DisplayArticleScreenAction(id = 42, itemPosition = 0, blocArticleName
 * = HotNews). A null id sends nothing.
 */
private fun onSpotLightItemClick(
    sendAction: (HomeScreenAction) -> Unit,
    id: Long?,
    index: Int
) {
    id?.let {
        sendAction(
            HomeScreenAction.DisplayArticleScreenAction(
                id = id,
                itemPosition = index,
                blocArticleName = BlocArticle.HotNews
            )
        )
    }
}

@Composable
fun LatestNewsListBloc(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    articles: List<ArticleModel>,
    sendAction: (HomeScreenAction) -> Unit,
    onFirstOccurrence: () -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    // The index given by ArticleHeadlineList's callback is passed on as itemPosition, tagged with
    // the HeadlineArticle bloc. Articles with a null id ignore both article and tag clicks.
    ArticleHeadlineList(
        modifier = modifier,
        articles = articles,
        onArticleClicked = { article, index ->
            article.id?.let {
                sendAction(
                    HomeScreenAction.DisplayArticleScreenAction(
                        id = it,
                        itemPosition = index,
                        blocArticleName = BlocArticle.HeadlineArticle
                    )
                )
            }
        },
        onTagClicked = { article ->
            article.id?.let {
                sendAction(HomeScreenAction.DisplayTagScreenAction(id = it))
            }
        },
    )
    // The caller's onFirstOccurrence is forwarded as onFirst. The isVisibleForTheFirstTime state
    // is handed to TrackOccurrences, which may read and change it across recompositions.
    TrackOccurrences(
        itemKey = "headline_news_key",
        scrollState = scrollState,
        onFirst = onFirstOccurrence,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime,
        onEach = {
            sendAction(HomeScreenAction.TrackArticlesBlocsOccurrence(BlocArticle.HeadlineArticle))
        }
    )
}

@Composable
fun LatestNewsSpotLightBlocShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // This is a 245dp shimmer block, the same height as the spotlight image, and it is
        // explicitly not focusable.
        Spacer(
            modifier = Modifier
                .height(245.dp)
                .fillMaxWidth()
                .clip(RectangleShape)
                .background(shimmerBrush())
                .focusable(false)
        )
        // The 16dp gap separates the shimmer image from the bottom-item shimmer. The real card
        // instead uses 8dp of padding inside its image.
        Spacer(Modifier.height(16.dp))
        ArticleSliderBottomItemShimmer()
    }
}
