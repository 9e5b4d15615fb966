/*
 * Entry with no content beyond its kind, the delete flag and an isVideo boolean.
 */
package fr.telrobex.outremer.model.favorite

data class FavoriteEmpty(
        override val id: FavorisItemEnum,
        override var delete: Boolean = false,
        val isVideo : Boolean
) : FavorisItem ()
