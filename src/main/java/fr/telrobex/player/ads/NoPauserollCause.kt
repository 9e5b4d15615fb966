package fr.telrobex.player.ads

/**
 * Why no pauseroll image will be shown, with one value for each reason.
 */
enum class NoPauserollCause {
    EMPTY_ADS, //We didn't receive data to set
    SERVICE_NOT_AVAILABLE, //We tried to request ads but we got an error response
    ADS_ERROR, //An error occurs on player during the ad
    ADS_USED, //We already have tried to display an image during the ad
    ADS_NOT_CHARGED //We haven't loaded any ad before to request the image
}
