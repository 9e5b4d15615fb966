package fr.telrobex.player.tracking.consent

/**
 * FreeWheel consent
 *
 * @constructor Create FreeWheel consent
 */

data class FreeWheelConsent(
    val consentString: String?,
    val consentSwitch: FtvConsent.ConsentSwitch,
)
