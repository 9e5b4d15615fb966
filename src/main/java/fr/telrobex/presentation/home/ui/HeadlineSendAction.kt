/*
 * Lets composables take a (HomeScreenAction) -> Unit callback that hands each action straight to
 * HomeViewModel.sendAction, with no filtering.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

/**
 * Forwards the [HomeScreenAction] to the view model
 */
internal class HeadlineSendAction(
    private val homeViewModel: HomeViewModel
) : (HomeScreenAction) -> Unit {

    override fun invoke(it: HomeScreenAction) {
        homeViewModel.sendAction(it)
    }
}
