package fr.telrobex.player.freewheel

import android.content.Context
import android.os.Handler
import android.os.Looper
import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.ads.MediaState
import fr.telrobex.player.ads.NoPauserollCause
import fr.telrobex.player.manager.WatchTime
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.Pauseroll
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration

/**
 * Class to manage the display of pauseroll.
 *
 * Pauserolls are requested through FreeWheel, their images are preloaded one at a time, and the
 * current one is consumed once the media has been paused for the delay set in the API. After the
 * first pauseroll, a new one is only shown once the watch time reaches the capping set in the API.
 *
 * - Pauseroll can be mute if FreeWheelConfig sets PAUSEROLL_DISABLED in the adsOption params.
 * - Pauserolls are never shown while accessibility is enabled or in picture-in-picture mode.
 * - Reasons for not showing a pauseroll are reported through Listener.onPauserollNotPlayed.
 */
class PauserollManager(
    val context: Context,
    var freeWheelConfig: FreeWheelConfig,
    val listener: PauserollManager.Listener,
) {
    internal var requestFailed: Boolean = false

    val pauserollList: ArrayList<PauserollInfo> = arrayListOf()

    private var isFirstPauseroll = true

    // Seconds counted while paused before the pauseroll is consumed
    private var counter: Int = 0
    private var delay: Int = 0
    private var isCountStarted: Boolean = false
    private var isWillingToDisplayPauseroll: Boolean = false
    private var isCurrentImagePreloaded = false
    private var receivedPauserollCount = 0
    private val countHandler: Handler = Handler(Looper.getMainLooper())
    private val countRunnable: Runnable = object : Runnable {
        override fun run() {
            // The runnable reschedules itself before doing anything else, so it ticks every second
            // until removeCallbacks runs in stopCounter. startCounter runs the first tick at once,
            // so with delay 3 the ticks at 0s, 1s and 2s bring the counter to 3, and the pauseroll
            // is consumed about 2 seconds after the count starts.
            countHandler.postDelayed(this, COUNT_INTERVAL)
            Log.d(LOG_TAG, "Pauseroll displayed in ${delay - counter}s...")
            counter++
            // The pauseroll media needs to be consumed when the delay is reached unless an accessibility use
            if (counter >= delay && !AccessibilityUtils.isAccessibilityEnabled(context)) {
                consumeNextPauseroll(hasError = false)
            }
        }
    }

    private val watchTime = WatchTime()

    fun adManagerRequestComplete(
        fwContext: IAdContext?,
        onPauserollListReceived: (String?) -> Unit,
    ) {
        requestFailed = false
        // With a null context, this returns before the list is cleared, so the previous pauserolls
        // stay queued.
        val pauserollAdList = fwContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.PAUSE_MIDROLL) ?: return
        pauserollList.clear()
        // The count is reset so that an empty response is later reported as EMPTY_ADS rather than
        // ADS_USED.
        receivedPauserollCount = 0
        pauserollList.addAll(
            pauserollAdList.mapNotNull { pauserollAd ->
                val adInstance = pauserollAd.adInstances.firstOrNull() ?: return@mapNotNull null
                val imageUrl = adInstance.allCreativeRenditions?.firstOrNull()?.primaryCreativRenditionAsset?.url
                val clickThroughUrl = adInstance.getEventCallbackURLs(FW_EVENT_NAME_CLICK, FW_EVENT_TYPE_CLICK)?.firstOrNull()
                val trackingUrl = adInstance.getEventCallbackURLs(FW_EVENT_NAME_TRACKING, FW_EVENT_TYPE_TRACKING)?.firstOrNull()
                // Incomplete ads stay in the list with a cause. They count toward
                // receivedPauserollCount and are skipped with ADS_ERROR when their turn comes.
                val pauserrollCause = if (imageUrl.isNullOrEmpty() || clickThroughUrl.isNullOrEmpty() || trackingUrl.isNullOrEmpty()) NoPauserollCause.ADS_ERROR else null
                PauserollInfo(imageUrl?.takeIf { it.isNotEmpty() }, clickThroughUrl.orEmpty(), trackingUrl.orEmpty(), pauserrollCause)
            },
        )
        if (pauserollList.isNotEmpty()) {
            isFirstPauseroll = true
            receivedPauserollCount = pauserollList.size
            isCurrentImagePreloaded = false
            // Only the first image is preloaded here. Later images are requested from
            // onPauserollHidden or onPauserollImageLoadingError.
            onPauserollListReceived(pauserollList.first().imageUrl)
        }
    }

    fun onMediaPositionUpdated(position: Int) {
        watchTime.update(position)
    }

    fun onMediaStateChanged(mediaState: MediaState) {
        // Any state other than PAUSED stops the count and resets it to 0, so each pause waits for
        // the full delay again.
        if (mediaState != MediaState.PAUSED) stopCounter()
    }

    fun bypassCounter() {
        if (isCountStarted) {
            Log.d(LOG_TAG, "Bypass Pauseroll counter")
            // The next tick sees counter >= delay and consumes the pauseroll.
            counter = delay
        }
    }

    fun maybeConsumeNextPauseroll(
        inPiPMode: Boolean,
        pauseroll: Pauseroll?,
    ) {
        if (!canConsumePauseroll(inPiPMode, pauseroll)) {
            handleUnableToConsumePauseroll()
            Log.d(LOG_TAG, "Cannot consume next pauseroll - watchTime = ${watchTime.value}")
        } else {
            isWillingToDisplayPauseroll = true
            delay = pauseroll?.delay ?: 0
            // first() cannot fail here, because canConsumePauseroll requires a non-empty list.
            if (pauserollList.first().pauserollCause == null) {
                startCounter()
            } else {
                listener.onPauserollNotPlayed(NoPauserollCause.ADS_ERROR)
                // hasError skips onPauserollConsumed, but the entry is still removed and the watch
                // time reset.
                consumeNextPauseroll(true)
            }
        }
    }

    private fun handleUnableToConsumePauseroll() {
        // The order sets which cause is reported. An empty list with a non-zero received count
        // means every pauseroll was used up. A non-empty list whose image is preloaded reports
        // nothing here, for example when refusal came from capping, PiP or accessibility.
        if (requestFailed) {
            listener.onPauserollNotPlayed(NoPauserollCause.SERVICE_NOT_AVAILABLE)
        } else if (pauserollList.isEmpty() && receivedPauserollCount != 0) {
            listener.onPauserollNotPlayed(NoPauserollCause.ADS_USED, receivedPauserollCount)
        } else if (pauserollList.isEmpty()) {
            listener.onPauserollNotPlayed(NoPauserollCause.EMPTY_ADS)
        } else if (!isCurrentImagePreloaded) {
            listener.onPauserollNotPlayed(NoPauserollCause.ADS_NOT_CHARGED)
        }
    }

    fun startCounter() {
        if (!isCountStarted && isWillingToDisplayPauseroll) {
            Log.d(LOG_TAG, "Starting to count")
            isCountStarted = true
            countRunnable.run()
        }
    }

    fun stopCounter() {
        if (isCountStarted && isWillingToDisplayPauseroll) {
            Log.d(LOG_TAG, "Counting stopped")
            countHandler.removeCallbacks(countRunnable)
            isCountStarted = false
            counter = 0
        }
    }

    // region Helpers
    private fun canConsumePauseroll(
        inPiPMode: Boolean,
        pauseroll: Pauseroll?,
    ): Boolean {
        var canConsume = false

        // Check if pauseroll should be displayed
        if (pauserollList.isNotEmpty() && AdsConfig.isAdsPauserollEnabled(freeWheelConfig.adsOption) && pauseroll?.enabled == true) {
            canConsume = !AccessibilityUtils.isAccessibilityEnabled(context) && !inPiPMode
            // Capping is compared with the watch time since the last consumption. With capping 300
            // and a watch time of 120, the pauseroll is refused. The first pauseroll ignores
            // capping.
            if (!isFirstPauseroll) {
                canConsume = canConsume && (watchTime.value >= (pauseroll.cappingPauseroll ?: 0))
            }
            // Check if the pauseroll must be loaded
            canConsume = canConsume && isCurrentImagePreloaded
        }
        return canConsume
    }

    // Send pauseroll consumed and reset watchTimer after a pauseroll has been seen/counted.
    private fun consumeNextPauseroll(hasError: Boolean) {
        Log.d(LOG_TAG, "Consuming next pauseroll")
        // From now on, every pauseroll is subject to capping.
        isFirstPauseroll = false
        delay = 0
        stopCounter()
        // The capping interval starts counting from this pauseroll.
        watchTime.reset()
        if (pauserollList.isNotEmpty()) {
            val nextPauseroll = pauserollList.first()
            if (!hasError) {
                listener.onPauserollConsumed(nextPauseroll.clickThroughUrl, nextPauseroll.trackingUrl)
            }
            pauserollList.removeFirst()
        }
        // This is cleared only after stopCounter, because stopCounter does nothing unless
        // isWillingToDisplayPauseroll is still true.
        isWillingToDisplayPauseroll = false
    }

    /**
     * Marks the current image as no longer preloaded and asks the listener to preload the image
     * of the next pauseroll, if any.
     */
    fun onPauserollHidden() {
        Log.d(LOG_TAG, "onPauserollHidden")
        isCurrentImagePreloaded = false
        // The consumed entry has already been removed, so first() is the next pauseroll to
        // preload.
        if (pauserollList.isNotEmpty()) listener.preloadPauserollImage(pauserollList.first().imageUrl)
    }

    fun onPauserollImageLoadingError() {
        Log.d(LOG_TAG, "onPauserollImageLoadingError")
        isCurrentImagePreloaded = false
        if (pauserollList.isNotEmpty()) {
            // An entry whose image failed to load is dropped without any cause being reported, and
            // the following image is preloaded instead.
            pauserollList.removeFirst()
            pauserollList.firstOrNull()?.let { listener.preloadPauserollImage(it.imageUrl) }
        }
    }

    fun onPauserollImageLoadingSuccess() {
        Log.d(LOG_TAG, "onPauserollImageLoadingSuccess")
        isCurrentImagePreloaded = true
    }
    // endregion

    interface Listener {
        fun onPauserollConsumed(
            clickThroughUrl: String,
            trackingUrl: String,
        )

        fun preloadPauserollImage(imageUrl: String?)

        fun onPauserollNotPlayed(
            noPauserollCause: NoPauserollCause,
            receivedPauserollCount: Int = 0,
        )
    }

    companion object {
        private const val LOG_TAG: String = "PauserollManager"
        private const val COUNT_INTERVAL = 1000L // 1 second.
        private const val PAUSEROLL_TIME_POSITION: Double = -1.0
        const val FW_EVENT_NAME_TRACKING = "defaultImpression"
        const val FW_EVENT_TYPE_TRACKING = "IMPRESSION"
        const val FW_EVENT_NAME_CLICK = "defaultClick"
        const val FW_EVENT_TYPE_CLICK = "CLICK"
    }

    fun addTemporalSlotsPauseroll(
        isPauserollEnabledFromApi: Boolean,
        fwAdRequestConfiguration: AdRequestConfiguration,
        fwConstants: IConstants?,
    ) {
        if (AdsConfig.isAdsPauserollEnabled(freeWheelConfig.adsOption) && isPauserollEnabledFromApi) {
            fwAdRequestConfiguration.addSlotConfiguration(
                TemporalSlotConfiguration(
                    FreeWheelEnumTypeSlot.PAUSEROLL.value,
                    fwConstants?.ADUNIT_PAUSE_MIDROLL(),
                    PAUSEROLL_TIME_POSITION,
                ),
            )
        }
    }

    /**
     * @param pauserollCause : in case of error
     */
    data class PauserollInfo(
        val imageUrl: String?,
        val clickThroughUrl: String,
        val trackingUrl: String,
        val pauserollCause: NoPauserollCause?,
    )
}
