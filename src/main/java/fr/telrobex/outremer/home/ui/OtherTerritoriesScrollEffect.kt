/*
 * Asks the home view model to display other territories once the lazy list is scrolled to its end,
 * judged against an item count kept in the given IntRef.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import kotlin.jvm.internal.Ref

private class OtherTerritoriesScrollEffect(
    private val itemSize: Ref.IntRef,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
)
{
    @Composable
    operator fun invoke() {
        // Inside remember, the count grows by 2 only on first composition; recompositions leave it
        // alone.
        remember { itemSize.element = itemSize.element + 2 }
        val endOfListReached by remember { derivedStateOf { scrollState.isScrolledToEnd(itemSize.element) } }
        // Sends DisplayOtherTerritories only when endOfListReached becomes true.
        LaunchedEffect(endOfListReached) {
            // LaunchedEffect restarts on every flip of the value, so this check drops the false
            // case.
            if (endOfListReached) {
                homeViewModel.sendAction(HomeScreenAction.DisplayOtherTerritories)
            }
        }
    }
}
