/*
 * A playlist item; its id may be null, and its uri, program name and podcast title default to
 * empty.
 */
package fr.telrobex.domain.entities.radio

data class PlaylistEntity(
    val id: String?,
    val uri: String = "",
    val programName: String = "",
    val podcastTitle: String = "",
)
