/*
 * Defines the action strings that DeepLinkParser writes into intents and DeepLinkRouter switches
 * on; the annotation marks parameters meant to hold one of them.
 */
package fr.telrobex.outremer.deeplink

annotation class DeepLinks {
    companion object {
        const val HOME_PORTAIL = "home-portail"
        const val HOME_TERRTORY = "home-territory"
        const val DIRECT_TV = "direct-tv"
        const val DIRECT_RADIO = "direct-radio"
        const val TV_PAGE = "tv-page"
        /**
         * The value differs from the constant's name, so always compare against the constant.
         */
        const val TV_PAGE_PORTAIL = "video-page-portail"
        const val RADIO_PAGE = "radio-page"
        const val RADIO_PAGE_PORTAIL = "radio-page-portail"
        const val PROGRAM_PAGE = "program-page"
        const val PROGRAM_PAGE_PORTAIL = "program-page-portail"
        const val PODCAST_PAGE = "podcast-page"
        const val PODCAST_PAGE_PORTAIL = "podcast-page-portail"
        const val DIFFUSION = "diffusion"
        const val OTHER = "other"
    }
}
