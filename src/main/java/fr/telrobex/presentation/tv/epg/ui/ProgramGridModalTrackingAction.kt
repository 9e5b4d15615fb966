/*
 * Gives a no-argument callback that sends the program-grid-modal tracking action to the view model
 * each time it is invoked.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class ProgramGridModalTrackingAction(private val tvViewModel: TvViewModel) : () -> Unit {
    override fun invoke() {
        tvViewModel.sendAction(TvScreenAction.TrackProgramGridModalOccurrence)
    }
}
