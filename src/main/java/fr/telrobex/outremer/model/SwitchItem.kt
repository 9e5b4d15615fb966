/*
 * Carries one territory's state; isActivated is the only mutable field, and setting it changes
 * equals and hashCode results.
 */
package fr.telrobex.outremer.model

data class SwitchItem(val territory: String, var isActivated: Boolean, val isPrincipal: Boolean = false, val isOnBoarding: Boolean = false, val index: Int, val itemCount: Int)
