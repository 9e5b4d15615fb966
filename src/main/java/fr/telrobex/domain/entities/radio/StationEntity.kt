/*
 * Describes a station; every field defaults, so the constructor can be called without any
 * arguments.
 */
package fr.telrobex.domain.entities.radio

data class StationEntity(
    val uuid: String = "",
    val name: String = "",
    val url: String = "",
    val podcastTitle: String = ""
)
