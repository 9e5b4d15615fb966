/*
 * Animates a pager one page forward from its current page, suspending while the scroll animation
 * runs.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.pager.PagerState

internal class ScrollToNextPage(
    private val pagerState: PagerState,
) {
    suspend fun scroll() {
        pagerState.animateScrollToPage(
            page = pagerState.currentPage.plus(1),
        )
    }
}
