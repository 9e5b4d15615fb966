/*
 * Adds one unkeyed lazy list item holding the switch-territory button for the territory tag passed
 * to invoke, wired to the view model and scroll state.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import fr.telrobex.presentation.home.HomeViewModel

internal class SwitchTerritoryItemSection(
    private val lazyColumn: LazyListScope,
    private val homeViewModel: HomeViewModel,
    private val scrollState: LazyListState
) : (String) -> Unit {

    override fun invoke(result: String) {
        lazyColumn.item {
            SwitchTerritoryItemContent(result, homeViewModel, scrollState)(this)
        }
    }
}
