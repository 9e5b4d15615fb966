/*
 * Turns a view state holding a list of category articles into rows of a lazy list. While loading,
 * it adds shimmering placeholder rows. Once the list is loaded, it adds one keyed item with the
 * section title, the first article as a headline, the rest as list rows, and an occurrence
 * tracker. Taps and visibility events become HomeScreenAction values sent through the caller's
 * sendAction, each tagged with the section tag.
 */
package fr.telrobex.presentation.home.ui.categoryarticles

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.components.ArticleListItem
import fr.telrobex.presentation.home.ui.components.ArticleListLoader
import fr.telrobex.presentation.home.viewstate.BlocArticle
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.home.viewstate.HomeViewState
import fr.telrobex.presentation.home.viewstate.displayByState
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar
import fr.telrobex.presentation.utils.TrackOccurrences
import fr.telrobex.presentation.utils.shimmeringLoader

/**
 * Position in the list of the article drawn as the large headline instead of a normal row.
 */
private const val FIRST_ARTICLE_INDEX = 0

/**
 * Called while the lazy list is being built, not from a composable. The tag is both the shown
 * title and the sectionName in every action this section sends.
 */
fun HomeViewState<List<ArticleModel>>.displayCategoryByState(
    lazyListScope: LazyListScope,
    key: String,
    tag: String,
    sendAction: (HomeScreenAction) -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>,
    scrollState: LazyListState,
    onFirstTimeVisible: () -> Unit,
) {
    // The first lambda receives the loaded article list, and onLoading builds the placeholder
    // rows.
    displayByState(
        { result ->
            lazyListScope.item(
                key = key,
            ) {
                CategoryArticleBlocSuccess(
                    articles = result,
                    itemKey = key,
                    title = tag,
                    isSectionArticlesVisibleForTheFirstTime = isVisibleForTheFirstTime,
                    scrollState = scrollState,
                    onFirstTimeVisible = onFirstTimeVisible,
                    onArticleClicked = { id, index ->
                        sendAction(
                            HomeScreenAction.DisplayCategoryArticleScreenAction(
                                id = id,
                                sectionName = tag,
                                itemPosition = index,
                            ),
                        )
                    },
                    onTagClicked = { tagId ->
                        sendAction(
                            HomeScreenAction.DisplayCategoryTagScreenAction(
                                id = tagId,
                            ),
                        )
                    },
                    onTrack = {
                        sendAction(
                            HomeScreenAction.TrackArticlesBlocsOccurrence(
                                blocArticle = BlocArticle.SectionNews(
                                    sectionName = tag,
                                ),
                            ),
                        )
                    },
                )
            }
        },
        onLoading = { displayCategoryArticleBlocLoading(lazyListScope) },
    )
}

/**
 * Adds five unkeyed placeholder items: a headline loader, a thin bar standing in for the title,
 * and three row loaders.
 */
fun displayCategoryArticleBlocLoading(lazyListScope: LazyListScope) {
    lazyListScope.item {
        CategoryArticleHeadlineLoader(
            shimmering = true,
        )
    }
    lazyListScope.item {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                )
                .height(8.dp)
                .shimmeringLoader(
                    shape = RoundedCornerShape(
                        topEnd = 8.dp,
                        topStart = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    ),
                ),
        )
    }
    // The placeholder always shows three rows, whatever number of articles later arrives.
    lazyListScope.items(count = 3) {
        ArticleListLoader(
            modifier = Modifier.padding(horizontal = 16.dp),
            shimmering = true,
        )
    }
}

/**
 * Everything here is emitted inside the single lazy item created by displayCategoryByState, so the
 * section scrolls as one block.
 */
@Composable
private fun CategoryArticleBlocSuccess(
    articles: List<ArticleModel>,
    itemKey: String,
    title: String,
    isSectionArticlesVisibleForTheFirstTime: MutableState<Boolean>,
    scrollState: LazyListState,
    onFirstTimeVisible: () -> Unit,
    onArticleClicked: (Long, Int) -> Unit,
    onTagClicked: (Long) -> Unit,
    onTrack: () -> Unit,
) {
    TitleWithYellowBar(
        titleValue = title,
    )
    // For example, with four articles, index 0 is the headline, indexes 1 and 2 are rows with a
    // divider, and index 3 is a row without one. With an empty list, only the title and the
    // tracker are emitted.
    articles.forEachIndexed { index, article ->
        when (index) {
            FIRST_ARTICLE_INDEX -> {
                CategoryArticleHeadline(
                    modifier = Modifier,
                    article = article,
                    onArticleClicked = {
                        article.id?.let {
                            onArticleClicked(it, index)
                        }
                    },
                    onTagClicked = {
                        article.id?.let {
                            onTagClicked(it)
                        }
                    },
                )
                // Separates the headline from the rows that follow. With a single article, nothing
                // follows it.
                Spacer(modifier = Modifier.height(24.dp))
            }
            else -> {
                // The last article of the list has no divider below it
                val showDivider = index < articles.size - 1
                ArticleListItem(
                    modifier = Modifier,
                    articleModel = article,
                    haveSeparator = showDivider,
                    onArticleClicked = {
                        article.id?.let {
                            onArticleClicked(it, index)
                        }
                    },
                    onTagClicked = {
                        article.id?.let {
                            onTagClicked(it)
                        }
                    },
                )
            }
        }
    }
    // Gets the same key as the lazy item so it can be matched against scrollState. The
    // first-visibility flag is held by the caller rather than remembered here, so it persists when
    // this item leaves composition. onFirst is the caller's callback, and onEach sends the
    // section-news tracking action.
    TrackOccurrences(
        itemKey = itemKey,
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isSectionArticlesVisibleForTheFirstTime,
        onFirst = onFirstTimeVisible,
        onEach = onTrack,
    )
}
