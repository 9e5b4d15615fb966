/*
 * Turns domain tracking entities into Piano Analytics calls. sendEvent copies the non-null fields
 * of a TrackingEntity into a property map and sends it at once as an event named by the entity.
 * The two deferred methods instead hand source-attribution properties to the tracker through
 * setProperties, limited to "page.display" events. They are not sent as events of their own. Every
 * property name comes from the private constants in the companion object. The medium and campaign
 * keys are shared by both deferred methods. The class holds no state besides the injected tracker.
 */
package fr.telrobex.data.datasources.data

import fr.telrobex.domain.tracking.entities.MarketingEmailProprietiesEntity
import fr.telrobex.domain.tracking.entities.SearchEnginesProprietiesEntity
import fr.telrobex.domain.tracking.entities.TrackingEntity
import io.piano.analytics.Event
import io.piano.analytics.PianoAnalytics
import javax.inject.Inject

/**
 * Gets its only dependency, the PianoAnalytics instance, through constructor injection, so every
 * call in this class goes to that one tracker.
 */
class TrackingDataSourceImpl @Inject constructor(
    private val tracker: PianoAnalytics
) : TrackingDataSource {

    /**
     * Each nullable field is added only when it is non-null, so missing values are left out of the
     * map instead of being sent as null. That is why the map is typed HashMap<String, Any>. For
     * example, an entity with page = "home", click = "menu" and every other field null produces a
     * map of exactly two entries: page and click.
     */
    override fun sendEvent(entity: TrackingEntity) {
        val properties = HashMap<String, Any>()
        entity.page?.let { properties[KEY_PAGE] = it }
        entity.page_type?.let { properties[KEY_PAGE_TYPE] = it }
        entity.origin_page?.let { properties[KEY_ORIGIN_PAGE] = it }
        entity.origin_page_type?.let { properties[KEY_ORIGIN_PAGE_TYPE] = it }
        entity.id_region?.let { properties[KEY_ID_REGION] = it }
        entity.region?.let { properties[KEY_REGION] = it }
        entity.content_type?.let { properties[KEY_CONTENT_TYPE] = it }
        entity.content_status?.let { properties[KEY_CONTENT_STATUS] = it }
        entity.content_format?.let { properties[KEY_CONTENT_FORMAT] = it }
        entity.content_title?.let { properties[KEY_CONTENT_TITLE] = it }
        entity.content_id?.let { properties[KEY_CONTENT_ID] = it }
        entity.univers?.let { properties[KEY_UNIVERS] = it }
        entity.content_diffusion_date?.let { properties[KEY_CONTENT_DIFFUSION_DATE] = it }
        entity.thematic?.let { properties[KEY_THEMATIC] = it }
        entity.sub_thematic?.let { properties[KEY_SUB_THEMATIC] = it }
        entity.tag?.let { properties[KEY_TAG] = it }
        entity.bookmarks_number?.let { properties[KEY_BOOKMARKS_NUMBER] = it }
        entity.feature?.let { properties[KEY_FEATURE] = it }
        entity.zone?.let { properties[KEY_ZONE] = it }
        entity.click?.let { properties[KEY_CLICK] = it }
        entity.position?.let { properties[KEY_POSITION] = it }
        entity.program?.let { properties[KEY_PROGRAM] = it }
        entity.social_media?.let { properties[KEY_SOCIAL_MEDIA] = it }
        entity.video_factory_id?.let { properties[KEY_VIDEO_FACTORY_ID] = it }
        entity.toggle_name?.let { properties[KEY_TOGGLE_NAME] = it }
        entity.toggle_status?.let { properties[KEY_TOGGLE_STATUS] = it }
        entity.consent_att?.let { properties[KEY_CONSENT_ATT] = it }
        entity.cmp_analytics?.let { properties[KEY_CMP_ANALYTICS] = it }
        entity.cmp_targeted_advertising?.let { properties[KEY_CMP_TARGETED_ADVERTISING] = it }
        entity.cmp_social_media?.let { properties[KEY_CMP_SOCIAL_MEDIA] = it }
        // The field cmp_custom_content is stored under KEY_CUSTOM_CONTENT, whose value is also
        // "cmp_custom_content".
        entity.cmp_custom_content?.let { properties[KEY_CUSTOM_CONTENT] = it }

        // The event is sent even when every field is null; it then carries an empty property map.
        // The event name is passed through as it is.
        tracker.sendEvent(Event(entity.eventName, properties))
    }

    /**
     * Unlike sendEvent, every key is put into the map even when its value is null, so the map is
     * typed HashMap<String, Any?>. All ten src_ keys are always present in the map handed to the
     * tracker.
     */
    override fun trackDeferredMarketingEmail(marketingEmailProprietiesEntity: MarketingEmailProprietiesEntity) {
        val properties = HashMap<String, Any?>()
        properties[KEY_SRC_MEDIUM] = marketingEmailProprietiesEntity.medium
        properties[KEY_SRC_CAMPAIGN] = marketingEmailProprietiesEntity.campaign
        properties[KEY_SRC_CAMPAIGN_GROUP] = marketingEmailProprietiesEntity.campaignGroup
        properties[KEY_SRC_OFFER] = marketingEmailProprietiesEntity.offer
        properties[KEY_SRC_EMAIL_SEND_DATE] = marketingEmailProprietiesEntity.emailSendDate
        properties[KEY_SRC_EMAIL_RECIPIENT] = marketingEmailProprietiesEntity.emailRecipient
        properties[KEY_SRC_VARIANT] = marketingEmailProprietiesEntity.variant
        properties[KEY_SRC_LINK] = marketingEmailProprietiesEntity.link
        properties[KEY_SRC_HIGHLIGHT] = marketingEmailProprietiesEntity.highlight
        properties[KEY_SRC_PLATFORM] = marketingEmailProprietiesEntity.platform

        // The call passes false as the persistence flag and an event-name filter holding only
        // "page.display". The properties are therefore registered for later page display events
        // rather than sent now.
        tracker.setProperties(properties, false, arrayOf("page.display"))
    }

    /**
     * Fills only the medium and campaign keys, the same ones the marketing-email method uses. A
     * later call from either method sets those two names again.
     */
    override fun trackDeferredSearchEngines(searchEnginesProprietiesEntity: SearchEnginesProprietiesEntity) {
        val properties = HashMap<String, Any?>()
        properties[KEY_SRC_MEDIUM] = searchEnginesProprietiesEntity.medium
        properties[KEY_SRC_CAMPAIGN] = searchEnginesProprietiesEntity.campaign

        // Uses the same non-persistent, page.display-only arguments as the marketing-email method.
        tracker.setProperties(properties, false, arrayOf("page.display"))
    }

    /**
     * These strings are the property names that reach the analytics backend. Changing a value
     * renames that property in the collected data; changing a constant's name alone has no such
     * effect.
     */
    companion object {
        private const val KEY_PAGE = "page"
        private const val KEY_PAGE_TYPE = "page_type"
        private const val KEY_ORIGIN_PAGE = "origin_page"
        private const val KEY_ORIGIN_PAGE_TYPE = "origin_page_type"
        private const val KEY_ID_REGION = "id_region"
        private const val KEY_REGION = "region"
        private const val KEY_CONTENT_TYPE = "content_type"
        private const val KEY_CONTENT_STATUS = "content_status"
        private const val KEY_CONTENT_FORMAT = "content_format"
        private const val KEY_CONTENT_TITLE = "content_title"
        private const val KEY_CONTENT_ID = "content_id"
        private const val KEY_UNIVERS = "univers"
        private const val KEY_CONTENT_DIFFUSION_DATE = "content_diffusion_date"
        private const val KEY_THEMATIC = "thematic"
        private const val KEY_SUB_THEMATIC = "sub_thematic"
        private const val KEY_TAG = "tag"
        private const val KEY_BOOKMARKS_NUMBER = "bookmarks_number"
        private const val KEY_FEATURE = "feature"
        private const val KEY_ZONE = "zone"
        private const val KEY_CLICK = "click"
        private const val KEY_POSITION = "position"
        private const val KEY_PROGRAM = "program"
        private const val KEY_SOCIAL_MEDIA = "social_media"
        private const val KEY_VIDEO_FACTORY_ID = "video_factory_id"
        private const val KEY_TOGGLE_NAME = "toggle_name"
        private const val KEY_TOGGLE_STATUS = "toggle_status"
        private const val KEY_CONSENT_ATT = "consent_att"
        private const val KEY_CMP_ANALYTICS = "cmp_analytics"
        private const val KEY_CMP_TARGETED_ADVERTISING = "cmp_targeted_advertising"
        private const val KEY_CMP_SOCIAL_MEDIA = "cmp_social_media"
        private const val KEY_CUSTOM_CONTENT = "cmp_custom_content"
        /**
         * The src_ keys below are used only by the two deferred methods, never by sendEvent.
         */
        private const val KEY_SRC_MEDIUM = "src_medium"
        private const val KEY_SRC_CAMPAIGN = "src_campaign"
        private const val KEY_SRC_CAMPAIGN_GROUP = "src_campaign_group"
        /**
         * The key value is "src_offre", not "src_offer". Changing it would rename the property in
         * the collected data.
         */
        private const val KEY_SRC_OFFER = "src_offre"
        private const val KEY_SRC_EMAIL_SEND_DATE = "src_email_send_date"
        private const val KEY_SRC_EMAIL_RECIPIENT = "src_email_recipient"
        private const val KEY_SRC_VARIANT = "src_variant"
        private const val KEY_SRC_LINK = "src_link"
        private const val KEY_SRC_HIGHLIGHT = "src_highlight"
        private const val KEY_SRC_PLATFORM = "src_platform"
    }
}
