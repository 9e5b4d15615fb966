/*
 * Kinds of picture-in-picture buttons; PiPManager turns each into a broadcast-backed remote
 * action.
 */
package fr.telrobex.player.core.pip

import fr.telrobex.player.util.InternalApi

@InternalApi
enum class PiPActionType {
    PLAY, PAUSE, STOP, AUDIO, MUTE, BACKWARD, FORWARD
}
