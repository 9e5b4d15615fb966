/*
 * Shows a horizontal pager of itemsCount pages drawn by itemContent, with a row laid over it that
 * holds a dot indicator and left and right arrow images. LatestNewsSlider passes the page position
 * to DotsIndicator, which draws one IndicatorDot per page and makes the one at the selected index
 * wider and darker. The arrows call animateScrollToPage on the same PagerState the pager uses.
 * Because the pager, the dots and the arrows all read that one state, a swipe or an arrow tap
 * updates the dots and arrow images on the next recomposition.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.telrobex.outremer.R
import kotlinx.coroutines.launch

/**
 * The default pagerState is remembered, so it survives recomposition. A caller that passes its own
 * state can read or drive the current page from outside.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LatestNewsSlider(
    modifier: Modifier = Modifier,
    pagerState: PagerState = remember {
        PagerState()
    },
    itemsCount: Int,
    itemContent: @Composable (Int) -> Unit,
) {
    // While the user is dragging, the dots follow currentPage; otherwise they follow targetPage.
    // So after an arrow tap the dot moves to the destination page as soon as the animation starts,
    // not after it settles.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // animateScrollToPage suspends and click handlers are not coroutines, so clicks launch it in
    // this scope, which is cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Box stacks its children, so the control row is drawn on top of the pager rather than below
    // it.
    Box(
        modifier.fillMaxSize()
    ) {
        HorizontalPager(
            itemsCount,
            Modifier.wrapContentHeight().fillMaxWidth(), pagerState, verticalAlignment = Alignment.Top
        ) { index ->
            itemContent(index)
        }
        // The 305.dp top padding puts the controls at a fixed height over the pager, whatever the
        // page's actual height is.
        Row(
            Modifier
                .fillMaxWidth().padding(start = 24.dp, top = 305.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            DotsIndicator(
                totalDots = itemsCount,
                selectedIndex = if (isDragged) pagerState.currentPage else pagerState.targetPage,
                selectedDotSize = 15.dp,
                unselectedDotSize = 5.dp
            )
            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End

            ) {
                // Navigation arrows; the first page disables left, the last page disables right
                when (pagerState.currentPage) {
                    0 -> {
                        Image(
                            painter = painterResource(id = R.drawable.arrow_left_disabled),
                            contentDescription = null, modifier = modifier.clickable {
                                // On page 0 the left arrow's click launches an empty coroutine, so
                                // tapping it leaves the pager where it is.
                                coroutineScope.launch {}
                            })

                        // The right icon switches to the disabled image only when currentPage is
                        // the last index. With itemsCount 3 on page 0, 0 < 2, so the active arrow
                        // shows.
                        Image(
                            painter = painterResource(id = if (pagerState.currentPage < itemsCount - 1) R.drawable.arrow_right else R.drawable.arrow_right_disabled),
                            contentDescription = null, modifier = modifier
                                .padding(start = 20.dp)
                                .clickable {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            })
                    }
                    // On page 1 both arrows scroll by one page, and the right icon uses the same
                    // last-index check as on page 0.
                    1 -> {
                        Image(
                            painter = painterResource(id = R.drawable.arrow_left),
                            contentDescription = null,
                            modifier = modifier.clickable {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            })
                        Image(
                            painter = painterResource(id = if (pagerState.currentPage < itemsCount - 1) R.drawable.arrow_right else R.drawable.arrow_right_disabled),
                            contentDescription = null,
                            modifier = modifier
                                .padding(start = 20.dp)
                                .clickable {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                })
                    }
                    2 -> {
                        Image(
                            painter = painterResource(id = R.drawable.arrow_left),
                            contentDescription = null,
                            modifier = modifier.clickable {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            })
                        // On page 2 the right arrow always shows the disabled image and its click
                        // launches an empty coroutine, whatever itemsCount is.
                        Image(
                            painter = painterResource(id = R.drawable.arrow_right_disabled),
                            contentDescription = null,
                            modifier = modifier.padding(start = 20.dp).clickable {
                                coroutineScope.launch {}
                            })
                    }
                }
            }
        }
    }
}


/**
 * Height is fixed at 5.dp while width is the given size. A 5.dp size therefore gives a circle and
 * 15.dp gives a pill, since CircleShape fully rounds the shorter side.
 */
@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color
) {
    Box(
        modifier = modifier
            .height(5.dp)
            .width(size)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * The dot at selectedIndex gets selectedColor and selectedDotSize, and every other dot gets the
 * unselected values. A selectedIndex outside 0 until totalDots leaves all dots unselected.
 */
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = Color.Black,
    unSelectedColor: Color = Color.Gray,
    selectedDotSize: Dp,
    unselectedDotSize: Dp
) {
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        items(totalDots) { index ->
            val indicatortColor by animateColorAsState(if (index == selectedIndex) selectedColor else unSelectedColor)
            IndicatorDot(
                size = if (index == selectedIndex) selectedDotSize else unselectedDotSize,
                color = indicatortColor
            )

            // The Spacer's 2.dp horizontal padding makes it 4.dp wide, and it is skipped after the
            // last dot so no trailing gap is added. Three dots with the middle one selected
            // measure 5+4+15+4+5 = 33.dp.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}
