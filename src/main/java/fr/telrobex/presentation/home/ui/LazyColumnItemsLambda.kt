/*
 * Adds two unkeyed rows to a lazy list: the search-all entry, then a spacer.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope

private class LazyColumnItemsLambda(
    private val scope: LazyListScope
) : () -> Unit {
    override fun invoke() {
        scope.item { HomeScreenSearchAll() }
        scope.item { GenericSpacer() }
    }
}
