/*
 * Click handler that forwards a tapped video item and an optional universe title to the view model
 * as an integral, video or extract details action.
 */
package fr.telrobex.presentation.tv.epg.ui

import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewstate.TvScreenAction
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

class IntegralOrVideoClick(
    private val tvViewModel: TvViewModel
) : (VideoItemModel, String?) -> Unit {

    override fun invoke(
        videoItemModel: VideoItemModel,
        universeTitle: String?
    ) {
        tvViewModel.sendAction(
            TvScreenAction.DisplayIntegralOrVideoOrExtractDetails(
                videoItemModel,
                universeTitle
            )
        )
    }
}
