/*
 * Forwards each action from the video bloc to the view model's sendAction unchanged.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

internal class HomeScreenSuccessJtSendAction(
    private val homeViewModel: HomeViewModel,
) : (HomeScreenAction) -> Unit {
    override fun invoke(action: HomeScreenAction) {
        homeViewModel.sendAction(action)
    }
}
