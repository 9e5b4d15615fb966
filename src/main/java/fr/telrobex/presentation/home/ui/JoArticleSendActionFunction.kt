/*
 * Forwards each action from the article bloc to the view model's sendAction unchanged, with no
 * filtering.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

internal class JoArticleSendActionFunction(
    private val homeViewModel: HomeViewModel,
) : (HomeScreenAction) -> Unit {
    override fun invoke(action: HomeScreenAction) {
        homeViewModel.sendAction(action)
    }
}
