/*
 * Renders the home screen's success state as one vertical, pull-to-refresh list built from many
 * view-model streams. Each stream is collected into Compose state and read through value while the
 * list is built, so a new emission changes what the list shows. Each section hands its current
 * value to displayByState or displayCategoryByState together with a builder object that receives
 * the list scope, and some sections also get a fallback item for failure. The order of these calls
 * fixes the order of sections on screen. A pull gesture sends a refresh action, and the view
 * model's isRefreshing flag drives the indicator.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.ui.categoryarticles.displayCategoryByState
import fr.telrobex.presentation.home.viewstate.CategoryArticle
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.home.viewstate.displayByState
import fr.telrobex.presentation.home.ui.videouniverse.VideoUniverseTitle
import fr.telrobex.presentation.tv.epg.ui.collectAsStateLifecycleAware
import fr.telrobex.presentation.tv.epg.ui.collectAsStateLifecycleAwareInComposition

/**
 * Opting in is required because the pullRefresh modifier, its state and its indicator belong to
 * the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenSuccess(homeViewModel: HomeViewModel) {
    val quickAccessViewElementList = homeViewModel.quickAccessViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val articleListViewElementList = homeViewModel.articleListViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val joArticleListViewElementList = homeViewModel.joArticleListViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val eventArticleBlocViewElementList = homeViewModel.eventArticleBloViewElementListStream.collectAsStateLifecycleAwareInComposition()
    // This is the only stream collected with an explicit initial value, false, so the video
    // universe title stays hidden until the stream emits true.
    val isVideoUniverseTitleDisplayed =
        homeViewModel.isVideoUniverseTitleDisplayedStream.collectAsStateLifecycleAware(false)
    val firstCategoryArticleListViewElement =
        homeViewModel.firstCategoryArticleListViewElementStream.collectAsStateLifecycleAwareInComposition()
    val secondCategoryArticleListViewElement =
        homeViewModel.secondCategoryArticleListViewElementStream.collectAsStateLifecycleAwareInComposition()
    val thirdCategoryArticleListViewElement =
        homeViewModel.thirdCategoryArticleListViewElementStream.collectAsStateLifecycleAwareInComposition()
    val otherNewsViewElementList =
        homeViewModel.otherNewsViewElementListStream.collectAsStateLifecycleAwareInComposition()
    val selectOtherTerritoryBtn = homeViewModel.selectOtherTerritoryBtnStream.collectAsStateLifecycleAwareInComposition()
    val videoUniverseViewElement = homeViewModel.videoUniverseViewElementStream.collectAsStateLifecycleAwareInComposition()
    val jtViewElement = homeViewModel.jtViewElementStream.collectAsStateLifecycleAwareInComposition()
    val showJoEventAccess = homeViewModel.showJoEventAccess.collectAsStateLifecycleAwareInComposition()
    val showEventAccess = homeViewModel.showEventAccess.collectAsStateLifecycleAwareInComposition()
    val audioViewElement = homeViewModel.audioViewElementStream.collectAsStateLifecycleAwareInComposition()
    val otherTerritoryViewElement = homeViewModel.otherTerritoryViewElementStream.collectAsStateLifecycleAwareInComposition()
    // A single list state is used by the LazyColumn and passed to every section builder, so all of
    // them see the same scroll position.
    val scrollState = rememberLazyListState()

    // Each flag starts false and is remembered, so it survives recomposition but resets if this
    // composable leaves composition. Every section gets its own flag, and no two sections share
    // one.
    val isHotNewsVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isHeadlineNewsVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isJoArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isEventArticleBlocVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isFirstSectionArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isSecondSectionArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isThirdSectionArticlesVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isJTOccurredForTheFirstTime = remember { mutableStateOf(false) }
    val isVideoUniverseOccurredForTheFirstTime = remember { mutableStateOf(false) }
    val isAudioUniverseOccurredForTheFirstTime = remember { mutableStateOf(false) }
    val isOtherTerritoryVisibleForTheFirstTime = remember { mutableStateOf(false) }
    val isOtherNewsOccurredForTheFirstTime = remember { mutableStateOf(false) }

    // The by delegate reads a plain Boolean, so each change of the view model's flag recomposes
    // this function and updates the refresh state below.
    val isRefreshing by homeViewModel.isRefreshing.collectAsStateWithLifecycle()
    // onRefresh only sends the action and never sets refreshing itself. The indicator keeps
    // spinning for as long as the view model reports isRefreshing as true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            homeViewModel.sendAction(HomeScreenAction.RefreshHomeScreenAction)
        }
    )
    // Keys of the three article category sections in the list
    val firstArticleKey =
        "section_articles_" + CategoryArticle.FirstArticlesCategory.categoryName
    val secondArticleKey =
        "section_articles_" + CategoryArticle.SecondArticlesCategory.categoryName
    val thirdArticleKey =
        "section_articles_" + CategoryArticle.ThirdArticlesCategory.categoryName

    // The interop nested-scroll connection lets the list's scrolling cooperate with a View-based
    // scrolling parent. The pullRefresh modifier on the Box receives the list's over-scroll at the
    // top.
    Box(modifier = Modifier
        .pullRefresh(pullRefreshState)
        .nestedScroll(rememberNestedScrollInteropConnection())
        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // matchParentSize makes the list fill the Box without taking part in measuring the Box's
        // own size.
        LazyColumn(
            modifier = Modifier.matchParentSize(),
            state = scrollState
        ) {
            item {
                // The lambda object is used as the receiver and invoked inside the item scope,
                // which places the quick access row as the first list item.
                with(QuickAccessItemLambda(quickAccessViewElementList)) { invoke() }
            }
            // Articles, JT, video, audio and other news pass HomeScreenExtraItemLambda as their
            // failure content. The JO, event, other-territory and switch-territory sections pass
            // no onFailure argument.
            articleListViewElementList.value.displayByState(
                HomeSuccessLazyItems(
                    this,
                    scrollState,
                    homeViewModel,
                    isHotNewsVisibleForTheFirstTime,
                    showJoEventAccess,
                    showEventAccess,
                    isHeadlineNewsVisibleForTheFirstTime
                ), onFailure = HomeScreenExtraItemLambda(this))
            joArticleListViewElementList.value.displayByState(
                HomeScreenSuccessJoBuilder(
                    this,
                    scrollState,
                    homeViewModel,
                    isJoArticlesVisibleForTheFirstTime
                )
            )
            // This builder takes the scroll state as its last argument, unlike the JO and JT
            // builders, which take it second.
            eventArticleBlocViewElementList.value.displayByState(
                HomeScreenSuccessEventBuilder(
                    this,
                    homeViewModel,
                    isEventArticleBlocVisibleForTheFirstTime,
                    scrollState
                )
            )

            // When the title is shown, it sits between the event bloc and the JT section, just
            // before the video content.
            if (isVideoUniverseTitleDisplayed.value) {
                item { VideoUniverseTitle() }
            }
            jtViewElement.value.displayByState(
                HomeScreenSuccessJtBuilder(
                    this,
                    scrollState,
                    homeViewModel,
                    isJTOccurredForTheFirstTime
                ), onFailure = HomeScreenExtraItemLambda(this))
            videoUniverseViewElement.value.displayByState(
                VideoUniverseCarouselLambda(
                    this,
                    scrollState,
                    homeViewModel,
                    isVideoUniverseOccurredForTheFirstTime
                ), onFailure = HomeScreenExtraItemLambda(this))
            audioViewElement.value.displayByState(
                AudioUniverseScopeLambda(
                    this,
                    scrollState,
                    homeViewModel,
                    isAudioUniverseOccurredForTheFirstTime
                ), onFailure = HomeScreenExtraItemLambda(this))
            // The header is built from all three category states at once and always takes one item
            // slot, placed before the three category sections.
            item {
                with(
                    CategoryBlocsHeaderLambda(
                        firstCategoryArticleListViewElement,
                        secondCategoryArticleListViewElement,
                        thirdCategoryArticleListViewElement
                    )
                ) { invoke() }
            }
            // All three category sections share the same sendAction and nextLoadingState
            // references. They differ only in their key, tag and first-visibility flag.
            firstCategoryArticleListViewElement.value.displayCategoryByState(
                lazyListScope = this,
                key = firstArticleKey,
                tag = CategoryArticle.FirstArticlesCategory.categoryName,
                sendAction = homeViewModel::sendAction,
                isVisibleForTheFirstTime = isFirstSectionArticlesVisibleForTheFirstTime,
                scrollState = scrollState,
                onFirstTimeVisible = homeViewModel::nextLoadingState
            )
            secondCategoryArticleListViewElement.value.displayCategoryByState(
                lazyListScope = this,
                key = secondArticleKey,
                tag = CategoryArticle.SecondArticlesCategory.categoryName,
                sendAction = homeViewModel::sendAction,
                isVisibleForTheFirstTime = isSecondSectionArticlesVisibleForTheFirstTime,
                scrollState = scrollState,
                onFirstTimeVisible = homeViewModel::nextLoadingState
            )
            thirdCategoryArticleListViewElement.value.displayCategoryByState(
                lazyListScope = this,
                key = thirdArticleKey,
                tag = CategoryArticle.ThirdArticlesCategory.categoryName,
                sendAction = homeViewModel::sendAction,
                isVisibleForTheFirstTime = isThirdSectionArticlesVisibleForTheFirstTime,
                scrollState = scrollState,
                onFirstTimeVisible = homeViewModel::nextLoadingState
            )
            otherTerritoryViewElement.value.displayByState(
                OtherTerritoryItem(
                    this,
                    homeViewModel,
                    scrollState,
                    isOtherTerritoryVisibleForTheFirstTime
                )
            )
            otherNewsViewElementList.value.displayByState(
                OtherNewsItem(
                    this,
                    scrollState,
                    homeViewModel,
                    isOtherNewsOccurredForTheFirstTime
                ), onFailure = HomeScreenExtraItemLambda(this))
            // Unlike the other builders, the switch-territory section receives no first-visibility
            // flag.
            selectOtherTerritoryBtn.value.displayByState(
                SwitchTerritoryItemSection(
                    this,
                    homeViewModel,
                    scrollState
                )
            )
            // The bottom spacer is always added last, whatever state each stream is in.
            item(content = HomeScreenSuccessItems.bottomSpacerItem)
        }
        // Because the indicator is declared after the LazyColumn inside the Box, it is drawn on
        // top of the list and aligned to the top centre.
        PullRefreshIndicator(isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter))
    }
}
