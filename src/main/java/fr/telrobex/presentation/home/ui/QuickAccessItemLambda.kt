/*
 * Renders the quick-access row inside a lazy list item from a state holding its view elements,
 * followed by vertical spacing.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.home.ui.quickaccess.QuickAccessItem
import fr.telrobex.presentation.home.viewelement.model.QuickAccessViewElement

internal class QuickAccessItemLambda(
    private val quickAccessViewElementList: State<List<QuickAccessViewElement>>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        QuickAccessItem(
            modifier = Modifier,
            quickAccessViewElementList = quickAccessViewElementList.value
        )
        // The spacer sits in the same item, so it scrolls with the quick-access content.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
