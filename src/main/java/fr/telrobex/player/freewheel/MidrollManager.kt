/*
 * Schedules FreeWheel midroll breaks during a video. Before the ad request it adds one temporal
 * slot per started hour of content. Position updates then drive the rest: each break's slot is
 * preloaded shortly before a cue point, a countdown is shown, and the slot plays once enough watch
 * time has built up. The slot list, the preload flags and the watch-time threshold are shared
 * across these calls. The expected order is addTemporalSlotsMidroll, adManagerRequestComplete,
 * repeated onMediaPositionUpdated with onPreloadMidrollCompleted after each preload,
 * resumeMainContent after a break, and release at the end.
 */
package fr.telrobex.player.freewheel

import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.manager.WatchTime
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import kotlin.math.ceil
import kotlin.math.max

internal class MidrollManager(
    var freeWheelConfig: FreeWheelConfig,
    val listener: Listener,
    listCuePoints: FloatArray?
) {

    /**
     * Cue points are truncated to whole seconds so they can be matched exactly against integer
     * positions; when null, no midroll is ever scheduled.
     */
    private var cuePoints: IntArray? = null

    init {
        //Convert listCuePoints (FloatArray) to cuePoints (IntArray).
        listCuePoints?.let {
            cuePoints = it.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Breaks still to handle; while it is zero, position updates are ignored.
     */
    private var remainingMidrollCut = 0

    internal var requestFailed = false

    private var preloaded = false
    private var preloading = false
    private var totalDurationMidroll = 0.0

    val freeWheelSlots = arrayListOf<ISlot>()
    internal val watchTime = WatchTime()
    /**
     * Watch-time threshold in seconds; it stays -1 until calculateFirstMidrollPosition or
     * resumeMainContent sets it.
     */
    private var requiredWatchedTime = -1
    private var firstCountdown = true

    fun addTemporalSlotsMidroll(
        fwAdRequestConfiguration: AdRequestConfiguration,
        fwConstants: IConstants?
    ) {
        if (!AdsConfig.isAdsMidrollEnabled(freeWheelConfig.adsOption)) return
        if (cuePoints?.isNotEmpty() != true) return
        // The threshold must be computed first because every slot configuration below receives the
        // same requiredWatchedTime value.
        calculateFirstMidrollPosition(listener.videoDurationForMidroll)
        remainingMidrollCut = getNumberMidrollToRequest(listener.videoDurationForMidroll)
        // For example, a 5400-second video gives two slots whose ids are the midroll value plus 0
        // and plus 1.
        repeat(remainingMidrollCut) { index ->
            val temporalSlotConfiguration = TemporalSlotConfiguration(
                FreeWheelEnumTypeSlot.MIDROLL.value + index,
                fwConstants?.ADUNIT_MIDROLL(),
                requiredWatchedTime.toDouble()
            )
            fwAdRequestConfiguration.addSlotConfiguration(temporalSlotConfiguration)
        }
    }

    fun onMediaPositionUpdated(position: Int, inPiPMode: Boolean) {
        if (remainingMidrollCut == 0) return
        watchTime.update(position)
        checkCountdown(position, inPiPMode)
        // Preloading takes precedence over playing. After a failed request, preloading stays true,
        // so the failure is reported once and neither branch fires again for that break.
        if (canStartPreloadMidroll(position, inPiPMode)) {
            preloading = true
            if (requestFailed) {
                listener.onMidrollNotPlayed(NoMidrollCause.SERVICE_NOT_AVAILABLE)
            } else {
                preloadNextMidroll(freeWheelSlots.firstOrNull())
            }
        } else if (mayStartMidroll(position)) {
            // When the cue point is reached too early, only capping is reported and
            // remainingMidrollCut is left unchanged.
            if (watchTime.value >= requiredWatchedTime) {
                if (freeWheelSlots.isNotEmpty()) {
                    if (inPiPMode) {
                        listener.onMidrollNotPlayed(NoMidrollCause.DISABLED)
                    } else {
                        firstCountdown = true
                        listener.onPlayMidroll(totalDurationMidroll)
                        playNextMidroll()
                    }
                } else {
                    // With no slots left, the break is skipped and watch time starts again from
                    // zero.
                    watchTime.reset()
                    listener.onMidrollNotPlayed(NoMidrollCause.EMPTY_ADS)
                    notifyMidrollUpdates()
                    requestFailed = false
                }
                // The counter drops even when the break was skipped in picture-in-picture mode.
                remainingMidrollCut--
            } else {
                listener.onMidrollCapping()
            }
        }
    }

    fun onPreloadMidrollCompleted(slot: ISlot, duration: Double) {
        preloading = false
        preloaded = true
        // A slot with zero duration is dropped so it is never played.
        if (duration > 0) {
            totalDurationMidroll = duration
        } else {
            freeWheelSlots.remove(slot)
        }
    }

    fun resumeMainContent() {
        watchTime.reset()
        // For example, with capping unset (-1), 3000 seconds of watching are needed before the
        // next break.
        requiredWatchedTime =
            if (freeWheelConfig.midrollCapping != -1) freeWheelConfig.midrollCapping
            else DEFAULT_CAPPING_VIDEO_DURATION
        notifyMidrollUpdates()
    }

    fun adManagerRequestComplete(fwContext: IAdContext?) {
        // The list is replaced only when the context returns midroll slots; if midrolls are
        // disabled, it is emptied.
        fwContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL)?.let { midrollList ->
            freeWheelSlots.clear()
            if (AdsConfig.isAdsMidrollEnabled(freeWheelConfig.adsOption)) {
                freeWheelSlots.addAll(midrollList)
            }
        }
        notifyMidrollUpdates(true)
    }

    fun release() {
        totalDurationMidroll = 0.0
        freeWheelSlots.forEach { slot ->
            slot.stop()
        }
        freeWheelSlots.clear()
    }

    private fun checkCountdown(position: Int, inPiPMode: Boolean) {
        if (freeWheelSlots.isNotEmpty()) {
            getRemainingCountdown(position, inPiPMode)?.let { remaining ->
                listener.displayMidrollCountdown(firstCountdown, remaining)
                if (firstCountdown) {
                    firstCountdown = false
                }
            }
        }
    }

    /**
     * Returns the smallest i in 1..5 at which a break could start. For example, position 595 with
     * a cue point at 600 returns 5. In picture-in-picture mode it always returns null.
     */
    internal fun getRemainingCountdown(position: Int, inPiPMode: Boolean): Int? {
        // Check each of the next seconds for an upcoming midroll.
        for (i in 1..COUNTDOWN_BEFORE_ADS_SECONDS) {
            if (!inPiPMode) {
                if (canStartMidroll(position + i)) {
                    return i
                }
            }
        }
        return null
    }

    private fun notifyMidrollUpdates(isRequestComplete: Boolean = false) {
        // -1 marks updates that do not follow a completed request.
        val requestedMidroll =
            if (isRequestComplete) getNumberMidrollToRequest(listener.videoDurationForMidroll) else -1
        val midrollResponse =
            if (isRequestComplete) freeWheelSlots.size else -1
        listener.onMidrollUpdates(watchTime.value, requestedMidroll, midrollResponse, requiredWatchedTime)
    }

    private fun calculateFirstMidrollPosition(duration: Int) {
        requiredWatchedTime = if (freeWheelConfig.midrollCappingStart != -1) {
            freeWheelConfig.midrollCappingStart
        } else {
            // For example, 1800 seconds gives ceil(0.35 × 1800) = 630, and 7200 seconds is capped
            // to 3600, giving 1260.
            ceil(MIDROLL_PERCENT * (if (duration >= 3600) 3600 else duration)).toInt()
        }
    }

    private fun preloadNextMidroll(nextSlot: ISlot?) {
        nextSlot ?: return
        listener.preloadAds(nextSlot)
    }

    internal fun getNumberMidrollToRequest(duration: Int): Int {
        // Counts started hours: 5400 gives 2, 7200 gives 2 and 0 gives 0.
        val hours = max(duration / 3600, 0)
        return if (duration % 3600 != 0) {
            hours + 1
        } else hours
    }

    private fun playNextMidroll() {
        if (freeWheelSlots.isNotEmpty()) {
            // Slots play in list order. Clearing preloaded forces a fresh preload before the next
            // cue point.
            val slot = freeWheelSlots.removeAt(0)
            slot.play()
            preloaded = false
        } else {
            resumeMainContent()
        }
    }

    /**
     * Unlike canStartMidroll, this ignores watch time so the caller can report capping instead.
     */
    private fun mayStartMidroll(position: Int) = preloaded && cuePoints?.contains(position) ?: false

    private fun canStartMidroll(position: Int) =
        preloaded && (cuePoints?.contains(position) ?: false) && (watchTime.value >= requiredWatchedTime)

    /**
     * The preload window is [cue − 120, cue) for cue points above 120. For example, a cue point at
     * 600 preloads at positions 480 to 599, provided watch time is within 120 seconds of the
     * threshold.
     */
    internal fun canStartPreloadMidroll(position: Int, inPiPMode: Boolean) = !preloading && !preloaded && !inPiPMode
            && watchTime.value >= requiredWatchedTime - MIDROLL_PRELOAD_SHIFT
            && cuePoints?.any { cuePoint -> cuePoint > MIDROLL_PRELOAD_SHIFT && position >= cuePoint - MIDROLL_PRELOAD_SHIFT && position < cuePoint } ?: false

    companion object {
        /**
         * How many seconds to wait before a midroll starts
         */
        private const val COUNTDOWN_BEFORE_ADS_SECONDS = 5

        /**
         *  The duration required to show midroll for the first time is 35% of the video (capped to one hour).
         */
        private const val MIDROLL_PERCENT = 0.35

        /**
         * The midroll is preloaded 2 minutes (120 seconds) before the cue point is reached.
         */
        private const val MIDROLL_PRELOAD_SHIFT = 120

        /**
         *  Default watch time required before the next midroll when no capping is configured.
         */
        private const val DEFAULT_CAPPING_VIDEO_DURATION = 3000
    }

    /**
     * The host provides the duration in seconds and receives every countdown, preload, play and
     * skip event.
     */
    interface Listener {
        val videoDurationForMidroll: Int
        fun displayMidrollCountdown(firstCountdown: Boolean, remainingTime: Int)
        fun preloadAds(slot: ISlot)
        fun onPlayMidroll(totalDuration: Double)
        fun onMidrollCapping()
        fun onMidrollNotPlayed(cause: NoMidrollCause)
        fun onMidrollUpdates(currentMidrollTime: Int, requestedMidroll: Int, midrollResponse: Int, nextMidroll: Int)
    }

}
