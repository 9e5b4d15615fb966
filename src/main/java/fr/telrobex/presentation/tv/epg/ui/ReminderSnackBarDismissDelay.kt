/*
 * Suspends for 5000 ms, then sends the dismiss action for the reminder confirmation snack bar; if
 * the calling coroutine is cancelled during the wait, no dismissal is sent.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ReminderSnackBarDismissDelay(private val tvViewModel: TvViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(5000)
        tvViewModel.sendAction(TvScreenAction.DismissSnackBarReminderConfirmation)
    }
}
