/*
 * Click handler that sends the view model a program-details action for the tapped program model;
 * it holds no state beyond the view model.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

class ProgramDetailsClick(
    private val tvViewModel: TvViewModel
) : (ProgramModel) -> Unit {

    override fun invoke(programModel: ProgramModel) {
        tvViewModel.sendAction(
            TvScreenAction.DisplayProgramDetails(programModel)
        )
    }
}
