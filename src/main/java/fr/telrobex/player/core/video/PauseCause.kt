/*
 * Enumerates pause reasons; the last three are reused by InterruptionCause.
 */
package fr.telrobex.player.core.video

enum class PauseCause {
    UserActionPause,
    PlayerIsNotVisible,
    MidrollStarted,
    AudioFocusLost,
    HeadsetUnplugged,
    TokenAlmostExpired
}
