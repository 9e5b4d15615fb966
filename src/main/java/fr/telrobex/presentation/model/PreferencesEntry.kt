/*
 * Holds a preference row's id and title number, with isOnBoarding defaulting to false.
 */
package fr.telrobex.presentation.model

data class PreferencesEntry(
    override val id: MonEspaceItemEnum,
    val title: Int,
    val isOnBoarding: Boolean = false,
) : PreferencesItem()
