/*
 * Draws the JT shimmer placeholder as a lazy-list item body, forwarding only the modifier and
 * ignoring the scope.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HomeScreenJtShimmerItem(
    private val modifier: Modifier,
) : @Composable
(LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(p1: LazyItemScope) = JtItemShimmer(
        modifier = modifier
    )
}
