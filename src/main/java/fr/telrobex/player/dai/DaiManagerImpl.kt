/*
 * Polls a tracking URL every 20 seconds through DaiRetriever and rebuilds a map from whole
 * playback seconds to the first beacon URL of each clickThrough event. Playback position updates
 * look up this map to toggle the click-through button and to report ad start and stop with the
 * elapsed watch time. A click opens the stored URL. currentJob holds the polling coroutine, so
 * stopPolling cancels it and resumePolling waits out whatever remains of the interval.
 */
package fr.telrobex.player.dai

import android.content.Context
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.manager.DaiManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.manager.WatchTime
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.IntentUtil
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.roundToInt

class DaiManagerImpl(
    val context: Context,
    private val uiManager: UiManager,
    private val daiRetriever: DaiRetriever,
    override val coroutineContext: CoroutineContext,
    private val eventsManager: EventsManager
) : DaiManager, CoroutineScope {


    companion object {
        private const val DAI_POLLING_TIMER_PERIOD = 20000L
        private const val EVENT_TYPE_CLICKTHROUGH = "clickThrough"
    }

    private var trackingUrl: String? = null
    private var daiAds: MediaTailorTracking? = null
    /**
     * Keys are rounded playback seconds, and values are the click-through URL for that second.
     */
    private var daiPositions = HashMap<Int, String>()
    private var currentJob: Job? = null
    private var clickThroughUrl: String? = null
    private val watchTime = WatchTime()
    private var isPlayingDai = false
    /**
     * Wall-clock millis when the next poll is due. If a poll ends at t and polling resumes at
     * t+5000, the wait is 15000; if it resumes at t+25000, the wait is max(-5000, 0) = 0.
     */
    private var nextHitTime = 0L

    override fun startPolling(trackingUrl: String?) {
        // Stored even when null, so a later resumePolling does nothing.
        this.trackingUrl = trackingUrl
        trackingUrl?.let {
            startPollingWithDelay(trackingUrl, 0L)
        }

    }

    override fun resumePolling() {
        trackingUrl?.let { startPollingWithDelay(it, max(nextHitTime - System.currentTimeMillis(), 0L)) }
    }

    override fun stopPolling(reset: Boolean) {
        currentJob?.cancel()
        // Without reset, the URL and positions are kept so resumePolling can continue; with reset,
        // resume becomes a no-op.
        if (reset) {
            trackingUrl = null
            currentJob = null
            daiPositions.clear()
        }
    }

    override fun maybeShowClickThrough(positionSecond: Int) {
        clickThroughUrl = daiPositions[positionSecond]
        val isInDai = clickThroughUrl != null

        uiManager.showClickthrough(isInDai)
        // Start and stop are edge-detected against the previous call's isPlayingDai, and only
        // while a tracking URL is set.
        if (trackingUrl != null) {
            if (!isPlayingDai && isInDai) {
                watchTime.reset()
                eventsManager.onDaiStarted()
            } else if (isPlayingDai && !isInDai) {
                eventsManager.onDaiStopped(watchTime.valueInMs)
            }
        }
        isPlayingDai = isInDai
        if (isInDai) {
            watchTime.update(positionSecond)
        }
    }

    override fun onClickThroughClick() {
        clickThroughUrl?.let {
            IntentUtil.openUrl(context, it)
        }
    }

    private fun startPollingWithDelay(trackingUrl: String, delay: Long) {
        currentJob = launch {
            // nextHitTime is recorded after the poll and before the next wait, so a stop during
            // the wait resumes with the correct remainder.
            delay(delay)
            pollAdsClickThrough(trackingUrl)
            nextHitTime = nextHitTime()
            startPollingWithDelay(trackingUrl, DAI_POLLING_TIMER_PERIOD)
        }
    }

    private fun nextHitTime() = System.currentTimeMillis() + DAI_POLLING_TIMER_PERIOD

    private suspend fun pollAdsClickThrough(trackingUrl: String) {
        daiAds = daiRetriever.pollDai(trackingUrl)
        fillPositions()
    }

    private fun fillPositions() {
        // Cleared first, so a null or empty response removes every click-through position.
        daiPositions.clear()
        val avails = daiAds?.avails
        if (avails.isNullOrEmpty()) return

        for (avail in avails) {
            for (ad in avail.ads) {
                for (trackingEvent in ad.trackingEvents) {
                    if (trackingEvent.eventType == EVENT_TYPE_CLICKTHROUGH) {
                        // Rounded half-open range: start 10.4 with duration 5.3 becomes 10 until
                        // 16, covering seconds 10 to 15. Overlapping events overwrite earlier
                        // ones.
                        val startIndice = trackingEvent.startTimeInSeconds.roundToInt()
                        val endIndice = (trackingEvent.startTimeInSeconds + trackingEvent.durationInSeconds).roundToInt()
                        for (i in startIndice until endIndice) {
                            // Only the first beacon URL is used, and events without beacons add
                            // nothing.
                            if (trackingEvent.beaconUrls.isNotEmpty()) {
                                daiPositions[i] = trackingEvent.beaconUrls[0]
                            }
                        }
                    }
                }
            }
        }
    }
}
