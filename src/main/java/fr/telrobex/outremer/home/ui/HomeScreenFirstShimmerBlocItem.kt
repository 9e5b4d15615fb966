/*
 * Adds one lazy-list item that shows a carousel placeholder: a bloc shimmer wrapping a banderola
 * shimmer and a program slider shimmer.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

internal fun LazyListScope.HomeScreenFirstShimmerBlocItem(
    modifier: Modifier,
) = item {
    CarouselBlocShimmer(
        modifier = modifier,
    ) {
        CarouselBanderolaShimmer(
            modifier = Modifier
        )
        CarouselTvProgramSliderItemShimmer(
            modifier = modifier
        )
    }
}
