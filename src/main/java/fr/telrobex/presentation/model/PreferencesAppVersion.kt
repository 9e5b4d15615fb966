/*
 * Holds a row id, a title number and an app version string.
 */
package fr.telrobex.presentation.model

data class PreferencesAppVersion(
    override val id: MonEspaceItemEnum,
    val title: Int,
    val appVersion: String,
    val isOnBoarding: Boolean = false,
) : PreferencesItem()
