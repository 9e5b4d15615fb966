/*
 * Renders a LatestNewsSlider of three LatestNewsItemShimmer placeholders, all using the stored
 * modifier, so it can serve as a lazy list item.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class LatestNewsSliderContent(
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        LatestNewsSlider(itemsCount = 3) {
            LatestNewsItemShimmer(
                modifier = modifier
            )
        }
    }
}
