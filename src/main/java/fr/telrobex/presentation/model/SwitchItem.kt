/*
 * Value describing one switch; only its activation state can change after creation.
 */
package fr.telrobex.presentation.model

data class SwitchItem(
    val label: String,
    var isActivated: Boolean,
    val isPrincipal: Boolean = false,
    val isOnBoarding: Boolean = false,
    val index: Int,
    val itemCount: Int
)
