package fr.telrobex.presentation.home.ui.categoryarticles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Placeholder of a category headline, shown while shimmering.
 */
@Composable
fun CategoryArticleHeadlineLoader(modifier: Modifier = Modifier, shimmering: Boolean) {
    if (shimmering) {
        CategoryArticleHeadlineShimmer(modifier)
    }
}
