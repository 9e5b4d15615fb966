/*
 * Groups ten nullable string properties of an external access link; data class equality compares
 * all of them.
 */
package fr.telrobex.domain.tracking.entities

data class ExternalAccessLinkProprieties(
    val medium : String?,
    val campaign : String?,
    val link : String?,
    val offer : String?,
    val campaignGroup : String?,
    val emailSendDate : String?,
    val variant : String?,
    val emailRecipient : String?,
    val highlight : String?,
    val platform : String?
)
