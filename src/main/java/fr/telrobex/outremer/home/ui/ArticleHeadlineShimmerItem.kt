/*
 * Renders one headline shimmer placeholder with the stored modifier, in the shape a lazy list item
 * callback takes.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ArticleHeadlineShimmerItem(private val modifier: Modifier) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        ArticleHeadlineShimmer(modifier)
    }
}
