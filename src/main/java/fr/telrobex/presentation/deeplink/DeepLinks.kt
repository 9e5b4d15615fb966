/*
 * Defines the deep-link action strings that DeepLinkParser writes as intent actions and
 * DeepLinkRouter switches on. The @StringDef lets lint flag any String annotated @DeepLinks that
 * is not one of these constants.
 */
package fr.telrobex.presentation.deeplink

import androidx.annotation.StringDef

@StringDef(
    DeepLinks.HOME_PORTAIL,
    DeepLinks.HOME_TERRTORY,
    DeepLinks.TV_PAGE,
    DeepLinks.TV_PAGE_PORTAIL,
    DeepLinks.RADIO_PAGE,
    DeepLinks.RADIO_PAGE_PORTAIL,
    DeepLinks.DIRECT_RADIO,
    DeepLinks.DIRECT_TV,
    DeepLinks.PROGRAM_PAGE,
    DeepLinks.PROGRAM_PAGE_PORTAIL,
    DeepLinks.PODCAST_PAGE,
    DeepLinks.PODCAST_PAGE_PORTAIL,
    DeepLinks.DIFFUSION,
    DeepLinks.OTHER
)
annotation class DeepLinks {

    companion object {
        const val HOME_PORTAIL = "home-portail"
        const val HOME_TERRTORY = "home-territory"
        const val TV_PAGE = "tv-page"
        /**
         * The value differs from the constant's name, but code compares through the constants, so
         * each string only needs to stay distinct from the others.
         */
        const val TV_PAGE_PORTAIL = "video-page-portail"
        const val RADIO_PAGE = "radio-page"
        const val RADIO_PAGE_PORTAIL = "radio-page-portail"
        const val DIRECT_RADIO = "direct-radio"
        const val DIRECT_TV = "direct-tv"
        const val PROGRAM_PAGE = "program-page"
        const val PROGRAM_PAGE_PORTAIL = "program-page-portail"
        const val PODCAST_PAGE = "podcast-page"
        const val PODCAST_PAGE_PORTAIL = "podcast-page-portail"
        const val DIFFUSION = "diffusion"
        const val OTHER = "other"
    }
}
