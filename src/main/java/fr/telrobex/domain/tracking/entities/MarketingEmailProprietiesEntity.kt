/*
 * Holds ten nullable string properties of a marketing email, such as campaign, offer, variant and
 * recipient, compared by value.
 */
package fr.telrobex.domain.tracking.entities

data class MarketingEmailProprietiesEntity(
    val medium: String?,
    val campaign: String?,
    val link: String?,
    val offer: String?,
    val campaignGroup: String?,
    val emailSendDate: String?,
    val variant: String?,
    val emailRecipient: String?,
    val highlight: String?,
    val platform: String?
)
