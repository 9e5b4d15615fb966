/*
 * Sends a deferred tracking event for an external access link. Links that carry a medium or a
 * campaign go to the repository as marketing email data built by the mapper. All other links are
 * reported as search engine traffic under a fixed label.
 */
package fr.telrobex.domain.tracking.usecase

import fr.telrobex.domain.repository.TrackingRepository
import fr.telrobex.domain.tracking.entities.ExternalAccessLinkProprieties
import fr.telrobex.domain.tracking.entities.SearchEnginesProprietiesEntity
import fr.telrobex.domain.tracking.mapper.MarketingEmailMapper

import javax.inject.Inject

class DeferredExternalAccessLinkCampaignTrackingUseCase @Inject constructor(
    private val repository: TrackingRepository,
    private val marketingEmailMapper: MarketingEmailMapper
) {

    fun trackDeferredExternalAccessLinkCampaign(externalAccessLinkProprieties: ExternalAccessLinkProprieties) {
        // Either field alone is enough. Only when both are null does the search engine branch run,
        // even if the link or other fields are set.
        if (externalAccessLinkProprieties.medium != null ||
            externalAccessLinkProprieties.campaign != null) {
            repository.trackDeferredMarketingEmail(marketingEmailMapper.mapFrom(externalAccessLinkProprieties))
        }
        else {
            // The same constant label fills both constructor arguments.
            repository.trackDeferredSearchEngines(
                SearchEnginesProprietiesEntity(
                    SEARCH_ENGINES_APP_TRACK,
                    SEARCH_ENGINES_APP_TRACK
                )
            )
        }
    }

    companion object {
        const val SEARCH_ENGINES_APP_TRACK = "Search engines app"
    }
}
