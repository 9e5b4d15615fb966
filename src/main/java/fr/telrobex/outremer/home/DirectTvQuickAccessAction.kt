package fr.telrobex.outremer.home

import fr.telrobex.outremer.home.viewstate.HomeScreenAction

/**
 * Action fired while clicking on the quickAccessItem of type Direct TV
 * It leads to Continue screen or DirectTVScreen depending on the current retrieved territory
 */
class DirectTvQuickAccessAction(
    private val currentTerritory: String,
    private val model: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        // The "portail" territory leads to the Continue screen. Any other value, including an
        // empty string, opens the Direct TV screen.
        val directTvAction: HomeScreenAction = if (currentTerritory == "portail") {
            HomeScreenAction.DisplayContinueScreenAction
        } else {
            HomeScreenAction.DisplayDirectTvScreenAction
        }
        model.sendAction(directTvAction)
    }
}
