/*
 * Adds two unkeyed lazy-list items, each a 5 dp spacer, so one call leaves 10 dp of blank space in
 * the list at the point where it runs.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class HomeScreenSuccessHeaderBuilder(
    val scope: LazyListScope,
) : () -> Unit {
    override fun invoke() {
        scope.item {
            Spacer(modifier = Modifier.height(5.dp))
        }

        scope.item {
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}
