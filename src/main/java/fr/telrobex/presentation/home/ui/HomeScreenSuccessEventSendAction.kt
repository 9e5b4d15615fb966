/*
 * Forwards each action from an event bloc to the view model's sendAction unchanged, so the bloc
 * needs no view-model reference.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

internal class HomeScreenSuccessEventSendAction(
    private val homeViewModel: HomeViewModel,
) : (HomeScreenAction) -> Unit {
    override fun invoke(action: HomeScreenAction) {
        homeViewModel.sendAction(action)
    }
}
