/*
 * Gives a no-argument callback that asks the view model to dismiss the reminder confirmation snack
 * bar on each call.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class DismissReminderSnackBarAction(private val tvViewModel: TvViewModel) : () -> Unit {
    override fun invoke() {
        tvViewModel.sendAction(TvScreenAction.DismissSnackBarReminderConfirmation)
    }
}
