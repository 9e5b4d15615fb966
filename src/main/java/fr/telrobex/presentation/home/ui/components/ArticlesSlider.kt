/*
 * Renders a swipeable article carousel from two horizontal pagers, one for images above and one
 * for titles and tags below, with a row of dots and arrow buttons between them, plus a shimmer
 * layout in the same shape for loading. Both pagers share one page count, and whichever one is
 * being scrolled drives the other to the same page and offset. The arrows only animate the top
 * pager, and the bottom pager follows it through that same link. All items and the middle row
 * share one interaction source, and a click on the middle row reports the top pager's current
 * page.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.radio.ui.telroBexBrown

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first page index, on which SliderActionBar disables the left arrow.
 */
private const val FIRST_ARTICLE_INDEX = 0

/**
 * A carousel component for displaying a collection of articles,
 * with two synchronized pager sections: top (images) and bottom (information).
 *
 * [itemsCount] The total number of articles available.
 * [topContent] The content displayed at the top (e.g., images).
 * [bottomContent] The content displayed at the bottom (e.g., titles).
 * [onArticleClicked] Callback triggered when an article is clicked.
 */
@Composable
fun ArticlesSlider(
    modifier: Modifier = Modifier,
    itemsCount: Int,
    topContent: @Composable (Int, MutableInteractionSource) -> Unit = { page, interactionSource ->
        ArticleSliderTopItem(
            article = ArticleModels.entries[page].articleModel,
            interactionSource = interactionSource,
            onArticleClicked = {})
    },
    bottomContent: @Composable (Int, MutableInteractionSource) -> Unit = { page, interactionSource ->
        ArticleSliderBottomItem(
            article = ArticleModels.entries[page].articleModel,
            onTagClicked = {},
            interactionSource = interactionSource
        )
    },
    onArticleClicked: (Int) -> Unit,
) {
    // Scope tied to this composition; the arrow buttons launch their page animations in it, so
    // those coroutines are cancelled when the slider leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // A single interaction source is passed to the top items, the bottom items and the middle row,
    // so a press on any of them is emitted to every clickable that uses it.
    val interactionSource = remember { MutableInteractionSource() }
    // The page count is passed as a lambda, so each pager reads the current itemsCount rather than
    // the value at first composition.
    val topPagerState = rememberPagerState(pageCount = { itemsCount })
    val bottomPagerState = rememberPagerState(pageCount = { itemsCount })

    // Holds a (leader, follower) pair while either pager scrolls, and null when both are idle. The
    // top pager is checked first, so it leads if both report scrolling. Because the derived value
    // only changes when the leader changes, the effect below restarts on a switch of leader, not
    // on every scroll frame.
    val isScrolled by remember {
        derivedStateOf {
            when {
                topPagerState.isScrollInProgress -> topPagerState to bottomPagerState
                bottomPagerState.isScrollInProgress -> bottomPagerState to topPagerState
                else -> null
            }
        }
    }

    // Keeps the other pager aligned with the one currently being scrolled
    LaunchedEffect(isScrolled) {
        // When the key is null the effect does nothing, and the collection for the previous leader
        // has already been cancelled by the key change. Each offset emission snaps the follower to
        // the leader's page and fraction. For example, top at page 2 with fraction 0.3 puts bottom
        // at page 2 with fraction 0.3.
        isScrolled?.let { (scrolledPagerState, changedPagerState) ->
            snapshotFlow { scrolledPagerState.currentPageOffsetFraction }
                .collect { offset ->
                    changedPagerState.scrollToPage(
                        page = scrolledPagerState.currentPage,
                        pageOffsetFraction = offset
                    )
                }
        }
    }

    // Stacks the image pager, the action row and the info pager vertically.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            state = topPagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            topContent(page, interactionSource)
        }

        // The spacers sit inside this clickable column, so the 16dp gaps above and below the
        // action bar are part of the click area. A click reports topPagerState.currentPage, which
        // the effect keeps equal to the bottom pager's page.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current
                ) { onArticleClicked(topPagerState.currentPage) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(16.dp))
            // Only the top pager state is given to the bar. Arrow-driven animations scroll it, and
            // the effect then moves the bottom pager.
            SliderActionBar(
                scope = coroutineScope,
                pagerState = topPagerState,
                itemsCount = itemsCount
            )
            Spacer(Modifier.height(16.dp))
        }

        HorizontalPager(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            state = bottomPagerState,
            verticalAlignment = Alignment.Top
        ) { page ->
            bottomContent(page, interactionSource)
        }
    }
}

