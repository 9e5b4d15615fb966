/*
 * Sends the view model a screen action for the live-TV shortcut, chosen by the territory captured
 * at construction.
 */
package fr.telrobex.presentation.home

import fr.telrobex.presentation.home.viewstate.HomeScreenAction

class DirectTvQuickAccessAction(val currentTerritory: String, val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        // The comparison is exact and case-sensitive, so every other value takes the else branch.
        if (currentTerritory == "portail") {
            viewModel.sendAction(HomeScreenAction.DisplayContinueScreenAction)
        } else {
            viewModel.sendAction(HomeScreenAction.DisplayDirectTvScreenAction)
        }
    }
}
