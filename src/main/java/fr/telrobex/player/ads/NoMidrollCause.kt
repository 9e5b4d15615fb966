package fr.telrobex.player.ads

/**
 * Why no midroll will be played, with one value for each reason.
 */
enum class NoMidrollCause {
    EMPTY_ADS, //We didn't receive data to set
    DISABLED, //It's disabled through the constructor's options
    SERVICE_NOT_AVAILABLE //We tried to request ads but we got an error response
}
