package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.ads.NoPauserollCause
import fr.telrobex.player.util.InternalApi

/**
 * Only START_WITHOUT_ADS carries data; receivedPauserollCount falls back to 0 when omitted.
 */
@InternalApi
sealed class PauserollAction {
    /** Pauseroll is before start of ads. */
    object START_BEFORE_ADS : PauserollAction()

    /** Pauseroll is after start of ads. */
    object START_AFTER_ADS : PauserollAction()

    /** Pauseroll is not activated. */
    class START_WITHOUT_ADS(
        val noPauserollCause: NoPauserollCause,
        val receivedPauserollCount: Int = 0
    ) : PauserollAction()
}
