/*
 * Groups a principal string with four string lists: others, legacySubs, othersOnBoarding and
 * disabledOnBoarding.
 */
package fr.telrobex.presentation.model.presentation

data class OthersScreenData(
    val principal: String,
    val others: List<String>,
    val legacySubs: List<String>,
    val othersOnBoarding: List<String>,
    val disabledOnBoarding: List<String>
)
