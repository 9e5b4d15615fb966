/*
 * Holds one hit as an immutable value: a required event kind from PianoHitEnum plus many optional
 * attributes, each left unset unless the caller supplies it.
 */
package fr.telrobex.domain.tracking.entities

/**
 * Only event must be given; every other field defaults to null, except isVendorEnabled, which
 * defaults to false. Callers name just the fields their event needs. Being a data class, it
 * compares by value and offers copy for building a changed hit.
 */
data class Hit(
    override val event: PianoHitEnum,
    val region: String? = null,
    val impression: PianoImpression? = null,
    val clickedItemPosition: String? = null,
    val clickedItemTitle: String? = null,
    val clickedItemFeature: String? = null,
    val favoriteItemCount: Int? = null,
    val favoriteProgramLabel: String? = null,
    val favoriteIdProgram: String? = null,
    val favoriteProgramIdFactory: String? = null,
    val program: String? = null,
    val contentTitle: String? = null,
    val contentType: String? = null,
    val contentDiffusionDate: Long? = null,
    val feature: String? = null,
    val podcastId: String? = null,
    val contentId: String? = null,
    val click: String? = null,
    val toggleName: String? = null,
    val toggleStatus: String? = null,
    val cmpAnalytics: String? = null,
    val cmpTargetedAdvertising: String? = null,
    val cmpCustomContent: String? = null,
    val isVendorEnabled: Boolean = false,
    val campaign: String? = null,
    val medium: String? = null,
    val offer: String? = null,
    val campaignGroup: String? = null,
    val emailSendDate: String? = null,
    val variant: String? = null,
    val link: String? = null,
    val emailRecipient: String? = null,
    val highlight: String? = null,
    val platform: String? = null,
    val zone: String? = null,
) : PianoHit()
