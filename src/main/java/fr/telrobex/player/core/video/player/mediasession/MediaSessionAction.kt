/*
 * Transport commands from the media session, handed to the manager's listener.
 */
package fr.telrobex.player.core.video.player.mediasession

enum class MediaSessionAction {
    PLAY,
    PAUSE,
    NEXT,
    PREVIOUS
}
