/*
 * Wraps the ordered list of PreferencesItem entries into a single model.
 */
package fr.telrobex.presentation.model

data class MonEspaceModel(
    val items: List<PreferencesItem>
)
