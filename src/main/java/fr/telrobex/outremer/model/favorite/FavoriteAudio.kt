/*
 * Audio entry keyed by a String podcast id; delete defaults to false, and every other field may be
 * null.
 */
package fr.telrobex.outremer.model.favorite

data class FavoriteAudio (
        override val id: FavorisItemEnum,
        override var delete: Boolean = false,
        val idPodcast : String,
        val itemImage : String?,
        val itemText : String?,
        val itemCategory: String?,
        val description: String?
) : FavorisItem ()
