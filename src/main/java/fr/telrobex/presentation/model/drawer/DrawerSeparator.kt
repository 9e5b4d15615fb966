/*
 * Separator entry whose equality and hashing depend only on its single nullable field.
 */
package fr.telrobex.presentation.model.drawer

data class DrawerSeparator(
        val nothing: String?
)
