/*
 * Checks that a video's media URL is reachable, throwing on failure.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvMedia.FtvVideo

interface VideoPathValider {
    fun valid(ftvVideo: FtvVideo, countryCode: String)
}
