/*
 * Builds the home feed as a single pull-to-refresh LazyColumn whose sections are driven by
 * HomeViewModel streams. Each stream is collected as a state that is OnInitialize, OnLoading,
 * OnSuccess or OnFailure. Loading emits placeholder items, and success emits keyed content items.
 * A failure sends an action asking the view model to load a later section, so the sections run as
 * a chain: articles, then JT, video universe, audio, three category blocs and other news.
 * TrackOccurrence watches the list's layout by item key and sends a tracking action once each time
 * a section comes into view. categoryArticleBloc writes items straight into the caller's
 * LazyListScope.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.home.viewstate.HomeViewState
import fr.telrobex.outremer.home.viewstate.OnFailure
import fr.telrobex.outremer.home.viewstate.OnInitialize
import fr.telrobex.outremer.home.viewstate.OnLoading
import fr.telrobex.outremer.home.viewstate.OnSuccess
import fr.telrobex.outremer.model.radio.AudioItemModel
import fr.telrobex.outremer.model.video.VideoItemModel
import fr.telrobex.outremer.tv.epg.ui.UnderlinedTitle
import fr.telrobex.outremer.tv.epg.ui.TitleWithYellowBar
import fr.telrobex.outremer.tv.epg.ui.collectAsStateLifecycleAwareInComposition
import fr.telrobex.outremer.tv.epg.viewelement.model.CarouselBlocViewElement

@ExperimentalMaterialApi
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier
    ) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the streams and
    // their states survive recomposition.
    val homeViewModel: HomeViewModel = viewModel()
    // These are delegated properties, so the when blocks below cannot smart-cast them and use
    // explicit casts. Because all of them are read inside the LazyColumn builder, a change in any
    // one stream rebuilds the whole item list.
    val quickAccessViewElementList by homeViewModel.quickAccessViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val articleListHomeViewState by homeViewModel.articleListViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val firstCategoryArticleListHomeViewState by homeViewModel.firstCategoryArticleListViewElementStream.collectAsStateLifecycleAwareInComposition()
    val secondCategoryArticleListHomeViewState by homeViewModel.secondCategoryArticleListViewElementStream.collectAsStateLifecycleAwareInComposition()
    val thirdCategoryArticleListHomeViewState by homeViewModel.thirdCategoryArticleListViewElementStream.collectAsStateLifecycleAwareInComposition()
    val otherNewsListHomeViewState by homeViewModel.otherNewsViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val videoUniverseViewElementList by homeViewModel.videoUniverseViewElementStream.collectAsStateLifecycleAwareInComposition()
    val jtViewElementListStream by homeViewModel.jtViewElementStream.collectAsStateLifecycleAwareInComposition()
    val audioViewElementStream by homeViewModel.audioViewElementStream.collectAsStateLifecycleAwareInComposition()
    val otherNewsViewElementListStream by homeViewModel.otherNewsViewElementStream.collectAsStateLifecycleAwareInComposition()
    val otherTerritoryClicked by homeViewModel.otherTerritoryClicked.collectAsStateLifecycleAwareInComposition()
    val isRefreshing by homeViewModel.isRefreshing.collectAsStateWithLifecycle()

    // Pulling the list sends RefreshHomeScreenAction. The indicator then spins for as long as the
    // view model reports isRefreshing as true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        homeViewModel.sendAction(HomeScreenAction.RefreshHomeScreenAction)
    })
    // This plain local var is not remembered, so it starts at 0 on every recomposition. It is
    // raised by 2 only when the JT section has content, so JT, video, audio and category items are
    // handed 0 or 2.
    var itemSize = 0
    val scrollState = rememberLazyListState()
    // Each remembered flag belongs to one tracked section and records whether its appearance has
    // already been reported. The flags survive recomposition but are lost when HomeScreen leaves
    // composition.
    val isHotNewsVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isHeadlineNewsVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isFirstSectionArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isSecondSectionArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isThirdSectionArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isOtherTerritoryVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isJTOccurredForTheFistTime = remember { mutableStateOf(false) }
    val isVideoUniverseOccurredForTheFistTime = remember { mutableStateOf(false) }
    val isAudioUniverseOccurredForTheFistTime = remember { mutableStateOf(false) }

    // pullRefresh consumes overscroll at the top of the list. The interop connection lets this
    // Compose list share nested scrolling with a View-based scrolling parent.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
    ){
        // The caller's modifier is reused for the column and most items, so anything set on it
        // applies to each of them as well.
        LazyColumn(
            state = scrollState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = modifier.matchParentSize()
        ) {
            item {
                QuickAccessSection(modifier = modifier, quickAccessElementList = quickAccessViewElementList)
            }


            // When the article list succeeds with a null result, no items are emitted at all, not
            // even the hot news item.
            when (articleListHomeViewState) {
                is OnLoading -> {
                    item {
                        ArticleListLoadingHeader(modifier = modifier)
                    }
                    item { ArticleListLoadingPlaceholder() }
                    items(6) {
                        ArticleLoadingItem(modifier = modifier)
                    }
                }
                is OnSuccess -> {

                    (articleListHomeViewState as OnSuccess<List<ArticleModel>>).result?.let { articleList ->
                        item(key = "hot_news_key", content = {
                            HotNewsSection(articleList,scrollState, isHotNewsVisibleForTheFirstTime, modifier, homeViewModel)
                        })
                        item(key = "headline_news_key") {
                            HeadlineNewsPlaceholder()
                        }
                        // Only the last six articles become list rows; for example, 10 articles
                        // give rows for indices 4 to 9, and 4 articles give all 4. The full list
                        // is still passed to every row.
                        val lastArticles = articleList.takeLast(6)
                        itemsIndexed(lastArticles){ index, item ->
                            ArticleListItem(modifier, lastArticles,index, item, itemSize, articleList, scrollState, isHeadlineNewsVisibleForTheFirstTime, homeViewModel, jtViewElementListStream, videoUniverseViewElementList)
                        }
                    }
                }
                is OnFailure -> {
                    // A failed article list must not block the rest of the chain. It therefore
                    // requests JT and video universe itself, each only while that section is still
                    // in OnInitialize, so repeated rebuilds do not resend the action.
                    if (jtViewElementListStream is OnInitialize) {
                        homeViewModel.sendAction(HomeScreenAction.LoadJTAction)
                    }
                    if (videoUniverseViewElementList is OnInitialize) {
                        homeViewModel.sendAction(HomeScreenAction.LoadVideoUniverseAction)
                    }
                }
                is OnInitialize -> {}
            }

            // The JT section emits a loading pair, or a header and item when it succeeds. A
            // failure skips straight to the video universe.
            when (jtViewElementListStream) {
                is OnLoading -> {
                    item { JTLoadingPlaceholder() }
                    item { JTLoadingItem(modifier = modifier) }
                }
                is OnSuccess -> {
                    (jtViewElementListStream as OnSuccess<VideoItemModel>).result?.let { jtViewElement ->
                        item (key = "jt_key") { JTHeader() }
                        item { JTItem(modifier, jtViewElement, scrollState, isJTOccurredForTheFistTime, homeViewModel) }
                        // This counts the two JT items just emitted.
                        itemSize += 2
                    }
                }
                is OnFailure -> {
                    if (videoUniverseViewElementList is OnInitialize) {
                        homeViewModel.sendAction(HomeScreenAction.LoadVideoUniverseAction)
                    }
                }
                is OnInitialize -> {}
            }

            // Only the first carousel bloc's sliderItems are shown. A null or empty result list
            // emits nothing.
            when (videoUniverseViewElementList) {
                is OnLoading -> {
                    item {
                        VideoUniverseLoadingItem(modifier = modifier)
                    }
                }
                is OnSuccess -> {
                    (videoUniverseViewElementList as OnSuccess<List<CarouselBlocViewElement>>).result
                        ?.firstOrNull()?.sliderItems?.let { videoUniverseViewElement ->
                            item(key = "video_universe_key") {
                                VideoUniverseCarousel(modifier, videoUniverseViewElement, itemSize, scrollState, isVideoUniverseOccurredForTheFistTime, homeViewModel, audioViewElementStream)
                            }
                        }
                }
                is OnFailure -> {
                    // When the video universe fails, the chain moves on to the audio universe, but
                    // only while that section is still uninitialised.
                    if (audioViewElementStream is OnInitialize) {
                        homeViewModel.sendAction(HomeScreenAction.DisplayAudioUniverseAction)
                    }
                }
                is OnInitialize -> {}
            }

            // The audio section hands the first category's state to its items. A failure requests
            // the first category directly, again guarded by OnInitialize.
            when (audioViewElementStream) {
                is OnInitialize -> {}

                is OnSuccess -> {
                    (audioViewElementStream as OnSuccess<List<AudioItemModel>>).result?.let { audioCarousel ->
                        item(key = "audio_universe_key") { AudioUniverseHeader() }
                        item {
                            AudioUniverseItems(
                                modifier,
                                audioCarousel,
                                itemSize,
                                scrollState,
                                isAudioUniverseOccurredForTheFistTime,
                                homeViewModel,
                                firstCategoryArticleListHomeViewState
                            )
                        }
                    }
                }
                is OnFailure -> {
                    if (firstCategoryArticleListHomeViewState is OnInitialize) {
                        homeViewModel.sendAction(HomeScreenAction.DisplayCategoryArticleAction(CategoryArticle.FirstArticlesCategory))
                    }
                }
                is OnLoading -> {
                    item {
                        AudioLoadingPlaceholder()
                    }
                    item {
                        AudioLoadingItem(modifier = modifier)
                    }
                }
            }

            // mustChargeNextBloc is true while the next stream is still OnInitialize. The
            // underlined title goes to the first bloc, to the second only if the first failed, and
            // to the third only if both earlier blocs failed. For example, if the first fails and
            // the second succeeds, only the second shows it.
            categoryArticleBloc(modifier, firstCategoryArticleListHomeViewState, CategoryArticle.FirstArticlesCategory , this, homeViewModel, secondCategoryArticleListHomeViewState is OnInitialize, true,isFirstSectionArticlesVisibleForTheFirstTime, scrollState){
                FirstArticlesSectionContent(itemSize, scrollState, homeViewModel, secondCategoryArticleListHomeViewState)
            }
            categoryArticleBloc(modifier, secondCategoryArticleListHomeViewState, CategoryArticle.SecondArticlesCategory, this, homeViewModel, thirdCategoryArticleListHomeViewState is OnInitialize, firstCategoryArticleListHomeViewState is OnFailure,isSecondSectionArticlesVisibleForTheFirstTime, scrollState){
                SecondArticlesSectionContent(itemSize, scrollState, homeViewModel, thirdCategoryArticleListHomeViewState)
            }
            categoryArticleBloc(modifier, thirdCategoryArticleListHomeViewState, CategoryArticle.ThirdArticlesCategory, this, homeViewModel, otherNewsListHomeViewState is OnInitialize, secondCategoryArticleListHomeViewState is OnFailure && firstCategoryArticleListHomeViewState is OnFailure,isThirdSectionArticlesVisibleForTheFirstTime, scrollState){
                ThirdArticlesSectionContent(itemSize, scrollState, homeViewModel)
            }

            // The territory list does not depend on the other news state below it. It appears
            // whenever the stream holds a non-null, non-empty list.
            otherNewsViewElementListStream?.let{ otherNewsList ->
                if (otherNewsList.isNotEmpty()) {
                    item(key = "other_territory_key") {
                        OtherTerritoryList(
                            modifier,
                            otherNewsList,
                            homeViewModel
                        )
                    }
                }
            }

            // Binding the subject to a local val lets the OnSuccess branch smart-cast without an
            // explicit cast.
            when(val otherNewsHomeViewState = otherNewsListHomeViewState) {
                is OnInitialize -> {}

                is OnFailure -> {
                }
                is OnSuccess -> {
                    item {
                        OtherNewsSection(
                            otherNewsHomeViewState = otherNewsHomeViewState,
                            scrollState,
                            isOtherTerritoryVisibleForTheFirstTime,
                            modifier,
                            homeViewModel
                        )
                    }
                    // The item for a clicked territory title is added only after other news has
                    // succeeded and a title has been set.
                    otherTerritoryClicked?.let { title ->
                        item {
                            OtherTerritoryClickedItem(
                                title = title,
                                modifier,
                                homeViewModel,
                                scrollState
                            )
                        }
                    }
                }
                is OnLoading -> {
                    item {
                        OtherNewsLoadingItem(modifier)
                    }
                }
            }
        }
        // The indicator is declared after the list, so it draws on top of it, centred at the top
        // of the Box.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * This returns true only when the index of the last visible item equals size exactly. It returns
 * false when no item is visible.
 */
