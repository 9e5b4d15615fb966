/*
 * Holds one tracking event's beacon URLs, id, type, and its start time and duration as text and in
 * seconds.
 */
package fr.telrobex.player.webservice.model.mediatailor

import fr.telrobex.player.util.InternalApi

@InternalApi
data class TrackingEvent(
    val beaconUrls: List<String>,
    val duration: String,
    val durationInSeconds: Double,
    val eventId: String,
    val eventType: String,
    val startTime: String,
    val startTimeInSeconds: Double
)
