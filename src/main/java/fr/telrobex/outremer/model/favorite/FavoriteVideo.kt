/*
 * Video entry with an Int program id; itemText and type are required Strings, the other six string
 * fields may be null, and delete defaults to false.
 */
package fr.telrobex.outremer.model.favorite

data class FavoriteVideo (
        override val id: FavorisItemEnum,
        override var delete: Boolean = false,
        val idProgram : Int,
        val itemImage : String?,
        val itemText : String,
        val itemCategory: String?,
        val type: String,
        val programLabel: String?,
        val description: String?,
        val programPath : String?,
        val idFactory: String?
) : FavorisItem ()
