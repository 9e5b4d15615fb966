/*
 * Holds a territory's name and rank, plus principal and onboarding flags.
 */
package fr.telrobex.presentation.model

/**
 * isPrincipal is a constructor var, so changing it changes this item's equals and hashCode
 * results.
 */
data class PrincipalItem(
    val territoryName: String,
    val territoryRank: Int,
    var isPrincipal: Boolean,
    val isOnBoarding: Boolean = false,
)
