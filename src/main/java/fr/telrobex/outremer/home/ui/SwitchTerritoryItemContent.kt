/*
 * Renders a button offering a switch to the territory taken from the stored tag. A click sends a
 * switch action with the tag and label, then scrolls the list to the top after a main-thread
 * delay.
 */
package fr.telrobex.outremer.home.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchTerritoryItemContent(
    private val safeTag: String,
    private val modifier: Modifier,
    private val homeViewModel: HomeViewModel,
    private val scrollState: LazyListState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The derived name fills the string resource's placeholder, so the same label is shown and
        // sent with the action.
        val territoryName = AirshipUtils.getSwitchTerritoryNameFromTag(safeTag)
        val territoryText =
            stringResource(id = R.string.other_news_button_text, territoryName)
        SwitchTerritoryItem(territoryText, modifier = modifier) {
            homeViewModel.sendAction(
                HomeScreenAction.SwitchTerritory(
                    safeTag,
                    territoryText
                )
            )
            // Scroll back to the top of the list after one second
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                // scrollToItem suspends, so the delayed runnable starts a main-dispatcher
                // coroutine to call it.
                CoroutineScope(Dispatchers.Main).launch {
                    scrollState.scrollToItem(0)
                }
            }, 1000L)
        }
    }
}
