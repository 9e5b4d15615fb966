package fr.telrobex.presentation.viewstate.model

/**
 * Quick-access shortcuts of the home screen, handled by MainActivity.
 */
sealed class QuickAccessAction {
    object QuickAccessContinue : QuickAccessAction()
    object QuickAccessDirectTv : QuickAccessAction()
    object QuickAccessDirectRadio : QuickAccessAction()
    object QuickAccessWeather : QuickAccessAction()
}
