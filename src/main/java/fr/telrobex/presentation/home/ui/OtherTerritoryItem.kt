/*
 * Adds the other-territory selector to a lazy list as a keyed item. Because it acts as a plain
 * (List<String>?) -> Unit, it can be passed wherever such a function is expected. The selector
 * receives the view model's action and loading callbacks plus a caller-owned first-visibility
 * flag.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.ui.otherterritories.OtherTerritorySelector

/**
 * Adds the other territory selector to the list when territories are available.
 */
internal class OtherTerritoryItem(
    private val scope: LazyListScope,
    private val homeViewModel: HomeViewModel,
    private val scrollState: LazyListState,
    private val isOtherTerritoryVisibleForTheFirstTime: MutableState<Boolean>,
) : (List<String>?) -> Unit {
    /**
     * A null list adds no item, while an empty list still adds one.
     */
    override fun invoke(otherTerritoryContent: List<String>?) {
        otherTerritoryContent?.let { otherTerritories ->
            scope.item(key = OTHER_TERRITORY_KEY) {
                OtherTerritorySelector(
                    modifier = Modifier,
                    otherTerritories = otherTerritories,
                    sendAction = homeViewModel::sendAction,
                    scrollState = scrollState,
                    loadNext = homeViewModel::nextLoadingState,
                    isVisibleForTheFirstTime = isOtherTerritoryVisibleForTheFirstTime,
                )
            }
        }
    }
}

/**
 * The fixed key gives the selector a stable identity across list updates. Each scope should
 * therefore receive at most one non-null invoke, because lazy lists reject duplicate keys.
 */
private const val OTHER_TERRITORY_KEY = "other_territory_key"
