/*
 * Holds an impression's required feature and content type; the zone is optional and defaults to
 * null.
 */
package fr.telrobex.domain.tracking.entities

data class PianoImpression(
    val feature: String,
    val zone: String? = null,
    val contentType: String,
)
