/*
 * Actions from the main screen: a quick-access click, or a deeplink URL to track.
 */
package fr.telrobex.presentation.viewstate.model

sealed class MainScreenAction {
    data class QuickAccessClickedAction(val quickAccessAction: QuickAccessAction) : MainScreenAction()
    data class TrackWebViewDeeplink(val url: String) : MainScreenAction()
}
