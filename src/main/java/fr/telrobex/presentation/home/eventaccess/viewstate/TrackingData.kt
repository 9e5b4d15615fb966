/*
 * Analytics event name and an optional zone, both taken from the model by EventAccessMapper.
 */
package fr.telrobex.presentation.home.eventaccess.viewstate

data class TrackingData(
    val eventName: String,
    val zone: String?
)
