/*
 * Click callback that sends DisplayTagScreenAction with the clicked tag id to the home view model.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

private class TagClickHandler(private val homeViewModel: HomeViewModel) : (Long) -> Unit {
    override fun invoke(tagId: Long) =
        homeViewModel.sendAction(HomeScreenAction.DisplayTagScreenAction(tagId))
}