private fun isScrolledToEnd(state: LazyListState, size: Int): Boolean {
    return state.layoutInfo.visibleItemsInfo.lastOrNull()?.index == size
}


/**
 * Calls trackAction once each time the item with itemKey enters the visible layout, using the
 * shared flag to suppress repeats until the item leaves view. derivedStateOf re-reads layoutInfo
 * on every layout change but triggers recomposition only when its Boolean changes. Example: the
 * item scrolls in with the flag false, so the result is true and the action is sent. The flag is
 * then set true, so the result becomes false. When the item scrolls out, the flag resets to false,
 * so the next appearance is tracked again. Several callers may share one flag and key, and only
 * the first of them sends the action.
 */
@Composable
fun TrackOccurrence(itemKey: String, scrollState: LazyListState, isBlocOccurredForTheFistTime: MutableState<Boolean>, trackAction : () -> Unit) {
    val isBlocOccurred by remember {
        derivedStateOf {
            val currentVisibleItemsInfo = scrollState.layoutInfo.visibleItemsInfo
            val isItemVisible = currentVisibleItemsInfo.any { it.key == itemKey}

            // The flag is reset here, inside the derived computation, so it also clears when none
            // of the callers' items are composed.
            if(!isItemVisible) isBlocOccurredForTheFistTime.value = false

            isItemVisible && !isBlocOccurredForTheFistTime.value
        }
    }
    if (isBlocOccurred) {
        trackAction()
        isBlocOccurredForTheFistTime.value = true
    }
}

