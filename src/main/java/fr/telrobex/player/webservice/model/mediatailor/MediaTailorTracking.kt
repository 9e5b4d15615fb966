package fr.telrobex.player.webservice.model.mediatailor

import com.google.gson.annotations.SerializedName

/**
 * MediaTailor tracking response: the ad breaks (avails) of the stream, each with its ads and their
 * tracking events.
 */
data class MediaTailorTracking(
    @field:SerializedName("avails")
    val avails: List<Avail>?
) {
    data class Avail(
        @field:SerializedName("ads")
        val ads: List<Ad>
    )

    data class Ad(
        @field:SerializedName("trackingEvents")
        val trackingEvents: List<TrackingEvent>
    )
}
