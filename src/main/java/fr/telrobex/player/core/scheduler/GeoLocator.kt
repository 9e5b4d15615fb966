package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.exception.FtvPlayerException

/**
 * Finds the country of the user.
 */
interface GeoLocator {

    /**
     * @return the country code of the user, never empty
     */
    @Throws(FtvPlayerException::class)
    suspend fun getUserCountryCode(): String
}
