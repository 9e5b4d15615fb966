/*
 * Click handler that forwards a tapped video item and an optional screen title to the view model
 * as a collection-or-program details action. A null title is passed through unchanged.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

class CollectionOrProgramClick(
    private val tvViewModel: TvViewModel
) : (VideoItemModel, String?) -> Unit {

    override fun invoke(
        videoItemModel: VideoItemModel,
        screenTitle: String?
    ) {
        tvViewModel.sendAction(
            TvScreenAction.DisplayCollectionOrProgramDetails(
                videoItemModel,
                screenTitle
            )
        )
    }
}
