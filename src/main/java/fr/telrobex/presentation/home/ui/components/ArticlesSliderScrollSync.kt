/*
 * Keeps a following pager aligned with a scrolling pager by making it jump, without animation, to
 * the scrolling pager's position.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesSliderScrollSync(
    private val followingState: PagerState,
    private val scrollingState: PagerState,
) : FlowCollector<Float> {
    /**
     * The emitted value is ignored, and the page and offset are read from scrollingState when emit
     * runs.
     */
    override suspend fun emit(value: Float) {
        followingState.scrollToPage(
            page = scrollingState.currentPage,
            pageOffsetFraction = scrollingState.currentPageOffsetFraction,
        )
    }
}
