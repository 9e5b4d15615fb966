/*
 * Forwards the player's tracking events to the Youbora analytics library and keeps that library's
 * view and its content fields in step with playback. The companion's getOption builds the Options
 * from the session and consent state before construction. setExoPlayer then attaches an adapter
 * that ignores ExoPlayer's own errors, and setMedia fills the content fields. Events pushed
 * through invoke start or stop the adapter, report errors, time seeks and send custom PiP and DAI
 * events. The fields startSeekTime/seekDuration, activityPausedTimestamp and backgroundJob are
 * shared across calls, and when consent is DISABLED many entry points return before doing
 * anything.
 */
package fr.telrobex.player.tracking.npaw

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.adapter.BaseAdapter
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.BufferType
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.logger.Log
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the function type so it can be registered directly as a tracking-event listener, and
 * CoroutineScope so the hidden-player timer can be launched from it; that timer runs on
 * mainDispatcher rather than the scope's own context.
 */
@InternalApi
class NpawPlugin(
    activity: Activity?,
    override val coroutineContext: CoroutineContext,
    private val mainDispatcher: CoroutineDispatcher,
    options: Options,
    private val ftvConsentState: FtvConsent.ConsentState,
) : Plugin(options, activity?.applicationContext), (FtvPlayerTrackEvent) -> Unit, CoroutineScope {

    /**
     * Wall-clock millis of the last seek start; 0 means no seek is pending, and onBufferingEnd
     * resets it to 0 after use.
     */
    private var startSeekTime = 0L
    /**
     * Last measured seek length in ms, read back by the library through getSeekDuration.
     */
    private var seekDuration: Long = 0L
    /**
     * Set when the player is paused because it is not visible, cleared on resume or when the timer
     * fires; null means no hidden pause is being timed.
     */
    private var activityPausedTimestamp: Long? = null

    /** Use mainDispatcher */
    internal var backgroundJob: Job? = null


    /**
     * With consent not disabled, sets the log level from the app configuration, binds the
     * activity, and sends stored offline events only when the network is connected.
     */
    init {
        if (ftvConsentState != FtvConsent.ConsentState.DISABLED) {
            YouboraLog.setDebugLevel(if (FtvPlayerConfiguration.logEnabled) YouboraLog.Level.VERBOSE else YouboraLog.Level.SILENT)
            setActivity(activity)
            activity?.let { activityToSet ->
                activityToSet.applicationContext?.let {
                    if (NetworkUtil.isConnected(it)) {
                        fireOfflineEvents()
                    }
                }
            }
        }
    }

    /**
     * Overridden so the library reports the seek length measured in onBufferingEnd.
     */
    override fun getSeekDuration(): Long = seekDuration

    /**
     * Routes each event type; with consent DISABLED nothing is tracked, and only ON_ERROR errors,
     * END buffering and ON_START_SEEK seeks are acted on.
     */
    override fun invoke(event: FtvPlayerTrackEvent) {
        if (ftvConsentState == FtvConsent.ConsentState.DISABLED) return
        when (event) {
            is FtvPlayerTrackEvent.DaiEvent -> trackDai(event.action)
            is FtvPlayerTrackEvent.PiPEvent -> trackPiP(event.action)
            is FtvPlayerTrackEvent.ErrorEvent -> if (event.action == ErrorAction.ON_ERROR) onError(event.exception, event.media)
            is FtvPlayerTrackEvent.BufferEvent -> if (event.action == BufferType.END) onBufferingEnd()
            is FtvPlayerTrackEvent.SeekEvent -> if (event.action == SeekAction.ON_START_SEEK) startSeekTime = Date().time
            is FtvPlayerTrackEvent.TimeshiftEvent -> handleTimeshiftEvent(event.action)
            is FtvPlayerTrackEvent.MediaEvent -> when (event.action) {
                MediaEventType.STOPPED -> fireStopAdapter()
                is MediaEventType.PAUSED -> if (event.action.pauseCause == PauseCause.PlayerIsNotVisible) {
                    // Cancelling first keeps a single pending timer when hidden pauses repeat.
                    backgroundJob?.cancel()
                    // Stop the session if the player stays hidden for 5 minutes
                    backgroundJob = launch(mainDispatcher) {
                        delay(300_000L)
                        fireStopAdapter()
                        activityPausedTimestamp = null
                    }
                    // Kept alongside the timer so a later resume can still compare elapsed time
                    // against the same 300000 ms limit.
                    activityPausedTimestamp = System.currentTimeMillis()
                }
                is MediaEventType.RESUMED -> {
                    // A resume after a long hidden pause stops the view first; the view is then
                    // restarted because isStarted() is false.
                    handleActivityPauseTimestamp()
                    if (!isStarted()) {
                        fireStartAdapter()
                    }
                }
                else -> {}
            }
            else -> {}
        }
    }

    /**
     * Also cancels the hidden-player timer, so any stop clears a pending delayed stop.
     */
    fun fireStopAdapter() {
        getAdapter()?.fireStop()
        backgroundJob?.cancel()
    }

    fun fireStartAdapter() {
        getAdapter()?.fireStart()
    }

    /**
     * Blocks stops coming from the library itself as well while consent is DISABLED.
     */
    override fun fireStop() {
        if (ftvConsentState == FtvConsent.ConsentState.DISABLED) return
        super.fireStop()
    }

    /**
     * Fatal errors go through fireFatalError with a null fourth argument; all others go through
     * the three-argument fireError.
     */
    private fun fireError(code: String, details: String?, stackTrace: String?, isFatalError: Boolean) {
        when {
            isFatalError -> fireFatalError(code, details, stackTrace, null)
            else -> fireError(code, details, stackTrace)
        }
    }

    /**
     * Returns early when the current adapter already wraps this exact player, so repeated calls
     * keep one adapter; otherwise the adapter is replaced. The later cast holds because
     * NoErrorHandlingAdapter extends Exoplayer2Adapter.
     */
    fun setExoPlayer(exoPlayer: ExoPlayer, bandwidthMeter: BandwidthMeter) {
        if (ftvConsentState == FtvConsent.ConsentState.DISABLED) return
        // do not create adapter if already has one attaches to the current player
        (getAdapter() as? BaseAdapter<*>)?.run {
            if (getPlayer() == exoPlayer) return
        }

        setAdapter(NoErrorHandlingAdapter(exoPlayer))
        (getAdapter() as Exoplayer2Adapter).setBandwidthMeter(bandwidthMeter)
    }

    /**
     * Ads adapters are only attached when consent is not DISABLED.
     */
    fun <T> initAdsAdapter(adAdapter: AdAdapter<T>) {
        if (ftvConsentState == FtvConsent.ConsentState.DISABLED) return
        setAdsAdapter(adAdapter)
    }

    /**
     * Any exception during teardown is logged at debug level and swallowed, so release never
     * throws to its caller.
     */
    fun release() {
        try {
            removeAdapter()
            removeAdsAdapter()
            backgroundJob?.cancel()
            setActivity(null)
        } catch (e: Exception) {
            Log.d(LOG_TAG, "release adapters:" + e.message)
        }
    }

    /**
     * Cancels the timer, then stops the view if the hidden pause had already lasted 300000 ms or
     * more.
     */
    fun onPlayerResumed() {
        backgroundJob?.cancel()
        handleActivityPauseTimestamp()
    }

    /**
     * Every field is reset before the npaw values are copied in, so values from a previous media
     * do not carry over. The resource prefers originalManifestUrl, then url, then an empty string.
     * Custom dimension 1 is not reset, so the package name set by getOption stays unless npaw
     * supplies its own value.
     */
    fun setMedia(media: FtvMedia?) {
        if (ftvConsentState == FtvConsent.ConsentState.DISABLED) return
        val internalMedia = media?.internalMedia

        options.apply {
            contentResource = media?.internalMedia?.originalManifestUrl ?: media?.internalMedia?.url ?: ""
            setContentIsLive(internalMedia?.live ?: false)
            setContentDuration(internalMedia?.duration?.toDouble() ?: 0.0)

            setContentTitle("")
            setContentEpisodeTitle("")
            program = ""
            setContentSeason("")
            setContentDrm("")
            setContentChannel("")
            setContentType("")
            setContentGenre("")
            appReleaseVersion = ""

            setContentCustomDimension2("")
            setContentCustomDimension3("")
            setContentCustomDimension4("")
            setContentCustomDimension5("")
            setContentCustomDimension6("")
            setContentCustomDimension7("")
            setContentCustomDimension8("")

            media?.infoOeuvre?.npaw?.title?.let {
                contentTitle = it
            }
            media?.infoOeuvre?.npaw?.titleEpisode?.let {
                contentEpisodeTitle = it
            }
            media?.infoOeuvre?.npaw?.program?.let {
                program = it
            }
            media?.infoOeuvre?.npaw?.season?.let {
                contentSeason = it
            }
            media?.infoOeuvre?.npaw?.drmType?.let {
                contentDrm = it
            }
            media?.infoOeuvre?.npaw?.channel?.let {
                contentChannel = it
            }
            media?.infoOeuvre?.npaw?.contentType?.let {
                contentType = it
            }
            media?.infoOeuvre?.npaw?.contentGenre?.let {
                contentGenre = it
            }
            media?.infoOeuvre?.npaw?.appVersion?.let {
                appReleaseVersion = it
            }
            media?.infoOeuvre?.npaw?.customDimension1?.let {
                contentCustomDimension1 = it
            }
            media?.infoOeuvre?.npaw?.customDimension2?.let {
                contentCustomDimension2 = it
            }
            media?.infoOeuvre?.npaw?.customDimension3?.let {
                contentCustomDimension3 = it
            }
            media?.infoOeuvre?.npaw?.customDimension4?.let {
                contentCustomDimension4 = it
            }
            media?.infoOeuvre?.npaw?.customDimension5?.let {
                contentCustomDimension5 = it
            }
            media?.infoOeuvre?.npaw?.customDimension6?.let {
                contentCustomDimension6 = it
            }
            media?.infoOeuvre?.npaw?.customDimension7?.let {
                contentCustomDimension7 = it
            }
            // Timeshift flag value
            if (media?.isTimeshiftable == true) {
                contentCustomDimension8 = Timeshift.LIVE.value
            } else {
                media?.infoOeuvre?.npaw?.customDimension8?.let {
                    contentCustomDimension8 = it
                }
            }
        }
        // Runs after the options block, and it replaces the whole metadata bundle each time.
        setContentMetaData(media)
    }

    /**
     * Turns off the option again for players that use PiP; getOption already sets it to false.
     */
    fun onPiPFeatureEnabled() {
        options.autoDetectBackground = false
    }

    /**
     * The bundle holds only content_id, with an empty string when the media or its id is absent.
     */
    private fun setContentMetaData(media: FtvMedia?) {
        val playerAnalyticInformation = Bundle().apply {
            putString("content_id", media?.internalMedia?.contentId ?: "")
        }
        options.contentMetadata = playerAnalyticInformation
    }

    /**
     * Example: paused at 1000000 and resumed at 1400000 gives 400000, which is at least 300000, so
     * the view stops. The timestamp is cleared in every case.
     */
    private fun handleActivityPauseTimestamp() {
        activityPausedTimestamp?.let { pausedTimestamp ->
            val pausedDuration = System.currentTimeMillis() - pausedTimestamp
            if (pausedDuration >= 300_000L) fireStopAdapter()
        }
        activityPausedTimestamp = null
    }


    /**
     * Only STATE_CHANGE actions with the three listed states matter, and any other state returns
     * without touching the view.
     */
    private fun handleTimeshiftEvent(action: TimeshiftAction) {
        (action as? TimeshiftAction.STATE_CHANGE)?.let {
            val value = when (it.state) {
                TimeshiftState.LIVE -> Timeshift.LIVE.value
                TimeshiftState.CURRENT_PROGRAM -> Timeshift.DIFFERED.value
                TimeshiftState.BEFORE_PROGRAM -> Timeshift.DIFFERED_BEFORE_PROGRAM.value
                else -> return
            }

            // The view is stopped before the dimension changes, so the old view keeps its old
            // value and the restarted view carries the new one.
            fireStopAdapter()
            options.contentCustomDimension8 = value
            fireStartAdapter()
        }
    }

    /**
     * A seek is measured from its start to the end of the next buffering. Example: start 10000 and
     * end 12500 give 2500; with no seek pending nothing changes.
     */
    private fun onBufferingEnd() {
        if (startSeekTime > 0) {
            seekDuration = abs(startSeekTime - Date().time)
            startSeekTime = 0L
        }
    }

    /**
     * A missing code falls back to the UnknowError code, and a null stack trace is sent as an
     * empty string.
     */
    private fun onError(exception: FtvPlayerException?, media: FtvMedia?) {
        val errorCode: String = (exception?.code ?: FtvPlayerError.UnknowError.code).toString()
        val errorDetails: String? = exception?.getErrorDetails()
        val errorStackTrace: String? = exception?.getErrorStackTrace()
        val isFatal: Boolean = exception?.isFatal() ?: false

        // Non-fatal errors re-apply the media fields before reporting, so the error is tied to the
        // current content.
        if (!isFatal) setMedia(media)

        fireError(errorCode, errorDetails, errorStackTrace ?: "", isFatal)

        YouboraLog.debug("""onPlayerError:
            |code: $errorCode
            |message: ${exception?.message}
            |details: $errorDetails
            |stack: $errorStackTrace""".trimMargin())
    }

    /**
     * START sends pipIn with 0 watch time, while STOP and CLOSE_APP send pipOut with their own
     * watch time; the event name is also the value of the pip dimension.
     */
    private fun trackPiP(action: PiPAction) {
        val watchTime = when (action) {
            is PiPAction.START -> 0L
            is PiPAction.STOP -> action.watchTimeInMs
            is PiPAction.CLOSE_APP -> action.watchTimeInMs
        }
        val event = when (action) {
            is PiPAction.START -> PIP_IN
            else -> PIP_OUT
        }

        val params = mutableMapOf<String, Any?>(DIMENSION_PIP to event)
        val metrics = mutableMapOf<String, Any?>(WATCH_TIME to watchTime)
        adapter?.fireEvent(event, params, metrics)
    }

    /**
     * Same shape as trackPiP: DAI_START sends daiIn with 0, and DAI_STOP sends daiOut with its
     * watch time.
     */
    private fun trackDai(action: DaiAction) {
        val event = when (action) {
            is DaiAction.DAI_START -> Dai.IN.value
            is DaiAction.DAI_STOP -> Dai.OUT.value
        }
        val watchTime = when (action) {
            is DaiAction.DAI_START -> 0L
            is DaiAction.DAI_STOP -> action.watchTimeInMs
        }
        val params = mutableMapOf<String, Any?>(DIMENSION_DAI to event)
        val metrics = mutableMapOf<String, Any?>(WATCH_TIME to watchTime)
        adapter.fireEvent(event, params, metrics)
    }

    override fun getPlayerName(): String = PLAYER_NAME

    /**
     * Fixed string reported to the library as the player version.
     */
    override fun getPlayerVersion(): String = "7.1.0"

    companion object {
        private const val PROD_ACCOUNT = "francetelevisions"
        private const val DEV_ACCOUNT = "francetelevisionsdev"
        private const val CONSENT_KEY_OPTIN = "optin"
        private const val CONSENT_KEY_OPTOUT = "optout"

        private const val PIP_IN = "pipIn"
        private const val PIP_OUT = "pipOut"

        private const val PLAYER_NAME = "ExoPlayer2"
        private const val DIMENSION_PIP = "pip"
        private const val DIMENSION_DAI = "dai"

        private const val WATCH_TIME = "effectiveplaytime"

        private const val LOG_TAG = "NpawPlugin"

        /**
         * With consent DISABLED, returns default Options with no account or user set.
         */
        fun getOption(context: Context, playerSession: FtvPlayerSession, playOriginValue: String): Options {
            val consentState = playerSession.consent.youboraConsent
            if (consentState == FtvConsent.ConsentState.DISABLED) {
                return Options()
            }

            val options = Options().apply {
                contentId = playerSession.media.value
                accountCode = if (FtvPlayerConfiguration.environment == FtvPlayerConfiguration.Environment.PROD) {
                    PROD_ACCOUNT
                } else {
                    DEV_ACCOUNT
                }

                // ENABLED sets the username only when a userId is configured; every other state
                // clears the username and marks the device anonymous.
                when (consentState) {
                    FtvConsent.ConsentState.ENABLED -> FtvPlayerConfiguration.userId?.let { username = it }
                    else -> {
                        username = null
                        deviceIsAnonymous = true
                    }
                }

                userPrivacyProtocol = when (consentState) {
                    FtvConsent.ConsentState.ENABLED -> CONSENT_KEY_OPTIN
                    FtvConsent.ConsentState.EXEMPTED -> CONSENT_KEY_OPTOUT
                    else -> ""
                }

                contentCustomDimension1 = context.packageName
                isHttpSecure = true

                userObfuscateIp = (consentState == FtvConsent.ConsentState.EXEMPTED)

                // Offline media is flagged so its events are handled as offline by the library.
                isOffline = playerSession.media.type == FtvMedia.Type.OFFLINE
                contentCustomDimension9 = playOriginValue
                autoDetectBackground = false
            }
            return options
        }
    }


    /**
     * Values written to custom dimension 8 by setMedia and handleTimeshiftEvent.
     */
    enum class Timeshift(val value: String) {
        LIVE("timeshifting_live"),
        DIFFERED("timeshifting_differed"),
        DIFFERED_BEFORE_PROGRAM("timeshifting_differed_past")
    }

    /**
     * Event names used by trackDai, both as the event and as the dai dimension value.
     */
    private enum class Dai(val value: String) {
        IN("daiIn"),
        OUT("daiOut")
    }

    /**
     * We have to manage all error messages our self so we override onPlayerError
     */
    private class NoErrorHandlingAdapter(player: ExoPlayer) : Exoplayer2Adapter(player) {
        /**
         * Only logs the error; errors reach the library through invoke's ErrorEvent path instead.
         */
        override fun onPlayerError(error: PlaybackException) {
            YouboraLog.debug("error : ${error.message} -- not handled by the adapter")
        }

        /**
         * Overridden without calling super, so the base adapter's handling of batched player
         * events does not run.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            // Does nothing.
        }
    }
}
