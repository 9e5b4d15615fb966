/*
 * Adapts the view model's sendAction into a function object that takes a HomeScreenAction and
 * forwards each action unchanged.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

private class SendActionReferenceFour(
    private val homeViewModel: HomeViewModel
) : (HomeScreenAction) -> Unit {
    override fun invoke(homeScreenAction: HomeScreenAction) {
        homeViewModel.sendAction(homeScreenAction)
    }
}
