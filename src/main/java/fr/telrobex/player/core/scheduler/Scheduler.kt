package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.util.InternalApi

@InternalApi
interface Scheduler {

    /**
     * Handle the entire retrieving mechanism, from getting the ab tests to tokenizing the video data
     * This is the core of the initialization
     */
    suspend fun execute(ftvMedia: FtvMedia, consent: FtvConsent?): Result

    var listener: Listener?

    sealed class Result(val media: FtvMedia) {
        class Success(media: FtvMedia) : Result(media)
        class Error(media: FtvMedia, val exception: FtvPlayerException) : Result(media)
    }

    interface Listener {
        /**
         * Every ad plan field is nullable except the preview flag.
         */
        fun onAdsPlanReceived(
            csid: String,
            caid: String,
            afid: String,
            sfid: String,
            duration: Int?,
            isPreview6h: Boolean,
        )
    }
}
