/*
 * Adds one lazy-list placeholder item: a carousel bloc shimmer that holds only a program slider
 * shimmer and no banderola shimmer.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

internal fun LazyListScope.HomeScreenSecondShimmerBlocItem(
    modifier: Modifier,
) = item {
    CarouselBlocShimmer(
        modifier = modifier,
        content = {
            CarouselTvProgramSliderItemShimmer(modifier = modifier)
        }
    )
}
