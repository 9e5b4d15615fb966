package fr.telrobex.presentation.viewstate.event

/**
 * Each event carries the current territory tag at the time of the click.
 */
sealed class QuickAccessEvent {
    data class QuickAccessContinueEvent(val currentTerritory: String) : QuickAccessEvent()
    data class QuickAccessDirectTvEvent(val currentTerritory: String) : QuickAccessEvent()
    data class QuickAccessDirectRadioEvent(val currentTerritory: String) : QuickAccessEvent()
    data class QuickAccessWeatherEvent(val currentTerritory: String) : QuickAccessEvent()
}
