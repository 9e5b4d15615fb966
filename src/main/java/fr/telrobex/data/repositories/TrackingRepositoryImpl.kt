/*
 * Forwards tracking events and deferred marketing-email and search-engine properties to a
 * TrackingDataSource. It also keeps an app-launch counter in SharedPreferences. On each counted
 * launch the stored count is raised, then read back. When the new count is 3 or 6, a matching
 * Adjust event is sent if the consent check passes.
 */
package fr.telrobex.data.repositories

import android.content.SharedPreferences

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import fr.telrobex.data.datasources.data.TrackingDataSource
import fr.telrobex.domain.cmp.DidomiVendor
import fr.telrobex.domain.repository.TrackingRepository
import fr.telrobex.domain.tracking.entities.MarketingEmailProprietiesEntity
import fr.telrobex.domain.tracking.entities.SearchEnginesProprietiesEntity
import fr.telrobex.domain.tracking.entities.TrackingEntity

import io.didomi.sdk.Didomi

class TrackingRepositoryImpl(private val trackingDataSource: TrackingDataSource, private val sharedPreferences: SharedPreferences, private val didomi: Didomi) : TrackingRepository {

    override fun sendEvent(trackingEntity: TrackingEntity) {
        trackingDataSource.sendEvent(trackingEntity)
    }

    /**
     * The increment must run before the read. Starting from the default 0, the first launch stores
     * and reads 1, the third reads 3 and the sixth reads 6. Counts above 6 match neither branch.
     */
    override fun trackNumberOfLaunchAppEvent() {
        incrementNumberOfLaunchApp()
        when (loadNumberOfLaunchApp()) {
            NUMBER_OF_LAUNCH_TO_TRACK_FIRST_EVENT -> trackEventWithAdjust(AdjustEvent("rkk4q9"))
            NUMBER_OF_LAUNCH_TO_TRACK_SECOND_EVENT -> trackEventWithAdjust(AdjustEvent("4ufpfa"))
        }
    }

    override fun trackDeferredMarketingEmail(marketingEmailProprietiesEntity: MarketingEmailProprietiesEntity) {
        trackingDataSource.trackDeferredMarketingEmail(marketingEmailProprietiesEntity)
    }

    override fun trackDeferredSearchEngines(searchEnginesProprietiesEntity: SearchEnginesProprietiesEntity) {
        trackingDataSource.trackDeferredSearchEngines(searchEnginesProprietiesEntity)
    }

    private fun loadNumberOfLaunchApp(): Int {
        return sharedPreferences.getInt(LAUNCH_APP_COUNT_KEY, NUMBER_OF_LAUNCH_DEFAULT_VALUE)
    }

    private fun incrementNumberOfLaunchApp() {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the load that follows already sees the new count.
        sharedPreferences.edit().putInt(LAUNCH_APP_COUNT_KEY, loadNumberOfLaunchApp() + 1).apply()
    }

    // Events are only sent to Adjust once the user has consented to that vendor
    private fun trackEventWithAdjust(event: AdjustEvent) {
        // An event blocked here, or sent before Didomi is ready, is not retried, because the count
        // has already moved past that milestone.
        if (didomi.isReady && didomi.userStatus.vendors.consent.enabled.contains(DidomiVendor.ADJUST.id)) {
            Adjust.trackEvent(event)
        }
    }

    companion object {
        private const val LAUNCH_APP_COUNT_KEY = "launch_count"
        private const val NUMBER_OF_LAUNCH_DEFAULT_VALUE = 0
        private const val NUMBER_OF_LAUNCH_TO_TRACK_FIRST_EVENT = 3
        private const val NUMBER_OF_LAUNCH_TO_TRACK_SECOND_EVENT = 6
    }
}
