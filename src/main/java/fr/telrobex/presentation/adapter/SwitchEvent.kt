package fr.telrobex.presentation.adapter

/**
 * SwitchEvent data class
 *
 * @property isActivated : String
 * @property toggleName : String
 * @property position : Int default value -1
 */
data class SwitchEvent(
    val isActivated: String,
    val toggleName: String,
    val position: Int = -1,
)
