/*
 * Animates a pager back by one page from its current page, suspending while the scroll animation
 * runs.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPreviousPage(
    private val pagerState: PagerState,
) {
    suspend fun scroll() {
        pagerState.animateScrollToPage(
            page = pagerState.currentPage.minus(1),
        )
    }
}
