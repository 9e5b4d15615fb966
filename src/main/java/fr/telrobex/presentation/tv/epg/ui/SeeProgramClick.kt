/*
 * Handles the see-program button: it always sends the grid-program action, then opens the bottom
 * sheet if the sheet is not already visible.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SeeProgramClick(
    private val tvViewModel: TvViewModel,
    private val modalBottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        tvViewModel.sendAction(TvScreenAction.SeeGridProgramAction)
        when {
            !modalBottomSheetState.isVisible -> {
                // expand() suspends, so it runs in the supplied scope; when the sheet is already
                // visible, nothing is launched.
                coroutineScope.launch {
                    modalBottomSheetState.expand()
                }
            }
        }
    }
}
