/*
 * Contract for analytics: send a generic tracking event, track deferred search-engine and
 * marketing-email properties, and count app launches. Each call returns Unit, so no failure is
 * reported back to the caller.
 */
package fr.telrobex.domain.repository

import fr.telrobex.domain.tracking.entities.MarketingEmailProprietiesEntity
import fr.telrobex.domain.tracking.entities.SearchEnginesProprietiesEntity
import fr.telrobex.domain.tracking.entities.TrackingEntity

interface TrackingRepository {
    fun sendEvent(trackingEntity: TrackingEntity)
    fun trackDeferredSearchEngines(searchEnginesProprietiesEntity: SearchEnginesProprietiesEntity)
    fun trackDeferredMarketingEmail(marketingEmailProprietiesEntity: MarketingEmailProprietiesEntity)
    fun trackNumberOfLaunchAppEvent()
}
