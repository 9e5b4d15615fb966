/*
 * Holds one tracking event as an immutable value: a required event name plus optional string
 * attributes describing the page, content, user interaction and consent choices. Callers build it
 * with named arguments and set only the attributes that apply; variants come from the generated
 * copy.
 */
package fr.telrobex.domain.tracking.entities

/**
 * Every field except eventName defaults to null, so an omitted attribute stays null rather than
 * empty; counts and positions such as bookmarks_number are also held as strings.
 */
data class TrackingEntity(
    val eventName: String,
    val page : String?= null,
    val page_type: String? = null,
    val origin_page: String? = null,
    val origin_page_type: String? = null,
    val id_region: String? = null,
    val region: String? = null,
    val content_type: String? = null,
    val content_status: String? = null,
    val content_format: String? = null,
    val content_title: String? = null,
    val content_id: String? = null,
    val univers: String? = null,
    val content_diffusion_date: String? = null,
    val thematic: String? = null,
    val sub_thematic: String? = null,
    val tag: String? = null,
    val bookmarks_number: String? = null,
    val feature: String? = null,
    val zone: String? = null,
    val click: String? = null,
    val position: String? = null,
    val program: String? = null,
    val social_media: String? = null,
    val video_factory_id: String? = null,
    val toggle_name: String? = null,
    val toggle_status: String? = null,
    val consent_att: String? = null,
    val cmp_analytics: String? = null,
    val cmp_targeted_advertising: String? = null,
    val cmp_social_media: String? = null,
    val cmp_custom_content: String? = null,
)
