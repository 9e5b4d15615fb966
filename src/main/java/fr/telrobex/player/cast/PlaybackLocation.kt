/*
 * Marks where playback currently happens: locally or on a remote device.
 */
package fr.telrobex.player.cast

enum class PlaybackLocation {
    LOCAL,
    REMOTE
}
