/*
 * Pairs a station UUID with an integer playback state code.
 */
package fr.telrobex.domain.entities.radio

data class PlayerStateEntity(
    val stationUuid: String,
    val playbackState: Int,
)
