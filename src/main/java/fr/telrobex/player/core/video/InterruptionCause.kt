/*
 * Maps each interruption to its PauseCause and StopCause, so one event can be reported either as a
 * pause or as a stop.
 */
package fr.telrobex.player.core.video

enum class InterruptionCause(val pauseCause: PauseCause, val stopCause: StopCause) {
    AudioFocusLost(PauseCause.AudioFocusLost, StopCause.AudioFocusLost),
    HeadsetUnplugged(PauseCause.HeadsetUnplugged, StopCause.HeadsetUnplugged),
    TokenAlmostExpired(PauseCause.TokenAlmostExpired, StopCause.TokenAlmostExpired)
}
