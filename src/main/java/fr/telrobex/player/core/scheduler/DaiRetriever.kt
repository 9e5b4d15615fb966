/*
 * Declares two suspending calls: one gets an optional string for a video under a possibly null
 * FreeWheel consent; the other polls a tracking URL.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking

@InternalApi
interface DaiRetriever {
    suspend fun retrieveDai(video: FtvMedia.FtvVideo, freeWheelConsent: FreeWheelConsent?): String?
    suspend fun pollDai(trackingUrl: String): MediaTailorTracking?
}