/**
 * Lays out the dots on the left and the arrows on the right, and computes the arrow enabled flags
 * from the current page. With itemsCount 3, page 0 enables only right, page 1 enables both and
 * page 2 enables only left. With itemsCount 0 both stay disabled, because 0 < -1 is false.
 */
@Composable
fun SliderActionBar(
    scope: CoroutineScope,
    pagerState: PagerState,
    itemsCount: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one dot per item. The selected dot follows currentPage, which changes once a swipe
        // passes the halfway point.
        DotsIndicator(
            totalDots = itemsCount,
            selectedIndex = pagerState.currentPage,
            selectedDotSize = 15.dp,
            unselectedDotSize = 5.dp
        )
        // This inner row fills the remaining width and aligns to the end, which pushes the arrows
        // to the right edge after the dots.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left arrow is disabled on the first page and the right arrow on the last one.
            SliderButtons(
                scope = scope,
                pagerState = pagerState,
                isLeftEnable = pagerState.currentPage > FIRST_ARTICLE_INDEX,
                isRightEnable = pagerState.currentPage < itemsCount - 1
            )
        }
    }
}

/**
 * Both images are always clickable. A disabled arrow only changes the drawable and makes its click
 * a no-op.
 */
@Composable
fun SliderButtons(
    scope: CoroutineScope,
    pagerState: PagerState,
    isLeftEnable: Boolean,
    isRightEnable: Boolean
) {
    val leftDrawable =
        if (isLeftEnable) R.drawable.arrow_left
        else R.drawable.arrow_left_disabled

    val rightDrawable =
        if (isRightEnable) R.drawable.arrow_right
        else R.drawable.arrow_right_disabled

    Image(
        painter = painterResource(id = leftDrawable),
        contentDescription = null,
        modifier = Modifier
            .clickable {
                // The guard keeps the target index at 0 or above. animateScrollToPage suspends, so
                // it is launched in the caller's scope instead of running in the click handler.
                if (isLeftEnable) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                }
            }
    )
    Spacer(Modifier.width(20.dp))
    Image(
        painter = painterResource(id = rightDrawable),
        contentDescription = null,
        modifier = Modifier
            .clickable {
                if (isRightEnable) {
                    // Mirrors the left arrow. The flag keeps the target at itemsCount - 1 or
                    // below.
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            }
    )
}

/**
 * Displays the top item content (image section) of an article in the carousel.
 *
 * [article] The article data to be displayed.
 * [interactionSource] Interaction source for handling ripple effects.
 * [onArticleClicked] Callback for handling article item clicks.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleSliderTopItem(
    modifier: Modifier = Modifier,
    article: ArticleModel,
    interactionSource: MutableInteractionSource,
    onArticleClicked: () -> Unit,
) {
    // The whole image column is clickable with the shared interaction source. ArticlesSlider's
    // default top content passes an empty callback, so clicks there only produce indication.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current
            ) {
                onArticleClicked()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Glide loads imageUrl and shows the same placeholder drawable while loading and on
        // failure. Padding comes before clip, so the 10dp rounded corners apply to the inset image
        // rather than the full width.
        GlideImage(
            model = article.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(245.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_pager_article),
            failure = placeholder(R.drawable.placeholder_pager_article)
        )
    }
}

/**
 * Displays the bottom item content (info section) of an article in the carousel.
 *
 * [article] The article data to be displayed.
 * [onArticleClicked] Optional callback for handling article item clicks.
 * [onTagClicked] Callback for handling tag clicks.
 * [interactionSource] Interaction source for handling ripple effects.
 */
