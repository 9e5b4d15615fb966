/*
 * Playback state of a replay row, set from the played and paused ids.
 */
package fr.telrobex.presentation.radio.podcast.viewelement.model

enum class AudioControlStatus {
    StopStatus, PlayStatus, PauseStatus
}
