/*
 * Adapts the view model to a callback taking a ProgramReminder: each call wraps that reminder in
 * EnableReminderSet and sends it to the view model.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class EnableReminderAction(private val tvViewModel: TvViewModel) :
    (ProgramReminder) -> Unit {
    override fun invoke(programReminder: ProgramReminder) {
        tvViewModel.sendAction(TvScreenAction.EnableReminderSet(programReminder))
    }
}
