/*
 * Carries five string lists (others, disabled, legacySubs, legacyNotifs, addedOthers) plus one
 * addedPrincipal string.
 */
package fr.telrobex.presentation.model.presentation

data class OnBoardingNotificationScreenData(
    val others: List<String>,
    val disabled: List<String>,
    val legacySubs: List<String>,
    val legacyNotifs: List<String>,
    val addedOthers: List<String>,
    val addedPrincipal: String
)
