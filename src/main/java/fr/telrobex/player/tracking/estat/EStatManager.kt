/*
 * Turns player tracking events into eStat streaming measurement calls. invoke receives each
 * FtvPlayerTrackEvent, drops any whose media is not an FtvVideo, and routes the rest to handlers.
 * Those handlers share the flags playing, seeking and retryLive, plus timeshiftState and
 * currentProgram, and they send PLAY, PAUSE and STOP through the current StreamingTagger.
 * initEStatTag builds that tagger through builderInitializer, which picks a timeshift, live or
 * replay builder. notifyNewSession rebuilds it after a STOP. Playback position and duration come
 * from Listener, and a coroutine on mainDispatcher sends STOP after five minutes of pause while
 * the player is not visible.
 */
package fr.telrobex.player.tracking.estat

import android.content.Context

import androidx.annotation.VisibleForTesting

import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentState
import fr.telrobex.player.tracking.tracker.AdsPlayerEventType
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.Estat
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.evdevio.streamingtagkotlin.Tag
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.taggers.StreamingTagger
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.manual.ManualStreamingTagger

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the track-event function type, so an instance can be passed directly as the event
 * callback. As a CoroutineScope over the given context, it owns the delayed background-stop job.
 */
@InternalApi
class EStatManager(
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    private val mainDispatcher: CoroutineDispatcher,
    private val attributes: FtvPlayerAttrs,
    private val ftvConsentState: ConsentState,
    internal val listener: Listener
) : (FtvPlayerTrackEvent) -> Unit, CoroutineScope, TaggerBuilderInitializer {

    companion object {
        private const val LOG_TAG = "EStatManager"
        /**
         * Value sent as multi-level 11 when no preroll was requested before the level list was
         * built.
         */
        private const val KEY_AD_NOT_REQUESTED = "ad_not_requested"
        const val KEY_AD_REQUESTED = "ad_requested"

        /**
         * Stream category used only when neither the markers' streamGenre nor a non-empty
         * configured estatGender is available.
         */
        private const val ESTAT_TAG_GENDER_TABLET_VALUE = "app tabandroid"
        private const val ESTAT_TAG_GENDER_MOBILE_VALUE = "app mobandroid"

        private const val DASH = "-"
        /**
         * Separator for the tunnel position and size appended to level 7.
         */
        private const val UNDERSCORE = "_"
    }

    /**
     * Media the tags describe. It is cleared by reset on STARTED and on fatal errors, and
     * updateVideo never overwrites it with null.
     */
    private var video: FtvVideo? = null
    /**
     * Records a preroll request that arrived before any tagger existed. buildMultiLevelList reads
     * it into level 11 and then clears it.
     */
    private var adRequested = false

    @VisibleForTesting
    internal var streamingTagger: StreamingTagger? = null

    @VisibleForTesting
    internal var backgroundJob: Job? = null
    /**
     * Whether playback is considered running. It decides whether seeks and new sessions end with
     * PLAY or PAUSE.
     */
    private var playing = false
    /**
     * While true, FIRST_IMPRESSION and STARTED are ignored, so a live retry keeps the current
     * video and tagger. ON_ERROR and notifyStop clear it.
     */
    private var retryLive = false
    /**
     * Time at which the invisible-player pause started. handleActivityPauseTimestamp compares
     * against it on resume.
     */
    private var activityPausedTimestamp: Long? = null

    @VisibleForTesting
    internal var taggerInitiated = AtomicBoolean(false)

    @VisibleForTesting
    internal var builderInitializer: TaggerBuilderInitializer = this

    /**
     * Program last reported by timeshift events. hasProgramChanged and the jump-to-beginning
     * computation compare against it.
     */
    private var currentProgram: BroadcastTime? = null
    private var seeking = false

    /**
     * Seek target of a click seek. The value -1 means none. While set, getPosition reports it
     * instead of the listener's position.
     */
    private var fastBackwardForwardEndPosition = -1

    /**
     * Kept so a tagger built later still receives the current cast status.
     */
    private var casting: Boolean = false
    private var timeshiftState: TimeshiftState = TimeshiftState.LIVE

    /**
     * Also updates the live tagger if one exists. A tagger built afterwards picks up casting in
     * initEStatTag and initBuilder.
     */
    internal fun updateCastingStatus(activated: Boolean) {
        streamingTagger?.setCast(activated)
        casting = activated
    }

    internal fun release() {
        backgroundJob?.cancel()
    }

    /**
     * Handles only media that is an FtvVideo. Events of other types and unhandled subtypes are
     * ignored.
     */
    override fun invoke(event: FtvPlayerTrackEvent) {
        val media = event.media
        if (media is FtvVideo) {
            when (event) {
                is FtvPlayerTrackEvent.VideoInitEvent -> {
                    when (val type = event.eventType) {
                        is MediaInitEventType.FIRST_IMPRESSION -> onVideoStarted(
                            media,
                            type.firstEpgFinished
                        )
                        is MediaInitEventType.BROADCAST_TIME_START -> onFirstEpgSuccess()
                        else -> {}
                    }
                }
                is FtvPlayerTrackEvent.MediaEvent -> onMediaEvent(event.action, media)
                is FtvPlayerTrackEvent.ErrorEvent -> onErrorEvent(event)
                is FtvPlayerTrackEvent.SeekEvent -> onSeekEvent(event)
                is FtvPlayerTrackEvent.TimeshiftEvent -> onTimeShiftEvent(event)
                is FtvPlayerTrackEvent.AdsPlayerEvent -> when (event.eventType) {
                    // Ad events matter only for preroll requests, which feed multi-level 11.
                    AdsPlayerEventType.PREROLL_REQUEST -> onPrerollRequested()
                    else ->  { }
                }
                else -> {}
            }
        }
    }

    /**
     * Distance behind the end of the stream minus 30, in the listener's units. For example,
     * duration 3600 and position 3000 give 570. The timeshift builder reads it through its
     * callback.
     */
    private fun getTimeshiftOffset(): Int {
        return (listener.getDuration() - listener.getCurrentPosition()) -
                30
    }

    /**
     * Position reported to the replay builder. For example, a click seek to 120 makes this return
     * 120 during the PLAY sent for that seek.
     */
    private fun getPosition(): Int {
        return if (fastBackwardForwardEndPosition > -1) {
            fastBackwardForwardEndPosition
        } else {
            listener.getCurrentPosition()
        }
    }

    /**
     * Builds the tagger once EPG data is available, but only if a video is known and no earlier
     * path has already claimed taggerInitiated.
     */
    private fun onFirstEpgSuccess() {
        if (video != null && taggerInitiated.compareAndSet(false, true)) {
            initEStatTag()
        }
    }

    /**
     * Sends STOP if the background pause lasted 300000 ms or more but the delayed job did not send
     * it. For example, a job cancelled by a resume six minutes later. The timestamp is always
     * cleared afterwards.
     */
    private fun handleActivityPauseTimestamp() {
        activityPausedTimestamp?.let {
            // 5 minutes
            if (System.currentTimeMillis() - it >= 300000L) {
                notifyStop()
            }
        }
        activityPausedTimestamp = null
    }

    fun onPlayerResumed() {
        // Cancelling first stops the delayed STOP from firing after playback came back.
        backgroundJob?.cancel()
        handleActivityPauseTimestamp()
    }

    private fun onTimeShiftEvent(event: FtvPlayerTrackEvent.TimeshiftEvent) {
        when (val action = event.action) {
            is TimeshiftAction.SEEK -> {
                // Whether the target is live is derived from the seek position in
                // onEndTimeshiftSeek.
                onEndTimeshiftSeek(action.seekPosition)
            }
            is TimeshiftAction.SEEK_PROGRAM_START -> {
                // Seeking to a program start is always treated as non-live.
                onEndTimeshiftSeek(false, action.seekPosition)
            }
            is TimeshiftAction.FIRST_PROGRAM -> {
                // Records the first program without starting a new session.
                action.broadcastTime?.let {
                    currentProgram = it
                }
            }
            is TimeshiftAction.STATE_CHANGE -> {
                // Kept before the overwrite below, so the move between states can be judged.
                val previousState = this@EStatManager.timeshiftState
                action.broadcastTime?.let {
                    currentProgram = it
                }
                // A null state keeps the previous timeshiftState, yet still starts a new session
                // below.
                action.state?.let {
                    this@EStatManager.timeshiftState = it
                }
                // LIVE and null always open a new session. Moving between CURRENT_PROGRAM and
                // BEFORE_PROGRAM keeps the session unless a broadcast time comes with the event.
                // Entering either of them from any other state opens one.
                when (action.state) {
                    TimeshiftState.LIVE, null -> {
                        notifyNewSession()
                    }
                    TimeshiftState.CURRENT_PROGRAM, TimeshiftState.BEFORE_PROGRAM -> {
                        if (action.broadcastTime != null
                            || previousState != TimeshiftState.BEFORE_PROGRAM && previousState != TimeshiftState.CURRENT_PROGRAM
                        ) {
                            notifyNewSession()
                        }
                    }
                    else -> {
                    }
                }
            }
            is TimeshiftAction.CLICK_BEGINNING -> {
                // Offset of the current program's start, computed from the current program, the
                // safe maximum of the duration and the segment time delay. A null or negative
                // result falls back to getSafeProgress(true, 0).
                var timeBefore = TimeUtil.calculateTimeBeforeProgram(
                    currentProgram,
                    TimeshiftUtil.getSafeMax(video?.internalMedia?.duration ?: 0),
                    video?.internalMedia?.segmentList?.timeDelay
                )
                if (timeBefore == null || timeBefore < 0) {
                    timeBefore = TimeshiftUtil.getSafeProgress(true, 0)
                }
                // Sends PAUSE first if playing. From LIVE, the jump is then treated as an ended
                // non-live seek. Otherwise PLAY is resent at once, without checking for a program
                // change.
                onStartSeek()
                if (timeshiftState == TimeshiftState.LIVE) {
                    onEndTimeshiftSeek(isLive = false, seekPosition = timeBefore)
                } else {
                    if (playing) {
                        notifyPlaying()
                        avoidToKeepVideoFlaggedPlaying()
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun onSeekEvent(event: FtvPlayerTrackEvent.SeekEvent) {
        when (val action = event.action) {
            SeekAction.ON_START_SEEK -> {
                onStartSeek()
            }
            SeekAction.ON_END_SEEK -> {
                onEndTimeshiftSeek(event.seekPosition)
            }
            SeekAction.CLICK_FORWARD,
            SeekAction.CLICK_BACKWARD,
            SeekAction.CLICK_FORWARD_FROM_GESTURE,
            SeekAction.CLICK_BACKWARD_FROM_GESTURE -> {
                // Click seeks finish immediately: PAUSE, then PLAY with the position pinned to the
                // target, then the pin is removed.
                onStartSeek()
                seeking = false
                fastBackwardForwardEndPosition = event.seekPosition
                if (playing) {
                    notifyPlaying()
                }
                fastBackwardForwardEndPosition = -1
            }
            else -> {
            }
        }
    }

    /**
     * True only when the video is timeshiftable, its segment list has flat broadcast times, and
     * the liveness of the seek target differs from timeshiftState. For example, isLive false while
     * the state is LIVE gives true, and the caller then skips PLAY.
     */
    private fun checkTimeshiftStateChanged(isLive: Boolean): Boolean {
        if (video == null || video!!.isTimeshiftable) {
            val flatBroadcastTimes = video?.internalMedia?.segmentList?.flatBroadcastTimes
            if (flatBroadcastTimes != null) {
                val timeshiftStateChanged =
                    isLive && timeshiftState != TimeshiftState.LIVE || !isLive && timeshiftState == TimeshiftState.LIVE
                if (timeshiftStateChanged) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * RETRY_LIVE only sets a flag. ON_ERROR with a missing or fatal exception sends STOP and
     * forgets the video. Any ON_ERROR clears retryLive.
     */
    private fun onErrorEvent(event: FtvPlayerTrackEvent.ErrorEvent) {
        when (event.action) {
            ErrorAction.RETRY_LIVE -> {
                retryLive = true
            }
            ErrorAction.ON_ERROR -> {
                val error = event.exception
                if (error == null || error.isFatal()) {
                    notifyStopped()
                    reset()
                }
                retryLive = false
            }
            else -> {
            }
        }
    }

    private fun onMediaEvent(action: MediaEventType, video: FtvVideo) {
        when (action) {
            is MediaEventType.PAUSED -> {
                onMediaPaused(action.pauseCause)
            }
            MediaEventType.RESUMED -> {
                // On TV devices a resume during a seek is ignored, leaving PLAY to
                // onEndTimeshiftSeek.
                if (DeviceUtil.isTVDevice(context) && seeking) {
                    return
                }
                handleActivityPauseTimestamp()
                playing = true
                notifyPlaying()
            }
            MediaEventType.STARTED -> {
                onMediaStarted(video)
            }
            is MediaEventType.STOPPED -> {
                notifyStop()
            }
            else -> {
            }
        }
    }

    private fun onMediaPaused(pauseCause: PauseCause) {
        // On TV devices a user pause during a seek is ignored, because onStartSeek already sent
        // PAUSE.
        if (DeviceUtil.isTVDevice(context) && pauseCause == PauseCause.UserActionPause && seeking) {
            return
        }
        playing = false
        notifyPaused()
        // For an invisible player, any earlier job is cancelled so only one delayed STOP is
        // pending. It fires after 300000 ms on mainDispatcher.
        if (pauseCause == PauseCause.PlayerIsNotVisible) {
            backgroundJob?.cancel()
            backgroundJob = launch(mainDispatcher) {
                // 5 minutes
                delay(300000L)
                notifyStop()
                activityPausedTimestamp = null
            }
            activityPausedTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * Save new media data when starting playing.
     *
     * @param hasShowedFirstEpg Notify that the first EPG has been retrieved.
     */
    private fun onVideoStarted(
        video: FtvVideo?,
        hasShowedFirstEpg: Boolean,
    ) {
        // Builds at once unless the timeshift mode is AUTO. AUTO media wait until the first EPG
        // has finished, here or in onFirstEpgSuccess, whichever claims taggerInitiated first.
        if (retryLive) return
        updateVideo(video)
        val info = video?.infoOeuvre
        if ((info as? InfoOeuvreVideo)?.timeshiftMode != InfoOeuvreVideo.TimeshiftMode.AUTO
            || hasShowedFirstEpg && taggerInitiated.compareAndSet(false, true)
        ) {
            initEStatTag()
        }
    }

    /**
     * Save new media data when starting playing.
     */
    private fun onMediaStarted(
        video: FtvVideo?,
    ) {
        if (retryLive) return
        // reset clears the previous video before the new one is stored. A null argument therefore
        // leaves no video.
        reset()

        playing = true

        updateVideo(video)
    }

    private fun updateVideo(video: FtvVideo?) {
        video?.also {
            this.video = video
        }
    }

    /**
     * Check if the video is live.
     *
     * @return `true` if the video is live, `false` otherwise.
     */
    private fun liveVideo(): Boolean {
        return video?.isLive ?: false
    }

    /**
     * Notify eStat that the stream has stopped and clear the live retry flag.
     */
    private fun notifyStop() {
        notifyStopped()
        retryLive = false
    }

    /**
     * Forget the current video.
     */
    private fun reset() {
        video = null
    }

    /**
     * @return a live or VOD eStat serial depending on type of streamType
     */
    private fun getOverrideSerials(): String? {
        // Live media use the live override serial, and all other media use the VOD one.
        return if (liveVideo()) {
            attributes.overrideEstatSerialLive
        } else {
            attributes.overrideEstatSerialVod
        }
    }

    /**
     * A non-empty configured gender takes precedence. Otherwise the device type chooses between
     * the tablet and mobile values.
     */
    private fun buildDeviceGenderTag(): String {
        return if (FtvPlayerConfiguration.estatGender.isNullOrEmpty()) {
            if (DeviceUtil.isTabletDevice(context)) {
                ESTAT_TAG_GENDER_TABLET_VALUE
            } else {
                ESTAT_TAG_GENDER_MOBILE_VALUE
            }
        } else {
            FtvPlayerConfiguration.estatGender!!
        }
    }

    /**
     * Builds a new tagger only when the video's infoOeuvre is an InfoOeuvreVideo, otherwise the
     * previous tagger stays. For timeshift modes other than NONE, the diff mode follows
     * timeshiftState. Markers are then applied and PLAY is sent.
     */
    private fun initEStatTag() {
        val info = video?.infoOeuvre as? InfoOeuvreVideo
        info?.let { oeuvreVideo ->
            streamingTagger = builderInitializer.initBuilder(
                context,
                ftvConsentState,
                oeuvreVideo
            ).build()?.apply {
                setCast(casting)
            }

            if (info.timeshiftMode != InfoOeuvreVideo.TimeshiftMode.NONE) {
                val diffMode = when {
                    timeshiftState == TimeshiftState.LIVE -> {
                        "LIVE"
                    }
                    else -> {
                        "TIMESHIFTING"
                    }
                }
                streamingTagger?.setMediaDiffMode(diffMode)
            }
        }
        loadInfoOeuvre()
        notifyPlaying()
    }

    /**
     * Update eStat level markers and media data from the latest markers.
     */
    private fun loadInfoOeuvre() {
        // Exceptions from building levels or calling the tagger are logged and swallowed, so the
        // PLAY that follows in initEStatTag is still sent.
        if (video?.infoOeuvre == null) {
            return
        }
        try {
            val info = video?.infoOeuvre as? InfoOeuvreVideo
            info?.latestMarkers?.estat?.let { markers ->
                streamingTagger?.let { tagger ->
                    tagger.setMultiLevels(buildMultiLevelList(markers))
                    tagger.setMediaChannel(markers.mediaChannel ?: "")
                    tagger.setMediaContentId(markers.mediaContentId ?: "")
                    tagger.setNetMeasurement(markers.netMeasurement ?: "")
                }
            }
        } catch (t: Exception) {
            Log.w(LOG_TAG, "Error when completing new level.", t)
        }
    }

    /**
     * Returns 15 entries in level order, with missing markers as empty strings. Entry 11 holds the
     * ad flag, and reading it clears adRequested. Requires a non-null video.
     */
    internal fun buildMultiLevelList(markers: Estat): List<String> {
        val level1 = markers.newLevel1 ?: ""
        val level2 = markers.newLevel2 ?: ""
        val level3 = markers.newLevel3 ?: ""
        val level4 = markers.newLevel4 ?: ""
        val level5 = markers.newLevel5 ?: ""
        val level6 = markers.newLevel6 ?: ""
        // Level 7 falls back to the attribute helper, then to an empty string.
        var level7 = markers.newLevel7 ?: (EStatLevelValueHelper.info7(attributes)) ?: ""
        // In tunnel mode the position and optional size are appended. For example, "abc" with
        // position 2 and size 5 gives "abc_2_5", and with a null size it gives "abc_2".
        level7 = if (video!!.diffusionMode == FtvDiffusionMode.TUNNEL) {
            level7 + UNDERSCORE + video!!.tunnelPosition +
                    (if (video!!.tunnelSize != null) UNDERSCORE + video!!.tunnelSize else "")
        } else {
            level7
        }
        val level8 = markers.newLevel8 ?: ""
        val level9 = markers.newLevel9 ?: ""
        val level10 = markers.newLevel10 ?: ""
        val level11 = if (adRequested)KEY_AD_REQUESTED else KEY_AD_NOT_REQUESTED
        adRequested = false
        val level12 = markers.newLevel12 ?: ""
        val level13 = markers.newLevel13 ?: ""
        val level14 = markers.newLevel14 ?: ""
        val level15 = markers.newLevel15 ?: ""
        val newLevels = listOf(
            level1, level2, level3, level4, level5, level6, level7,
            level8, level9, level10, level11, level12, level13, level14, level15
        )
        return newLevels
    }

    /**
     * Without a tagger, the request is kept for the next level list. With one, level 11 is updated
     * directly.
     */
    private fun onPrerollRequested() {
        if (streamingTagger == null) {
            adRequested = true
        } else {
            streamingTagger?.setMultiLevel11(KEY_AD_REQUESTED)
        }
    }

    // eStat notifyNewSession
    private fun notifyNewSession() {
        // STOP closes the current session and cancels any pending background stop. The rebuilt
        // tagger then sends PLAY, which is followed by PAUSE if playback is not running.
        notifyStopped()
        initEStatTag()
        avoidToKeepVideoFlaggedPlaying()
    }

    private fun avoidToKeepVideoFlaggedPlaying() {
        if (!playing) {
            notifyPaused()
        }
    }

    // eStat notifyStartSeek
    private fun onStartSeek() {
        // PAUSE is sent only when playing, so a paused stream is not paused twice.
        seeking = true
        if (playing) {
            notifyPaused()
        }
    }

    // eStat notifyEndSeek
    private fun onEndTimeshiftSeek(seekPosition: Int) {
        // Liveness comes from the seek position, the media duration (0 if unknown) and the current
        // timeshift state.
        onEndTimeshiftSeek(
            isLive = TimeshiftUtil.isLive(
                seekPosition,
                video?.internalMedia?.duration ?: 0,
                timeshiftState
            ),
            seekPosition = seekPosition
        )
    }

    // eStat notifyEndSeek
    private fun onEndTimeshiftSeek(isLive: Boolean, seekPosition: Int) {
        // PLAY is resent only when playing and the seek changed neither liveness nor, for AUTO
        // media, the program. Otherwise nothing is sent here.
        seeking = false

        val info = video?.infoOeuvre as? InfoOeuvreVideo
        val programChanged =
            info?.timeshiftMode == InfoOeuvreVideo.TimeshiftMode.AUTO && hasProgramChanged(seekPosition)

        if (playing && !checkTimeshiftStateChanged(isLive) && !programChanged) {
            notifyPlaying()
            avoidToKeepVideoFlaggedPlaying()
        }
    }

    private fun hasProgramChanged(seekPosition: Int): Boolean {
        // Without broadcast times no program change can be detected. Beyond that check, the
        // internal media duration must be non-null.
        if (video?.internalMedia?.segmentList?.flatBroadcastTimes == null) {
            return false
        }
        var programChanged: BroadcastTime? =
            TimeshiftUtil.getCurrentProgramBroadcastTime(
                video!!,
                currentProgram,
                seekPosition,
                video?.internalMedia?.duration!!
            )
        // Changed when the known program is not similar to the one at the seek position, or when
        // no program was known and one is now found.
        return (currentProgram != null && currentProgram!!.isSimilar(programChanged).not())
                || (currentProgram == null && programChanged != null)
    }

    // eStat notifyPlay
    private fun notifyPlaying() {
        notifyEStatEvent(EventState.PLAY)
    }

    // eStat notifyPause
    private fun notifyPaused() {
        notifyEStatEvent(EventState.PAUSE)
    }

    // eStat notifyStop
    private fun notifyStopped() {
        notifyEStatEvent(EventState.STOP)
        // Cancelling here keeps the delayed background job from sending a second STOP.
        backgroundJob?.cancel()
    }

    // Forward the event to the manual eStat tagger
    private fun notifyEStatEvent(event: EventState) {
        Log.d(LOG_TAG, "Estat notifyEStatEvent $event")
        (streamingTagger as? ManualStreamingTagger)?.notifyEvent(event)
    }

    /**
     * ENABLED maps to opt-in, EXEMPTED to exempted, and DISABLED to opt-out.
     */
    private fun getConsentType(ftvConsentState: ConsentState): ConsentType {
        return when (ftvConsentState) {
            ConsentState.ENABLED -> { ConsentType.OPT_IN }
            ConsentState.EXEMPTED -> { ConsentType.EXEMPTED }
            ConsentState.DISABLED -> { ConsentType.OPT_OUT }
        }
    }

    /**
     * Timeshiftable media get a live builder with the offset callback, and live media a plain live
     * builder. Any other media get a replay builder with the position callback and a stream length
     * from the duration, or 0 if it is missing.
     */
    private fun getTaggerBuilder(context: Context, consentState: ConsentState): StreamingTaggerBuilder {
        val safeAdvertisingID = UserPrefsUtils.getSafeAdvertiserId(context, consentState)
        val tag = Tag(
            context,
            shouldEnabledUserId(consentState),
            safeAdvertisingID
        )

        return if (video?.isTimeshiftable ?: false) {
            tag.liveStreamingTaggerBuilder().withTimeshiftingEnabled {
                getTimeshiftOffset()
            } as StreamingTaggerBuilder
        } else if (liveVideo()) {
            tag.liveStreamingTaggerBuilder() as StreamingTaggerBuilder
        } else {
            tag.replayStreamingTaggerBuilder().withPositionCallback {
                getPosition()
            }.withStreamLength(video?.internalMedia?.duration ?: 0) as StreamingTaggerBuilder
        }
    }

    @VisibleForTesting
    internal fun shouldEnabledUserId(ftvConsentState: ConsentState): Boolean {
        return ftvConsentState == ConsentState.ENABLED
    }

    /**
     * Markers are read from the current video. The infoOeuvre argument supplies only the fallback
     * content id.
     */
    override fun initBuilder(
        context: Context,
        consentState: ConsentState,
        infoOeuvre: InfoOeuvreVideo
    ): StreamingTaggerBuilder {
        val estatOverrideSerials = getOverrideSerials()
        val info = video?.infoOeuvre as? InfoOeuvreVideo
        val estat = info?.latestMarkers?.estat

        val placeHolder = "-"

        // A non-empty override serial takes precedence over the markers' serial. At least one must
        // exist, because serial!! throws on null.
        val serial = if (estatOverrideSerials.isNullOrEmpty()) estat?.serial else estatOverrideSerials

        val consentType = getConsentType(ftvConsentState)
        val tagBuilder = ((getTaggerBuilder(context, consentState))
            .withSerial(serial!!)
            .withConsentType(consentType)
            .withStreamName(estat?.streamName ?: ""))
            .withStreamCategory(estat?.streamGenre ?: buildDeviceGenderTag())
            .withMediaProvider(estat?.dom ?: context.packageName)
            .withCast(casting)


        // Falls back to "-" for live media or an empty id. Otherwise the id is used, and a null id
        // leaves the content id unset.
        val mediaContentId =
            estat?.mediaContentId
                ?: if (liveVideo()) placeHolder else if (infoOeuvre.id?.isEmpty() == true) placeHolder else infoOeuvre.id
        mediaContentId?.let { tagBuilder.withMediaContentId(it) }
        // Without a marker value, the diff mode is "LIVE" for live media and "TVOD" otherwise.
        tagBuilder.withMediaDiffMode(estat?.mediaDiffMode ?: if (liveVideo()) "LIVE" else "TVOD")
        tagBuilder.withMediaChannel(estat?.mediaChannel ?: placeHolder)

        estat?.level1?.let { tagBuilder.withLevel1(it) }
        estat?.level2?.let { tagBuilder.withLevel2(it) }
        estat?.level3?.let { tagBuilder.withLevel3(it) }
        // Without a marker value, level 4 is "direct" for live media and empty otherwise.
        tagBuilder.withLevel4(estat?.level4 ?: if (liveVideo()) "direct" else "")

        // A non-empty level 5 attribute takes precedence over the marker value.
        val level5 =
            if (!attributes.eStatLevel5.isNullOrEmpty()) attributes.eStatLevel5!! else estat?.level5 ?: ""
        tagBuilder.withLevel5(level5)

        estat?.netMeasurement?.let {
            tagBuilder.withNetMeasurement(it)
        }

        return tagBuilder
    }

    /**
     * Supplies playback position and duration for the timeshift offset and replay position
     * callbacks.
     */
    interface Listener {
        fun getCurrentPosition(): Int
        fun getDuration(): Int
    }
}
