/*
 * Header entry whose itemText is an Int rather than a String; delete defaults to false.
 */
package fr.telrobex.outremer.model.favorite

data class FavoriteHeader (
        override val id: FavorisItemEnum,
        override var delete: Boolean = false,
        val itemText : Int
) : FavorisItem ()
