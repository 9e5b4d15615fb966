/*
 * Wraps one ordered list that may mix any FavorisItem subclasses.
 */
package fr.telrobex.outremer.model.favorite

data class FavorisModel (
        val items : List<FavorisItem>
)
