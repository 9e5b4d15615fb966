/*
 * Base type for entries: an enum kind plus a mutable delete flag.
 */
package fr.telrobex.outremer.model.favorite

abstract class FavorisItem {
    abstract val id : FavorisItemEnum
    abstract var delete : Boolean
}
