/*
 * The four kinds an entry's id can hold; no subclass fixes which one.
 */
package fr.telrobex.outremer.model.favorite

enum class FavorisItemEnum {
    FAVORIS_HEADER,
    FAVORIS_VIDEO,
    FAVORIS_AUDIO,
    FAVORIS_EMPTY
}
