/*
 * Click callback that sends a DisplayJtScreenAction holding the JT model it was built with; each
 * call sends one action.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.model.video.VideoItemModel

internal class HomeScreenOpenJtAction(
    private val homeViewModel: HomeViewModel,
    private val safeJtItemModel: VideoItemModel
) : () -> Unit {
    override fun invoke() {
        homeViewModel.sendAction(HomeScreenAction.DisplayJtScreenAction(safeJtItemModel))
    }
}
