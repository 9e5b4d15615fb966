/*
 * Toggle state as "on" or "off", its name, and a position defaulting to -1.
 */
package fr.telrobex.outremer.adapter

data class SwitchEvent(
    val isActivated: String,
    val toggleName: String,
    val position: Int = -1
)