/**
 * This is not a composable. It runs inside the LazyColumn builder and adds the items for one
 * category bloc to lazyListScope. On success it emits an optional underlined title, a keyed title
 * item, one row per article, and finally lazyLoading as the last item. On failure it asks for the
 * next category, or for other territories after the third, only when mustChargeNextBloc is true.
 */
@ExperimentalMaterialApi
fun categoryArticleBloc(
    modifier: Modifier,
    categoryArticleListHomeViewState: HomeViewState<List<ArticleModel>>,
    categoryArticle: CategoryArticle,
    lazyListScope: LazyListScope,
    homeViewModel: HomeViewModel,
    mustChargeNextBloc: Boolean,
    withUnderlinedTitle: Boolean = false,
    isSectionArticlesVisibleForTheFirstTime : MutableState<Boolean>,
    scrollState: LazyListState,
    lazyLoading: @Composable () -> Unit,
) {
    when (categoryArticleListHomeViewState) {
        is OnInitialize -> {}

        is OnFailure -> {
            if (categoryArticle is CategoryArticle.FirstArticlesCategory) {
                if (mustChargeNextBloc) {
                    homeViewModel.sendAction(HomeScreenAction.DisplayCategoryArticleAction(CategoryArticle.SecondArticlesCategory))
                }
            } else if (categoryArticle is CategoryArticle.SecondArticlesCategory) {
                if (mustChargeNextBloc) {
                    homeViewModel.sendAction(HomeScreenAction.DisplayCategoryArticleAction(CategoryArticle.ThirdArticlesCategory))
                }
            } else if (categoryArticle is CategoryArticle.ThirdArticlesCategory) {
                if (mustChargeNextBloc) {
                    homeViewModel.sendAction(HomeScreenAction.DisplayOtherTerritories)
                }
            }
        }

        is OnSuccess -> {
            categoryArticleListHomeViewState.result?.let { artList ->
                if (withUnderlinedTitle) {
                    lazyListScope.item {
                        UnderlinedTitle(modifier = modifier, stringResource(id = R.string.sections_title))
                    }
                }
                // Keys must be unique within a LazyColumn, and TrackOccurrence looks up this same
                // key, so each category needs a distinct categoryName.
                lazyListScope.item(key = "section_articles_${categoryArticle.categoryName}") {
                    TitleWithYellowBar(
                        text = categoryArticle.categoryName,
                        imageUrl = null,
                        paddingTop = if (withUnderlinedTitle) 16.dp else 40.dp,
                    )
                }
                // The first article is shown as a large LatestNewsItem and the rest as headlines.
                // isSpace is false only for the last article; for example, with 4 articles,
                // indices 1 and 2 get a spacer and index 3 does not.
                lazyListScope.itemsIndexed(artList) { index,firstArticleItem ->
                    if (index == 0) {
                        LatestNewsItem(
                            modifier = modifier,
                            articleItem = firstArticleItem,
                            paddingTop = 16.dp,
                            height = 0.dp,
                            paddingEnd = 24.dp,
                            { homeViewModel.sendAction(HomeScreenAction.OpenArticleAction(firstArticleItem, categoryArticle, index)) },
                            { homeViewModel.sendAction(HomeScreenAction.ShareArticleAction(firstArticleItem)) }
                        )
                    } else {
                        ArticleHeadline(
                            modifier = modifier,
                            articleItem = firstArticleItem,
                            isSpace = artList.size - 1 > index,
                            { homeViewModel.sendAction(HomeScreenAction.OpenArticleAction(firstArticleItem, categoryArticle, index)) },
                            { homeViewModel.sendAction(HomeScreenAction.ShareArticleAction(firstArticleItem)) }
                        )
                    }

                    // Every article row tracks the title item's key with the same flag. The
                    // section is therefore reported once each time its title comes into view,
                    // whichever rows are composed at that moment.
                    TrackOccurrence(
                        "section_articles_${categoryArticle.categoryName}",
                        scrollState,
                        isSectionArticlesVisibleForTheFirstTime
                    ) { homeViewModel.sendAction(HomeScreenAction.TrackSectionOccurrenceAction(categoryArticle)) }
                }

                // The caller's content is added after the articles. It receives the next
                // category's state, or no state in the third bloc.
                lazyListScope.item {
                    lazyLoading()
                }
            }
        }

        is OnLoading -> {
            // While loading, the bloc shows one placeholder, one large shimmer and three headline
            // shimmers.
            lazyListScope.item {
                HomeLoadingPlaceholder()
            }
            lazyListScope.item {
                LatestNewsItemShimmer(modifier = modifier)
            }
            lazyListScope.items(3) {
                ArticleHeadlineShimmer(modifier = modifier)
            }
        }
    }
}
