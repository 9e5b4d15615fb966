/*
 * Content playback states passed to AdsPlayer.onMediaStateChanged.
 */
package fr.telrobex.player.ads

enum class MediaState {
    COMPLETED, PLAYING, PAUSED, STOPPED
}
