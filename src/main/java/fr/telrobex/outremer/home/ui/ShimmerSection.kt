/*
 * Shows the loading form of the latest news slider as three shimmer slides, the most the loaded
 * news section displays.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ShimmerSection(private val modifier: Modifier) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LatestNewsSlider(
            itemsCount = 3
        ) {
            LatestNewsItemShimmer(modifier)
        }
    }
}
