/*
 * Adapts the quick-access row to the lazy-list item form: when invoked, the object passes the
 * current value of its held State to QuickAccessItem.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import fr.telrobex.outremer.home.viewelement.model.QuickAccessViewElement

internal class QuickAccessItemContent(
    private val modifier: Modifier,
    private val quickAccessViewElementList: State<List<QuickAccessViewElement>>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        // Reading .value during composition subscribes this item to the State, so it recomposes
        // when the list changes.
        QuickAccessItem(
            modifier = modifier,
            quickAccessViewElementList = quickAccessViewElementList.value
        )
    }
}
