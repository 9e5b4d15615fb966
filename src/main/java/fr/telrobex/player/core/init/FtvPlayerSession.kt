package fr.telrobex.player.core.init

import fr.telrobex.player.tracking.consent.FtvConsent

/**
 * Represent the Ftv player session data.
 *
 * @param media Media to play with the player
 * @param consent object which hold consent parameters
 * @param loginRequired true if login is required to watch the video;
 * null or false otherwise.
 */
data class FtvPlayerSession(
    val media: FtvMedia,
    val consent: FtvConsent,
    val loginRequired: Boolean? = null
)
