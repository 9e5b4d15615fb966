/*
 * This is a reusable callback that forwards a clicked tag's Long to the home view model as a
 * display-tag action.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

class HotNewsTagClick(
    private val homeViewModel: HomeViewModel
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        homeViewModel.sendAction(HomeScreenAction.DisplayTagScreenAction(it))
    }

}
