package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

internal class ProgramDetailsClickAction(private val tvViewModel: TvViewModel) :
    (ProgramModel, String?) -> Unit {
    /**
     * Opens the details before sending tracking. The channel name is passed on as positionItem and
     * may be null.
     */
    override fun invoke(programModel: ProgramModel, channelName: String?) {
        tvViewModel.sendAction(TvScreenAction.DisplayProgramDetails(programModel))
        tvViewModel.sendAction(
            TvScreenAction.TrackProgramGridItemClicked(
                programModel = programModel,
                positionItem = channelName
            )
        )
    }
}
