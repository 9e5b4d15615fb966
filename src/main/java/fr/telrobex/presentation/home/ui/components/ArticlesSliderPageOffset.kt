/*
 * Wraps a pager state as a no-argument function that returns its current page offset fraction each
 * time it is called.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.pager.PagerState

internal class ArticlesSliderPageOffset(
    private val scrollingState: PagerState,
) : () -> Float {
    override fun invoke(): Float =
        scrollingState.currentPageOffsetFraction
}
