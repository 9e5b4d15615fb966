package fr.telrobex.presentation.home.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Placeholder row of an article list, shown while shimmering.
 */
@Composable
fun ArticleListLoader(modifier: Modifier = Modifier, shimmering: Boolean) {
    if (shimmering) {
        ArticleListItemShimmer(modifier)
    }
}
