package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.util.InternalApi

/**
 * Estimated ad fields can be null in both start cases; the actual duration and count are non-null
 * only in START_AFTER_ADS.
 */
@InternalApi
sealed class MidrollAction {
    /** Midroll is before start of ads. ad duration & count can be null if the content is ended before midroll actual position.*/
    class START_BEFORE_ADS(val estimatedAdsDuration: Int?, val estimatedAdNumber: Int?) : MidrollAction()

    /** Midroll is after start of ads. */
    class START_AFTER_ADS(
        val actualAdsDuration: Int,
        val actualAdNumber: Int,
        val estimatedAdsDuration: Int?,
        val estimatedAdNumber: Int?
    ) : MidrollAction()

    /** Midroll does not start an ad. */
    class START_WITHOUT_ADS(val noMidrollCause: NoMidrollCause) : MidrollAction()

    /** 3 consecutive adPods. */
    object ON_CAPPING : MidrollAction()
}
