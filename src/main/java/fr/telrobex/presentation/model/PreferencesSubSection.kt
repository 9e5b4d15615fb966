/*
 * Sub-section row with a nullable territory, principal and onboarding flags, plus index and
 * itemCount values.
 */
package fr.telrobex.presentation.model

data class PreferencesSubSection(
    override val id: MonEspaceItemEnum,
    val territory: String?,
    val isPrincipal: Boolean = false,
    val isOnBoarding: Boolean = false,
    val index: Int,
    val itemCount: Int,
) : PreferencesItem()
