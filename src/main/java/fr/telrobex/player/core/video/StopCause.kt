/*
 * Enumerates stop reasons, including every StopCause referenced by InterruptionCause.
 */
package fr.telrobex.player.core.video

enum class StopCause {
    UserActionStop,
    PlayerIsNotVisible,
    PlayerControlTaken,
    MediaEndReached,
    AudioFocusLost,
    HeadsetUnplugged,
    TokenAlmostExpired,
    ReinitPlayer
}
