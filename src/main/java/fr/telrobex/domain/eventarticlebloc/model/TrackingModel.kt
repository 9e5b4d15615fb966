/*
 * Tracking data for an event; zone defaults to null, so omitting it requires a named eventName
 * argument.
 */
package fr.telrobex.domain.eventarticlebloc.model

data class TrackingModel(
    val zone: String? = null,
    val eventName: String
)
