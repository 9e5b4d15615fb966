/*
 * Holds one drawer entry. Only isSelected and isClicked are mutable, so they can change in place
 * after creation.
 */
package fr.telrobex.presentation.model.drawer

data class DrawerItem(
        val territoryName: String,
        val isPrincipal: Boolean,
        var isSelected: Boolean,
        var isClicked: Boolean,
        val index: Int,
        val itemCount: Int
)
