/*
 * Tracking data for an event, with an optional zone and a required event name.
 */
package fr.telrobex.domain.featureflipping.model

data class TrackingModel(val zone: String?, val eventName: String)
