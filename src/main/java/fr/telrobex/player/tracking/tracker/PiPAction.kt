/*
 * Sealed set of picture-in-picture actions. Every case is a class carrying its own data, so
 * instances compare by identity.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class PiPAction {

    class START(val origin: PiPStartOrigin) : PiPAction()
    class STOP(val watchTimeInMs: Long) : PiPAction()

    /** Close app when player is in pip */
    class CLOSE_APP(val watchTimeInMs: Long) : PiPAction()

}
