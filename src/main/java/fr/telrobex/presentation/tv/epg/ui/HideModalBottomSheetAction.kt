/*
 * Turns hiding a Material 3 bottom sheet into a plain callback: SheetState.hide suspends, so each
 * call launches it in the given scope and returns before the sheet finishes hiding.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HideModalBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }
}