@Composable
fun ArticleSliderBottomItem(
    modifier: Modifier = Modifier,
    article: ArticleModel,
    onArticleClicked: (() -> Unit)? = null,
    onTagClicked: () -> Unit,
    interactionSource: MutableInteractionSource,
) {
    // The column gets a click handler and indication only when onArticleClicked is non-null. With
    // null the base modifier is returned unchanged, as with the slider's default bottom content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .let { baseModifier ->
                onArticleClicked?.let {
                    baseModifier.clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current
                    ) {
                        onArticleClicked()
                    }
                } ?: baseModifier
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = article.title,
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 4.dp)
                .align(Alignment.Start),
            color = colorResource(id = R.color.black_232323),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown
        )
        // The tag is shown only when both articleTag and its label are non-null; otherwise a 24dp
        // spacer takes its place. The modifier order puts the outer padding outside the border,
        // and the border and click area around the 6dp inner padding, so the rounded outline and
        // touch target wrap the text plus 6dp.
        article.articleTag?.label?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 24.dp)
                    .border(
                        1.dp,
                        colorResource(id = R.color.blue_007A97),
                        RoundedCornerShape(50)
                    )
                    .clickable(onClick = onTagClicked)
                    .padding(6.dp)
                    .align(Alignment.Start),
                color = colorResource(id = R.color.blue_007A97),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
            )
        } ?: run {
            // Ajoute un espace en dessous du titre s'il n'y a pas de tag
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Reproduces the slider's layout without pager state: a fixed three dots with the first selected,
 * and both arrows in their disabled drawables.
 */
@Composable
fun ArticlesSliderShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ArticleSliderTopItemShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DotsIndicator(
                totalDots = 3,
                selectedIndex = 0,
                selectedDotSize = 15.dp,
                unselectedDotSize = 5.dp
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.arrow_left_disabled),
                    contentDescription = null
                )
                // The 20dp start padding replaces the 20dp spacer that SliderButtons puts between
                // the arrows.
                Image(
                    modifier = Modifier.padding(start = 20.dp),
                    painter = painterResource(id = R.drawable.arrow_right_disabled),
                    contentDescription = null
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        ArticleSliderBottomItemShimmer()
    }
}

/**
 * Gives the whole placeholder block a single content description for accessibility services.
 */
@Composable
private fun ArticleSliderTopItemShimmer(
    modifier: Modifier = Modifier
) {
    val contentDescriptionShimmerItem = stringResource(R.string.content_description_shimmer)

    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics {
                contentDescription = contentDescriptionShimmerItem
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uses the same 245dp height, 24dp inset and 10dp corners as the loaded image, so the
        // layout does not jump when content arrives. Focusable(false) keeps the block out of focus
        // traversal.
        Spacer(
            modifier = modifier
                .padding(horizontal = 24.dp)
                .height(245.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(brush = shimmerBrush(), shape = RoundedCornerShape(10.dp))
                .focusable(false)
        )
    }
}

/**
 * Imitates the info section: a 50dp bar where the title goes, a 16dp gap, then a 100 by 30dp pill
 * with fully rounded ends where the tag goes.
 */
@Composable
fun ArticleSliderBottomItemShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .height(50.dp)
                .align(Alignment.Start)
                .background(brush = shimmerBrush())
                .focusable(false)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .width(100.dp)
                .height(30.dp)
                .align(Alignment.Start)
                .background(brush = shimmerBrush(), shape = RoundedCornerShape(50))
                .focusable(false)
        )
    }
}

/**
 * The height is fixed at 5dp and only the width varies. A 15dp selected dot becomes a 15 by 5 pill
 * rounded by CircleShape, while a 5dp dot is a circle.
 */
@Composable
internal fun IndicatorDot(modifier: Modifier = Modifier, size: Dp, color: Color) {
    Box(
        modifier = modifier
            .height(5.dp)
            .width(size)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
private fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = Color.Black,
    unSelectedColor: Color = Color.Gray,
    selectedDotSize: Dp,
    unselectedDotSize: Dp
) {
    // The dots are laid out in a LazyRow sized to its content. A selectedIndex outside 0 until
    // totalDots leaves every dot unselected.
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        items(totalDots) { index ->
            val isSelected = index == selectedIndex
            // Only inner dots get 2dp on each side. With three dots, dot 1 alone is padded, which
            // leaves a 2dp gap between each pair and no padding at the ends.
            val horizontalPadding = if (index == 0 || index == totalDots - 1) 0.dp else 2.dp
            IndicatorDot(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                size = if (isSelected) selectedDotSize else unselectedDotSize,
                color = if (isSelected) selectedColor else unSelectedColor
            )
        }
    }
}
