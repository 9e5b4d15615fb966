/*
 * Handles a tap on the switch-territory button. It sends a SwitchTerritory action with the
 * territory tag and the button label, then schedules a scroll of the list back to its first item.
 */
package fr.telrobex.presentation.home.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SwitchTerritoryClick(
    private val homeViewModel: HomeViewModel,
    private val result: String,
    private val labelBtn: String,
    private val scrollState: LazyListState
) : () -> Unit {

    override fun invoke() {
        homeViewModel.sendAction(HomeScreenAction.SwitchTerritory(result, labelBtn))
        // Scroll back to the top once the switched territory has had time to load
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed block runs on the main looper after 1000 ms; scrollToItem suspends, so a
            // Main-dispatcher coroutine is started to call it.
            CoroutineScope(Dispatchers.Main).launch {
                scrollState.scrollToItem(0)
            }
        }, 1000L)
    }
}
