/*
 * Reads the visitor privacy mode stored by the Piano Analytics SDK and writes it back, switching
 * to an exempt mode when the stored mode is neither opt-in nor opt-out. setDefaultVisitorMode
 * chooses between the stored mode and setExemptedVisitorMode. setExemptedVisitorMode registers the
 * two lists below for the "exempt" mode before it activates that mode.
 */
package fr.telrobex.presentation.tracking

import io.piano.analytics.PianoAnalytics

object VisitorModeConfiguration {
    /**
     * Property keys passed to privacyIncludeProperties for the "exempt" mode, so only these keys
     * are listed as kept while that mode is active.
     */
    private val PRIVACY_PROPERTIES_LIST: Array<String?> = arrayOf(
        "page",
        "page_type",
        "origin_page",
        "origin_page_type",
        "id_region",
        "region",
        "content_type",
        "content_status",
        "content_format",
        "content_title",
        "content_id",
        "univers",
        "content_diffusion_date",
        "thematic",
        "sub_thematic",
        "tag",
        "bookmarks_number",
        "feature",
        "zone",
        "click",
        "position",
        "program",
        "social_media",
        "video_factory_id",
        "toggle_name",
        "toggle_status",
        "consent_att",
        "cmp_analytics",
        "cmp_targeted_advertising",
        "cmp_social_media",
        "cmp_custom_content",
        "src_medium",
        "src_campaign",
        "src_push",
        "src_id_push",
        "src_date_heure_d_ouverture",
    )

    /**
     * Event names registered for the "exempt" mode, in the same way as the property list above.
     */
    private val PRIVACY_EVENTS_LIST: Array<String?> = arrayOf(
        "page.display",
        "click.action",
        "publisher.impression"
    )

    fun setDefaultVisitorMode(piano: PianoAnalytics) {
        // The stored mode arrives through a callback. An opt-in or opt-out value is set again
        // unchanged, and any other value falls through to the exempt setup.
        piano.privacyGetMode { storedVisitorMode ->
            when (storedVisitorMode) {
                PianoAnalytics.PrivacyVisitorMode.OPTIN.stringValue() -> piano.privacySetMode(
                    PianoAnalytics.PrivacyVisitorMode.OPTIN.stringValue()
                )
                PianoAnalytics.PrivacyVisitorMode.OPTOUT.stringValue() -> piano.privacySetMode(
                    PianoAnalytics.PrivacyVisitorMode.OPTOUT.stringValue()
                )
                else -> setExemptedVisitorMode(piano)
            }
        }
    }


    fun setExemptedVisitorMode(piano: PianoAnalytics) {
        // The inclusions are registered against the mode name "exempt" before the mode is
        // switched, so both lists are in place when it becomes active.
        piano.privacyIncludeProperties(PRIVACY_PROPERTIES_LIST, listOf("exempt").toTypedArray())
        piano.privacyIncludeEvents(PRIVACY_EVENTS_LIST, listOf("exempt").toTypedArray())

        piano.privacySetMode(PianoAnalytics.PrivacyVisitorMode.EXEMPT.stringValue())
    }
}
