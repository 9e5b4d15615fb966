/*
 * Contract for sending tracking events and for recording deferred marketing-email and
 * search-engine properties; implementations decide how and where these are delivered.
 */
package fr.telrobex.data.datasources.data

import fr.telrobex.domain.tracking.entities.MarketingEmailProprietiesEntity
import fr.telrobex.domain.tracking.entities.SearchEnginesProprietiesEntity
import fr.telrobex.domain.tracking.entities.TrackingEntity

interface TrackingDataSource {
    fun sendEvent(entity: TrackingEntity)
    fun trackDeferredMarketingEmail(marketingEmailProprietiesEntity: MarketingEmailProprietiesEntity)
    fun trackDeferredSearchEngines(searchEnginesProprietiesEntity: SearchEnginesProprietiesEntity)
}
