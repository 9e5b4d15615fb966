/*
 * Copies each field of an external access link's properties into a marketing email entity, one to
 * one, with no filtering or conversion. The constructor takes nothing, so injection can build it
 * freely.
 */
package fr.telrobex.domain.tracking.mapper

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.tracking.entities.ExternalAccessLinkProprieties
import fr.telrobex.domain.tracking.entities.MarketingEmailProprietiesEntity

import javax.inject.Inject

class MarketingEmailMapper @Inject constructor() : Mapper<ExternalAccessLinkProprieties, MarketingEmailProprietiesEntity>() {

    override fun mapFrom(from: ExternalAccessLinkProprieties) : MarketingEmailProprietiesEntity {
        // Arguments are positional, so their order must match the entity constructor's parameters;
        // swapping two fields of the same type would still compile but mislabel the data.
        return MarketingEmailProprietiesEntity(
            from.medium,
            from.campaign,
            from.link,
            from.offer,
            from.campaignGroup,
            from.emailSendDate,
            from.variant,
            from.emailRecipient,
            from.highlight,
            from.platform
        )
    }
}
