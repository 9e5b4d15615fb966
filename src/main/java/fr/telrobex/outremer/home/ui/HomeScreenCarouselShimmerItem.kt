/*
 * Draws the carousel shimmer placeholder as a lazy-list item body, forwarding only the modifier;
 * the LazyItemScope argument goes unused.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HomeScreenCarouselShimmerItem(
    private val modifier: Modifier,
) : @Composable
(LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        CarouselTvProgramSliderItemShimmer(
            modifier = modifier
        )
    }
}
