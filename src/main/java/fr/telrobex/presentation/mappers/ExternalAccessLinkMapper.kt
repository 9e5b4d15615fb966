/*
 * Extracts campaign tracking properties from an incoming link. The fragment marker is first turned
 * into a query marker so that parameters after "#" become readable. Each known key is then read,
 * and the link with its query removed is kept as the base URL.
 */
package fr.telrobex.presentation.mappers

import android.net.Uri

import fr.telrobex.domain.commons.Mapper
import fr.telrobex.domain.tracking.entities.ExternalAccessLinkProprieties
import fr.telrobex.presentation.utils.DateUtils

import javax.inject.Inject

class ExternalAccessLinkMapper @Inject constructor() : Mapper<String, ExternalAccessLinkProprieties>() {
    override fun mapFrom(from: String): ExternalAccessLinkProprieties {
        // Every "#" is replaced, not only the first; for example path#at_medium=mail becomes
        // path?at_medium=mail, so the medium parameter reads "mail".
        val validatedUrl = from.replace(HASH_VALUE, QUESTION_MARK_VALUE)
        val validatedUri: Uri = Uri.parse(validatedUrl)
        // Absent keys come back as null from getQueryParameter; the send date is passed to
        // DateUtils.convertStringDate. The third field is rebuilt with clearQuery, which drops all
        // parameters but keeps scheme, host and path.
        return ExternalAccessLinkProprieties(
            validatedUri.getQueryParameter(MEDIUM_PARAMETER_QUERY_KEY),
            validatedUri.getQueryParameter(CAMPAIGN_QUERY_PARAMETER_KEY),
            Uri.parse(validatedUrl).buildUpon().clearQuery().build().toString(),
            validatedUri.getQueryParameter(OFFER_QUERY_PARAMETER_KEY),
            validatedUri.getQueryParameter(CAMPAIGN_GROUP_QUERY_PARAMETER_KEY),
            DateUtils.convertStringDate(validatedUri.getQueryParameter(EMAIL_SEND_DATE_QUERY_PARAMETER_KEY)),
            validatedUri.getQueryParameter(VARIANT_QUERY_PARAMETER_KEY),
            validatedUri.getQueryParameter(EMAIL_RECIPIENT_QUERY_PARAMETER_KEY),
            validatedUri.getQueryParameter(HIGHLIGHT_QUERY_PARAMETER_KEY),
            validatedUri.getQueryParameter(PLATFORM_QUERY_PARAMETER_KEY)
        )
    }

    companion object {
        const val HASH_VALUE = "#"
        const val QUESTION_MARK_VALUE = "?"
        const val MEDIUM_PARAMETER_QUERY_KEY = "at_medium"
        const val OFFER_QUERY_PARAMETER_KEY = "at_offre"
        const val CAMPAIGN_QUERY_PARAMETER_KEY = "at_campaign"
        const val CAMPAIGN_GROUP_QUERY_PARAMETER_KEY = "at_campaign_group"
        const val EMAIL_SEND_DATE_QUERY_PARAMETER_KEY = "at_send_date"
        const val VARIANT_QUERY_PARAMETER_KEY = "at_variant"
        const val EMAIL_RECIPIENT_QUERY_PARAMETER_KEY = "at_recipient_id"
        const val HIGHLIGHT_QUERY_PARAMETER_KEY = "at_highlight"
        const val PLATFORM_QUERY_PARAMETER_KEY = "at_platform"
    }
}
