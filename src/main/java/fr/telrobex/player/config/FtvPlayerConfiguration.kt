/*
 * Process-wide mutable settings shared across the player. The ids and estat values start as null,
 * and the environment defaults to PROD. setLogLevel only forwards to the module's Log.
 */
package fr.telrobex.player.config

import fr.telrobex.player.util.logger.Log

object FtvPlayerConfiguration {

    var defaultVideoCategory: String? = null
    var environment = Environment.PROD
    var estatGender: String? = null
    var pianoVisitorId: String? = null
    var advertisingId: String? = null
    var userId: String? = null
    var publicId: String? = null

    var logEnabled = false
    var playerActivityClass: Class<*>? = null

    fun setLogLevel(logLevel: Int) {
        Log.setLogLevel(logLevel)
    }

    enum class Environment {
        PROD, PREPROD, MOCK
    }
}
