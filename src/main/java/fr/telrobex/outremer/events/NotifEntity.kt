/*
 * Data class whose equals, hashCode and copy are built from all four properties.
 */
package fr.telrobex.outremer.events

data class NotifEntity(
    val typology: String,
    val regions: String,
    val url: String,
    val isId: Boolean
)
