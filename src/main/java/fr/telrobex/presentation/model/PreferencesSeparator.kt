/*
 * Separator row that carries only its id and an onboarding flag.
 */
package fr.telrobex.presentation.model

data class PreferencesSeparator(
    override val id: MonEspaceItemEnum,
    val isOnBoarding: Boolean = false,
) : PreferencesItem()
