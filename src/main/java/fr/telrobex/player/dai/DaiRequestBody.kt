package fr.telrobex.player.dai

/**
 * Request payload pairing a reporting mode with the ad parameters.
 */
data class DaiRequestBody(
    val reportingMode: String,
    val adsParams: AdsParams
)
