/*
 * Bridges the player's ad interface to the FreeWheel SDK, handling preroll, midroll and pauseroll
 * ads for one media session. initAds must run first: it fills the lateinit fields, creates the SDK
 * context, registers the SDK event listeners and prepares the countdown runnable. onAdsRetrieved
 * then stores the site, asset and fallback ids, and requestAds or launchPreroll submits one ad
 * request built from them. SDK events update shared state such as currentTemporalSlot,
 * fwPrerollSlots, totalDuration and the ad counters, and are reported to AdsPlayer.Listener,
 * EventsManager and AudioFocusManager. Midroll and pauseroll scheduling is left to MidrollManager
 * and PauserollManager, which call back through their listener interfaces.
 */
package fr.telrobex.player.freewheel

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting

import com.npaw.youbora.lib6.freewheel.FreewheelAdapter

import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.ads.AdsPlayer
import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.ads.MediaState
import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.ads.NoPauserollCause
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.state.ActivityState
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.manager.AudioFocusManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.Pauseroll

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

import tv.freewheel.ad.AdInstance
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.CapabilityConfiguration
import tv.freewheel.ad.request.config.KeyValueConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration
import tv.freewheel.ad.request.config.utils.Size
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration
import tv.freewheel.utils.Logger

/**
 * Both factories default to the real SDK builders; other functions can be passed in to supply a
 * different ad manager or adapter.
 */
@InternalApi
class FreeWheelPlayer(
    private val adManagerFactory: (context: Context?) -> IAdManager? = ::createFreeWheelAdManager,
    private val adAdapterFactory: (adContext: IAdContext) -> FreewheelAdapter = { adContext ->
        createFreeWheelAdapter(adContext)
    },
) : AdsPlayer, MidrollManager.Listener, PauserollManager.Listener {

    // Ad duration of the pod now playing. It is set at the first preroll impression or by
    // onPlayMidroll, read by the countdown, and reset to 0.0 when a pod ends or on release.
    var totalDuration: Double = 0.0
        private set
    // Number of ad instances in the slot at its first impression, reported with onMediaStopped and
    // set back to null after that report.
    private var estimatedAdNumber: Int? = null
    // Count of ads completed in the current pod; reset to 0 at the first impression and raised by
    // adCompletedListener.
    private var adsInSlotNumber: Int = 0

    private lateinit var listener: AdsPlayer.Listener

    // Null when midrolls are disabled in the ads options, so every midroll call through it is
    // skipped.
    internal var midrollManager: MidrollManager? = null
    internal var pauserollManager: PauserollManager? = null

    private lateinit var freeWheelConfig: FreeWheelConfig

    private lateinit var eventsManager: EventsManager
    private lateinit var audioFocusManager: AudioFocusManager
    private var fwAdm: IAdManager? = null
    private var fwContext: IAdContext? = null
    private var fwConstants: IConstants? = null

    // One-shot listener for the preload of a single midroll slot; preloadAds replaces it on every
    // call.
    private var slotPreloadedListener: IEventListener? = null

    // Posted to rootFrameLayout while an ad plays. It must be removed from the same view it was
    // posted to, which is why switchDisplayView removes it before swapping views.
    private var countdownRunnable: Runnable? = null

    private lateinit var requestCompletedListener: IEventListener
    private lateinit var errorListener: IEventListener
    private lateinit var slotEndedListener: IEventListener
    private lateinit var slotStartedListener: IEventListener
    private lateinit var slotPausedListener: IEventListener
    private lateinit var adResumeListener: IEventListener
    private lateinit var adImpressionListener: IEventListener
    private lateinit var bufferStartListener: IEventListener
    private lateinit var bufferEndListener: IEventListener
    private lateinit var adCompletedListener: IEventListener

    private var freeWheelConsent: FreeWheelConsent? = null

    // Set only by launchPreroll. When it is false, a completed request stores its slots without
    // starting prerolls.
    private var launchAds: Boolean = false

    // Non-null from the slot-started event until the slot-ended event or release. isPlaying is
    // true exactly when this is set.
    var currentTemporalSlot: ISlot? = null
        internal set

    // Preroll slots still waiting to play. playNextPreroll takes them from the head, so while a
    // preroll plays this list holds only the ones after it.
    val fwPrerollSlots = ArrayList<ISlot>()
    // True only when the last pause was manual. onResume then keeps the ad paused instead of
    // auto-playing it.
    private var isPausedByUser = false

    // Makes only the first impression of a pod compute counts and durations. It is set back to
    // true by preloadAds before each midroll.
    private var firstRun: Boolean = true
    // Records whether any ad impression happened since the last preroll or midroll end.
    // onPrerollEmpty uses it to decide whether to store the slot end time.
    private var adsImpression: Boolean = false

    private var isPreview6h: Boolean = false

    // Sent as the video asset duration in the request. It keeps its default until onAdsRetrieved
    // receives a non-null duration.
    var videoDuration: Int = DEFAULT_VIDEO_DURATION
        private set

    // These four ids are empty until onAdsRetrieved. submitRequest uses them for the site section,
    // the video asset and their fallbacks.
    var fwCaid: String = ""
        private set
    var fwCsid: String = ""
        private set
    var fwAfid: String = ""
        private set
    var fwSfid: String = ""
        private set

    // Created once in init and reused by every submitRequest. The request-complete listener reads
    // its slot configurations to tell which ad units failed.
    @VisibleForTesting
    lateinit var fwAdRequestConfiguration: AdRequestConfiguration

    // Ad instance from the latest impression or resume event. Click handling, the click-through
    // check and the countdown playhead all read from it.
    private var adInstance: AdInstance? = null

    private lateinit var rootFrameLayout: FrameLayout

    private lateinit var ftvPlayerAttrs: FtvPlayerAttrs
    // Passed unchanged to submitRequestWithConfiguration as the request timeout.
    private var timeout = 3.0
    // Held weakly so this player does not keep the activity alive. init reads it for both the
    // application context and setActivity.
    private lateinit var weakActivity: WeakReference<Activity?>
    private lateinit var ftvVideo: FtvMedia.FtvVideo

    // ---------------------------
    // Public methods
    // ---------------------------

    override fun switchDisplayView(view: FrameLayout) {
        // Stops the countdown on the old view before the view is replaced, since removeCallbacks
        // only works on the view the runnable was posted to.
        countdownRunnable?.let { rootFrameLayout.removeCallbacks(it) }
        rootFrameLayout = view
        reinitCountdownRunnable()
        play()
        fwContext?.registerVideoDisplayBase(view)
    }

    // Must be called before any other method, because most of them use lateinit fields set here.
    // The assignments come before init because init reads weakActivity, listener and
    // rootFrameLayout.
    override fun initAds(
        attrs: FtvPlayerAttrs,
        ftvPlayerSession: FtvPlayerSession,
        playerRoot: FrameLayout,
        listener: AdsPlayer.Listener,
        listCuePoints: FloatArray?,
        eventsManager: EventsManager,
        audioFocusManager: AudioFocusManager
    ) {
        ftvPlayerAttrs = attrs
        val activity: Activity? = ContextUtil.getActivity(playerRoot.context)
        weakActivity = WeakReference(activity)
        rootFrameLayout = playerRoot
        this.listener = listener
        // A media without ads configuration falls back to a default AdsConfig, so freeWheelConfig
        // is always set.
        val adsConfig: AdsConfig = ftvPlayerSession.media.adsConfig ?: AdsConfig()
        freeWheelConfig = FreeWheelConfig.create(adsConfig)

        if (AdsConfig.isAdsMidrollEnabled(freeWheelConfig.adsOption)) {
            midrollManager = MidrollManager(freeWheelConfig, this, listCuePoints)
        }

        if (AdsConfig.isAdsPauserollEnabled(freeWheelConfig.adsOption)) {
            val appContext = playerRoot.context.applicationContext
            pauserollManager = PauserollManager(appContext, freeWheelConfig, this)
        }

        // Requires the session media to be an FtvVideo; for any other media type the cast throws.
        ftvVideo = ftvPlayerSession.media as FtvMedia.FtvVideo
        freeWheelConsent = ftvPlayerSession.consent.freeWheelConsent
        this.eventsManager = eventsManager
        this.audioFocusManager = audioFocusManager
        // Focus loss pauses the ad, and focus gain resumes it through play. If no slot is active,
        // play releases control instead.
        this.audioFocusManager.setListener(object : AudioFocusManager.Listener {
            override fun onFocusLost() {
                pause()
            }

            override fun onFocusAcquired() {
                play()
            }

            override fun isPlaying() = this@FreeWheelPlayer.isPlaying()
        })
        // Creates the SDK context and listeners first; the countdown runnable is built after that.
        init(freeWheelConfig)
        reinitCountdownRunnable()
    }

    // Stores the ids that the next submitRequest uses. Ids configured in freeWheelConfig take
    // precedence over the received ones.
    override fun onAdsRetrieved(
        csid: String,
        caid: String,
        afid: String,
        sfid: String,
        duration: Int?,
        isPreview6h: Boolean
    ) {
        Log.d(LOG_TAG, "csid  $csid/ caid $caid/ afid $afid/sfid $sfid")

        // Example: with an empty or null configured fwCsid and a received csid "abc", fwCsid
        // becomes "abc". With a configured fwCsid, the received value is ignored.
        this.fwCsid = freeWheelConfig.fwCsid.isNullOrEmpty().let {
            if (it) {
                csid
            } else {
                freeWheelConfig.fwCsid
            }
        }
        this.fwCaid = freeWheelConfig.fwCaid.isNullOrEmpty().let {
            if (it) {
                caid
            } else {
                freeWheelConfig.fwCaid
            }
        }
        // The fallback ids and the preview flag are always taken from the received values.
        this.fwAfid = afid
        this.fwSfid = sfid
        this.isPreview6h = isPreview6h
        Log.d(LOG_TAG, "duration  $duration")

        // A null duration keeps the previous videoDuration, which is the default on first use.
        if (duration != null) {
            this.videoDuration = duration
        }
    }

    // Marks that the next completed request should start the prerolls, then submits it.
    override fun launchPreroll() {
        launchAds = true
        requestAds()
    }

    // The request is submitted first, and onPrerollRequested is reported right after the submit
    // call.
    override fun requestAds() {
        submitRequest(timeout)
        eventsManager.onPrerollRequested()
    }

    // The order matters: slots are stopped and listeners removed while fwContext still exists, and
    // the context is disposed only after that. fwContext is then null, so later calls that use it
    // do nothing.
    override fun release() {
        midrollManager?.release()
        totalDuration = 0.0
        // Stops every preroll slot that is still pending before the list is emptied.
        fwPrerollSlots.forEach { it.stop() }
        fwPrerollSlots.clear()
        unregister()
        onStoppedMainContentStatus()
        currentTemporalSlot?.stop()
        currentTemporalSlot = null
        fwContext?.dispose()
        fwContext = null
        audioFocusManager.abandonFocus()
    }

    // Resumes the current slot and restarts the countdown. The flag is cleared so a later activity
    // resume will not hold the ad paused.
    override fun play() {
        if (isPlaying()) {
            countdownRunnable?.let { rootFrameLayout.post(it) }
            currentTemporalSlot?.resume()
            isPausedByUser = false
            audioFocusManager.requestFocus()
        } else {
            // No temporal slot is playing: give the control back
            releaseControl()
        }
    }

    // A pause caused by the activity passes false, so only a manual pause keeps the ad held when
    // the activity resumes.
    override fun pause(manual: Boolean) {
        countdownRunnable?.let { rootFrameLayout.removeCallbacks(it) }
        currentTemporalSlot?.pause()
        isPausedByUser = manual
    }

    // The volume is 0 when muted and 1 otherwise. Nothing happens before a context exists.
    override fun mute(mute: Boolean) {
        val volume = if (mute) 0f else 1f
        fwContext?.setAdVolume(volume)
    }

    // Called for a user pause of the main content; PauserollManager decides whether a pauseroll is
    // shown.
    override fun onPauseByUser(inPiPMode: Boolean, pauseroll: Pauseroll?) {
        maybeConsumeNextPauseroll(inPiPMode, pauseroll)
    }

    override fun onPauserollHidden() {
        eventsManager.onPauserollFinished()
        pauserollManager?.onPauserollHidden()
    }

    override fun onPauserollImageLoadingError() {
        eventsManager.onPauserollNotPlayed(NoPauserollCause.ADS_ERROR)
        pauserollManager?.onPauserollImageLoadingError()
    }

    override fun onPauserollImageLoadingSuccess() {
        pauserollManager?.onPauserollImageLoadingSuccess()
    }

    // Forwards the main content state to the SDK video state, then to the pauseroll manager. Other
    // states only reach the pauseroll manager.
    override fun onMediaStateChanged(mediaState: MediaState) {
        when (mediaState) {
            MediaState.STOPPED -> onStoppedMainContentStatus()
            MediaState.PLAYING -> onPlayingMainContentStatus()
            MediaState.PAUSED -> onPausedMainContentStatus()
            MediaState.COMPLETED -> onCompletedMainContentStatus()
            else -> Unit
        }
        pauserollManager?.onMediaStateChanged(mediaState)
    }

    // Position updates drive both the midroll and the pauseroll schedulers.
    override fun onMediaPositionUpdated(position: Int, inPiPMode: Boolean) {
        midrollManager?.onMediaPositionUpdated(position, inPiPMode)
        pauserollManager?.onMediaPositionUpdated(position)
    }

    // Activity changes only touch the SDK context and listeners while ads are playing. The
    // pauseroll counter is bypassed on every pause.
    override fun onParentActivityStateChanged(
        playingAds: Boolean,
        activityState: ActivityState,
    ) {
        when (activityState) {
            ActivityState.RESUMED -> if (playingAds) onResume()
            ActivityState.PAUSED -> {
                pauserollManager?.bypassCounter()
                if (playingAds) onPause()
            }

            else -> Unit
        }
    }

    // Add obstructions view for OM SDK
    override fun setObstructionViews(views: List<View>) {
        // Obstructions are only declared where the OM SDK extension is loaded, which is on devices
        // that are not TVs.
        if (isOmSdkEnabled()) {
            views.forEach {
                fwContext?.addFriendlyObstruction(
                    FWOMSDKFriendlyObstructionConfiguration(
                        it,
                        IConstants.FWFriendlyObstructionPurpose.VIDEO_CONTROLS,
                        null
                    )
                )
            }
        }
    }

    // Stops the pauseroll counter when entering picture-in-picture. Leaving it does not restart
    // the counter here.
    override fun onPictureInPictureModeChanged(inPiPMode: Boolean) {
        if (inPiPMode) {
            pauserollManager?.stopCounter()
        }
    }

    // The pauseroll counter only runs while the player controller is shown.
    override fun onControllerHidden() {
        pauserollManager?.stopCounter()
    }

    override fun onControllerDisplayed() {
        pauserollManager?.startCounter()
    }

    // Sends the click event to the renderer of the latest ad instance. Nothing happens if no
    // impression or resume has set adInstance.
    override fun onAdsClicked() {
        adInstance?.rendererController?.processEvent(fwConstants?.EVENT_AD_CLICK())
    }

    // Builds a new runnable each time, and switchDisplayView calls this after changing views.
    // retrieveRemainingDuration clamps its result to zero or more, so the loop keeps reposting
    // until a removeCallbacks stops it.
    private fun reinitCountdownRunnable() {
        // Used to countdown the time of ad display
        countdownRunnable = object : Runnable {
            override fun run() {
                if (retrieveRemainingDuration() >= 0) {
                    // re-run every second
                    rootFrameLayout.postDelayed(this, 1 * SECOND)
                }
            }
        }
    }

    // ---------------------------
    // Ad manager initialisation
    // ---------------------------

    private fun register() {
        // The request-complete and slot-preloaded listeners are not added here. submitRequest and
        // preloadAds add them just before they are needed.
        fwContext?.addEventListener(fwConstants?.EVENT_ERROR(), errorListener)
        fwContext?.addEventListener(fwConstants?.EVENT_SLOT_STARTED(), slotStartedListener)
        fwContext?.addEventListener(fwConstants?.EVENT_SLOT_ENDED(), slotEndedListener)
        fwContext?.addEventListener(fwConstants?.EVENT_AD_IMPRESSION(), adImpressionListener)
        fwContext?.addEventListener(fwConstants?.EVENT_AD_PAUSE(), slotPausedListener)
        fwContext?.addEventListener(fwConstants?.EVENT_AD_RESUME(), adResumeListener)
        fwContext?.addEventListener(fwConstants?.EVENT_AD_BUFFERING_START(), bufferStartListener)
        fwContext?.addEventListener(fwConstants?.EVENT_AD_BUFFERING_END(), bufferEndListener)
        fwContext?.addEventListener(fwConstants?.EVENT_AD_COMPLETE(), adCompletedListener)
    }

    // Also removes the per-request and preload listeners and stops the countdown. Because register
    // does not re-add them, a pending request or preload stays unheard after an activity pause.
    private fun unregister() {
        countdownRunnable?.let { rootFrameLayout.removeCallbacks(it) }
        fwContext?.removeEventListener(fwConstants?.EVENT_ERROR(), errorListener)
        fwContext?.removeEventListener(
            fwConstants?.EVENT_REQUEST_COMPLETE(),
            requestCompletedListener
        )
        fwContext?.removeEventListener(fwConstants?.EVENT_SLOT_STARTED(), slotStartedListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_SLOT_ENDED(), slotEndedListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_AD_IMPRESSION(), adImpressionListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_AD_PAUSE(), slotPausedListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_AD_RESUME(), adResumeListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_SLOT_PRELOADED(), slotPreloadedListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_AD_BUFFERING_START(), bufferStartListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_AD_BUFFERING_END(), bufferEndListener)
        fwContext?.removeEventListener(fwConstants?.EVENT_AD_COMPLETE(), adCompletedListener)
    }

    // Must run after weakActivity, listener and rootFrameLayout are set. The log level depends on
    // FtvPlayerConfiguration.logEnabled.
    private fun init(config: FreeWheelConfig): FreeWheelPlayer {
        // Set SDK log
        Logger.setLogLevel(if (FtvPlayerConfiguration.logEnabled) 2 else 8)

        // If the activity is gone, the factory gets a null context. Every later step goes through
        // safe calls on the possibly null manager and context.
        val appContext = weakActivity.get()?.applicationContext
        fwAdm = adManagerFactory(appContext)

        fwAdm?.setNetwork(config.fwNetworkId)
        fwContext = fwAdm?.newContext()
        fwContext?.setActivity(weakActivity.get())
        fwConstants = fwContext?.constants
        // The analytics adapter is created and handed to the listener only when a context was
        // obtained.
        fwContext?.let { adContext ->
            val adapter = adAdapterFactory(adContext)
            listener.onAdapterReady(adapter)
        }
        // The listeners have to exist before register uses them and before any request is sent.
        initListeners()
        fwAdRequestConfiguration =
            AdRequestConfiguration(config.fwAdsURL, config.fwProfile, Size(-1, -1))
        // The ad view is drawn in the player root; switchDisplayView registers a new base when the
        // view changes.
        fwContext?.registerVideoDisplayBase(rootFrameLayout)

        if (isOmSdkEnabled()) {
            fwContext?.loadExtension("tv.freewheel.extension.openmeasurement.OpenMeasurementExtension")
        }
        // The SDK's own click detection is disabled, so clicks reach the ad only through
        // onAdsClicked.
        fwContext?.setParameter(
            fwConstants?.PARAMETER_CLICK_DETECTION(),
            "false",
            IConstants.ParameterLevel.GLOBAL
        )

        register()
        return this
    }

    private fun initListeners() {
        // Each value is read with a safe cast, so an unexpected type appears as null in the
        // message rather than throwing.
        errorListener = IEventListener { event ->
            if (event != null) {
                val data = event.data
                // A missing key or a value of another type is reported as null in the error text.
                val customId = data[fwConstants?.INFO_KEY_SLOT_CUSTOM_ID()] as? String
                val adId = data[fwConstants?.INFO_KEY_AD_ID()] as? Int
                val errorCode = data[fwConstants?.INFO_KEY_ERROR_CODE()] as? String
                val errorInfo = data[fwConstants?.INFO_KEY_ERROR_INFO()] as? String
                Log.d(
                    LOG_TAG,
                    "Error: customId:" + customId + ", adId:" + adId + ", errorCode:" + errorCode + ", errorInfo:" + errorInfo
                )
                listener.onError("Error: customId:" + customId + ", adId:" + adId + ", errorCode:" + errorCode + ", errorInfo:" + errorInfo)
            }
        }

        // Handles a single request. It removes itself at the end, and submitRequest adds it back
        // before each submit.
        requestCompletedListener = IEventListener { event ->
            if (event != null) {
                val type = event.type
                val dataMap = event.data
                // The value is turned into a string and parsed. A missing value becomes "null",
                // which counts as failure; only a string equal to "true", ignoring case, counts as
                // success.
                val success = dataMap[fwConstants?.INFO_KEY_SUCCESS()].toString()
                if ((fwConstants?.EVENT_REQUEST_COMPLETE() == type) && success.toBoolean()) {
                    Log.d(LOG_TAG, "Request completed successfully")
                    handleAdManagerRequestComplete()
                } else {
                    Log.d(LOG_TAG, "Request failed")
                    listener.onError("Error: Request failed")
                    // Each failure flag is set when the failed request had a temporal slot of that
                    // ad unit, for example a request holding PREROLL and MIDROLL slots flags both
                    // managers' units.
                    releaseControl(
                        prerollRequestFailed = fwAdRequestConfiguration.temporalSlotConfigurations.any { it.adUnit == "PREROLL" }
                    )
                    midrollManager?.requestFailed = 
                        fwAdRequestConfiguration.temporalSlotConfigurations.any { it.adUnit == "MIDROLL" }
                    
                    pauserollManager?.requestFailed = 
                        fwAdRequestConfiguration.temporalSlotConfigurations.any { it.adUnit == "PAUSE_MIDROLL" }
                    
                }
                // Removed after success or failure, so one completion event is handled once.
                fwContext?.removeEventListener(
                    fwConstants?.EVENT_REQUEST_COMPLETE(),
                    requestCompletedListener
                )
            }
        }

        slotStartedListener = IEventListener { event ->
            if (event != null) {
                val data = event.data
                // This cast is unsafe, unlike the error listener, so a missing or non-String
                // custom id throws here.
                val customId = data[fwConstants?.INFO_KEY_SLOT_CUSTOM_ID()] as String
                Log.d(LOG_TAG, "Started playing slot: " + customId)
                // Setting the current slot is what makes isPlaying true for play, pause and
                // activity handling.
                currentTemporalSlot = getSlotByIEvent(event)
            }
        }

        slotPausedListener = IEventListener { event ->
            if (event != null) {
                Log.d(LOG_TAG, "Pause slot")
                listener.onMediaPaused()
            }
        }

        // Decides what follows a slot. A preroll end plays the next preroll or hands back control;
        // a midroll end resumes the main content.
        slotEndedListener = IEventListener { event ->
            if (event != null) {
                // Looked up before anything changes, because both the branches and the final
                // report depend on the slot's time position class.
                val slot = getSlotByIEvent(event)
                val data = event.data
                val customId = data[fwConstants?.INFO_KEY_SLOT_CUSTOM_ID()] as String
                Log.d(
                    LOG_TAG,
                    "Completed playing slot: " + customId + "  / type slot : " + slot?.slotType.toString()
                )
                // Example: with two prerolls, the first one's end sees one pending slot (false)
                // and the second one's end sees none (true), so onMediaStopped is reported once,
                // after the last preroll.
                val lastPrerollEnded = isPrerollSlot(slot) && fwPrerollSlots.isEmpty()
                if (isPrerollSlot(slot)) {
                    playNextPreroll()
                } else if (isMidrollSlot(slot)) {
                    onMidrollFinished()
                }
                currentTemporalSlot = null
                isPausedByUser = false
                // fwPrerollSlots is read before playNextPreroll takes the next slot off the list.
                // Only this preroll branch or a midroll end reports onMediaStopped and
                // resets the totals.
                if (lastPrerollEnded || isMidrollSlot(slot)) {
                    // The playhead is taken from the latest ad instance's slot and rounded; with
                    // no instance it is 0.
                    val playhead = adInstance?.slot?.playheadTime?.roundToInt() ?: 0
                    listener.onMediaStopped(
                        playhead,
                        adsInSlotNumber,
                        totalDuration.roundToInt(),
                        estimatedAdNumber
                    )
                    audioFocusManager.abandonFocus()
                    totalDuration = 0.0
                    estimatedAdNumber = null
                }
            }
        }

        // Every impression refreshes adInstance, and only the first one of a pod reports
        // onFirstImpression and requests audio focus.
        adImpressionListener = IEventListener { event ->
            if (event != null) {
                Log.d(LOG_TAG, "Ad Impression")
                adsImpression = true
                if (firstRun) {
                    val slot = getSlotByIEvent(event)
                    adsInSlotNumber = 0
                    // The estimate counts ad instances in the slot, not ads already played.
                    estimatedAdNumber = slot?.adInstances?.size
                    if (slot?.slotTimePositionClass == IConstants.TimePositionClass.PREROLL) {
                        totalDuration = 0.0
                        // The current slot's duration is rounded while the pending slots'
                        // durations are added unrounded. Example: current 29.6 becomes 30, plus
                        // pending 15.2 gives 45.2, reported as 45. Midroll totals come from
                        // onPlayMidroll instead.
                        totalDuration += (slot.totalDuration).roundToInt()
                        // set preroll slot total duration
                        fwPrerollSlots.forEach { totalDuration += it.totalDuration }
                    }
                    listener.onFirstImpression(
                        getAdsType(slot?.slotTimePositionClass),
                        totalDuration.roundToInt(),
                        slot?.adInstances?.size
                    )
                    audioFocusManager.requestFocus()
                    firstRun = false
                }
                updateAdInstance(event)
            }
        }

        adResumeListener = IEventListener { event ->
            if (event != null) {
                Log.d(LOG_TAG, "Resume slot")
                // A resume without any prior impression still gets an ad instance, so clicks and
                // the countdown work.
                if (adInstance == null) {
                    updateAdInstance(event)
                }
                listener.onMediaResumed()
            }
        }

        bufferStartListener = IEventListener {
            if (it != null) {
                listener.onBufferingStart()
            }
        }
        bufferEndListener = IEventListener {
            // The end of buffering is only reported once an ad instance is known.
            if (adInstance != null && it != null) {
                listener.onBufferingEnd()
            }
        }

        // Ad number estimated in the pod. Counter will only increment when an advertisement
        // is successfully completed in the pod.
        adCompletedListener = IEventListener {
            // Counts every ad-complete event with no null check. The total is reported with
            // onMediaStopped at the end of a pod.
            adsInSlotNumber++
        }
    }

    // Returns null when there is no context, the event has no custom id, or the id is not a
    // String.
    private fun getSlotByIEvent(iEvent: IEvent): ISlot? = fwContext?.run {
        iEvent.data[fwConstants?.INFO_KEY_SLOT_CUSTOM_ID()]
            ?.let { it as? String }
            ?.let { getSlotByCustomId(it) }
    }

    private fun isPrerollSlot(slot: ISlot?) =
        slot?.slotTimePositionClass == IConstants.TimePositionClass.PREROLL

    private fun isMidrollSlot(slot: ISlot?) =
        slot?.slotTimePositionClass == IConstants.TimePositionClass.MIDROLL

    // Throws if the event data has no AdInstance for the key, since the cast is unchecked. It then
    // refreshes the click-through button and restarts the countdown.
    private fun updateAdInstance(event: IEvent) {
        adInstance = event.data[fwConstants?.INFO_KEY_ADINSTANCE()] as AdInstance
        // update click through button
        updateClickThrough()
        // re-run countdownRunnable
        countdownRunnable?.let { rootFrameLayout.post(it) }
    }

    // Rebuilds the site section and the video asset from the ids stored by onAdsRetrieved, adds
    // the slots, then the key values.
    private fun submitRequest(timeout: Double) {
        val siteSectionConfiguration =
            SiteSectionConfiguration(fwCsid, IConstants.IdType.CUSTOM)
        siteSectionConfiguration.fallbackId = fwSfid
        fwAdRequestConfiguration.setSiteSectionConfiguration(siteSectionConfiguration)
        val videoAssetConfiguration = VideoAssetConfiguration(
            fwCaid,
            IConstants.IdType.CUSTOM,
            videoDuration.toDouble(),
            IConstants.VideoAssetDurationType.EXACT,
            IConstants.VideoAssetAutoPlayType.ATTENDED
        )
        videoAssetConfiguration.fallbackId = fwAfid
        fwAdRequestConfiguration.setVideoAssetConfiguration(videoAssetConfiguration)

        // Add pre-roll
        if (AdsConfig.isAdsPrerollEnabled(freeWheelConfig.adsOption)) {
            // The preroll slot is put at time position 0.0 under the enum's custom id, which
            // playNextPreroll logs through slot.customId.
            fwAdRequestConfiguration.addSlotConfiguration(
                TemporalSlotConfiguration(
                    FreeWheelEnumTypeSlot.PREROLL.value, fwConstants?.ADUNIT_PREROLL(), 0.0
                )
            )
        }

        // Add mid-roll
        midrollManager?.addTemporalSlotsMidroll(fwAdRequestConfiguration, fwConstants)

        // Add pause-roll
        pauserollManager?.addTemporalSlotsPauseroll(
            ftvVideo.infoOeuvre?.markers?.pub?.pauseroll?.enabled == true,
            fwAdRequestConfiguration,
            fwConstants
        )

        // Adds the video type key only for media flagged isPreview6h in onAdsRetrieved.
        if (isPreview6h) {
            fwAdRequestConfiguration.keyValueConfigurations.add(
                KeyValueConfiguration(
                    KEY_FW_VIDEO_TYPE,
                    VALUE_FW_VIDEO_TYPE
                )
            )
        }

        // addLiveConfiguration runs after every slot is added, so its live durations apply to all
        // temporal slots, including midroll and pauseroll ones.
        addGdprConfiguration()
        addLiveConfiguration()

        // The listener is added before the submit so the completion event cannot arrive while
        // nothing is listening.
        fwContext?.addEventListener(
            fwConstants?.EVENT_REQUEST_COMPLETE(),
            requestCompletedListener
        )
        fwContext?.submitRequestWithConfiguration(fwAdRequestConfiguration, timeout)
    }

    private fun addReplayCappingConfiguration() {
        fwAdRequestConfiguration.addCapabilityConfiguration(
            CapabilityConfiguration(
                KEY_CAPPING,
                IConstants.CapabilityStatus.ON
            )
        )
    }

    // The GDPR flag is always sent. The consent string is added when present, and the device ids
    // only on an OPT_IN consent switch.
    private fun addGdprConfiguration() {
        fwAdRequestConfiguration.keyValueConfigurations.add(
            KeyValueConfiguration(
                KEY_FW_GDPR,
                VALUE_FW_GDPR
            )
        )
        freeWheelConsent?.consentString?.let { consentString ->
            fwAdRequestConfiguration.keyValueConfigurations.add(
                KeyValueConfiguration(
                    KEY_FW_GDPR_CONSENT,
                    consentString
                )
            )
        }

        if (freeWheelConsent?.consentSwitch == FtvConsent.ConsentSwitch.OPT_IN) {
            // Empty ids are turned into null so that no empty value is sent. The public id check
            // below does the same.
            val deviceId = FtvPlayerConfiguration.advertisingId?.ifEmpty { null }

            deviceId?.let { userId ->
                fwAdRequestConfiguration.keyValueConfigurations.add(
                    KeyValueConfiguration(
                        KEY_FW_GOOGLE_ADVERTISING_ID,
                        userId
                    )
                )
            }

            val publicId = FtvPlayerConfiguration.publicId?.takeIf { it.isNotEmpty() }

            publicId?.let { publicId ->
                fwAdRequestConfiguration.keyValueConfigurations.add(
                    KeyValueConfiguration(
                        KEY_PUBLIC_ID,
                        publicId
                    )
                )
            }
        }
    }

    private fun addLiveConfiguration() {
        // Live media switch the request to LIVE mode with a VARIABLE asset duration.
        if (ftvVideo.isLive) {
            // Variable Length Scheduling - VideoAssetDurationType.VARIABLE
            fwAdRequestConfiguration.run {
                adRequestMode = IConstants.RequestMode.LIVE
                videoAssetConfiguration?.duration = PREROLL_LIVE_REQUEST_DURATION
                videoAssetConfiguration?.videoAssetDurationType =
                    IConstants.VideoAssetDurationType.VARIABLE
                // Each slot gets the same value as both minimum and maximum duration.
                temporalSlotConfigurations?.forEach {
                    it.maxDuration = PREROLL_LIVE_REQUEST_DURATION
                    it.minDuration = PREROLL_LIVE_REQUEST_DURATION
                }
            }
        }
    }

    // Collects the returned slots, then starts the prerolls only when launchPreroll set launchAds.
    private fun handleAdManagerRequestComplete() {
        fwContext?.getSlotsByTimePositionClass(
            IConstants.TimePositionClass.PREROLL
        )?.let {
            // The list is cleared whenever the SDK returns a preroll list, and refilled only when
            // prerolls are enabled, so disabled prerolls leave it empty.
            fwPrerollSlots.clear()
            // Check if preroll is enabled
            if (AdsConfig.isAdsPrerollEnabled(freeWheelConfig.adsOption)) {
                fwPrerollSlots.addAll(it)
            }
        }

        // Each manager reads its own slots from the same context. The pauseroll durations are
        // passed on to the listener.
        midrollManager?.adManagerRequestComplete(fwContext)
        pauserollManager?.adManagerRequestComplete(fwContext) { pauserollsDuration ->
            listener.onPauserollListReceived(pauserollsDuration)
        }

        if (launchAds) {
            playPrerollAds()
        }
    }

    // Called every second by the countdown runnable. It reports the playhead and the remaining
    // seconds, and returns the remaining seconds, which are never below 0.
    private fun retrieveRemainingDuration(): Int {
        // A null or non-positive playhead is treated as 0.0.
        val playhead: Double = adInstance?.slot?.playheadTime.takeIf { it ?: 0.0 > 0 } ?: 0.0
        // Example: total 30.0 and playhead 12.4 give 17.6, reported and returned as 18, while the
        // position reported is 12.
        var duration = totalDuration - playhead
        // The value can be negative at the end of the ad when the playhead is beyond the total duration.
        if (duration.roundToInt() <= 0) duration = 0.0
        // Before the ad has really started, the countdown shows 0 instead of the full duration.
        if (0.0 >= playhead) duration = 0.0

        // The playhead is reported in whole seconds.
        eventsManager.onAdsPositionUpdated(playhead.toInt())
        listener.onCountdownUpdated(duration.roundToInt())
        return duration.roundToInt()
    }

    private fun updateClickThrough() {
        val clickThroughUrl = adInstance?.getEventCallbackURLs(
            fwConstants?.EVENT_AD_CLICK(), fwConstants?.EVENT_TYPE_CLICK()
        )
        // The click-through button is shown only when the ad has at least one click callback URL.
        listener.displayClickThrough(!clickThroughUrl.isNullOrEmpty())
    }

    // Plays one slot at a time. The slot-ended listener calls this again, and an empty list hands
    // control back to the main content.
    private fun playNextPreroll() {
        if (fwPrerollSlots.isNotEmpty()) {
            // Removing the head here is what lets the slot-ended listener see an empty list after
            // the last preroll.
            val slot: ISlot = fwPrerollSlots.removeAt(0)
            Log.d(LOG_TAG, "Playing preroll slot: " + slot.customId)
            slot.play()
        } else {
            onPrerollEmpty(false)
        }
    }

    // emptyAds is true when no preroll slot was available at all, and false after the prerolls ran
    // out.
    private fun onPrerollEmpty(emptyAds: Boolean) {
        Log.d(LOG_TAG, "Starting main content.")
        releaseControl(emptyPrerollAds = emptyAds)
        // The slot end time is stored only when prerolls did play and at least one impression
        // happened.
        if (!emptyAds && adsImpression) {
            FreeWheelModule.latestSlotEnd = System.currentTimeMillis()
        }
        adsImpression = false
    }

    private fun onMidrollFinished() {
        Log.d(LOG_TAG, "Resume main content.")
        adsImpression = false
        // Sets the countdown to 0 before the main content resumes and control is released.
        listener.onCountdownUpdated(0)
        midrollManager?.resumeMainContent()
        releaseControl(midrollFinished = true)
    }

    // Starts the prerolls when the request returned preroll slots; otherwise control goes straight
    // back as empty prerolls.
    private fun playPrerollAds() {
        if (shouldStartPreroll()) {
            // If the first slot has no ad instances, EMPTY_ADS is recorded, yet the preroll flow
            // still starts and plays that slot.
            if (!hasPrerollAds()) {
                eventsManager.setNoPrerollCause(NoPrerollCause.EMPTY_ADS)
            }
            eventsManager.onPrerollStarted()
            playNextPreroll()
        } else {
            onPrerollEmpty(true)
        }
    }

    private fun shouldStartPreroll(): Boolean {
        return fwPrerollSlots.isNotEmpty()
    }

    // Only the first pending slot is checked for ad instances.
    private fun hasPrerollAds(): Boolean =
        if (fwPrerollSlots.isNotEmpty() && fwPrerollSlots[0].adInstances.isNotEmpty()) true else false

    // Ads stop receiving events while the activity is paused. pause(false) keeps the manual pause
    // flag cleared.
    private fun onPause() {
        audioFocusManager.setInForeground(false)
        fwContext?.setActivityState(IConstants.ActivityState.PAUSED)
        unregister()
        pause(false)
    }

    // Auto-play on resume happens only without a manual pause and with autoPlayOnResume set.
    // onResumeAds is reported only if a slot is active afterwards.
    private fun onResume() {
        audioFocusManager.setInForeground(true)
        fwContext?.setActivityState(IConstants.ActivityState.RESUMED)
        register()
        if (!isPausedByUser && ftvPlayerAttrs.autoPlayOnResume) {
            play()
            if (isPlaying()) eventsManager.onResumeAds(getAdsType(currentTemporalSlot?.slotTimePositionClass))
        } else {
            pause(false)
        }
    }

    private fun isPlaying(): Boolean = currentTemporalSlot != null

    // Re-registers the SDK listeners removed by the previous releaseControl before the midroll
    // plays.
    private fun startMidroll() {
        Log.d(LOG_TAG, "Take control")
        register()
        listener.onStartMidroll()
    }

    // Every exit back to the main content goes through here. Listeners are removed first, so ad
    // events stop before the listener takes over.
    private fun releaseControl(
        emptyPrerollAds: Boolean = false,
        midrollFinished: Boolean = false,
        prerollRequestFailed: Boolean = false
    ) {
        Log.d(LOG_TAG, "Control released")
        unregister()
        listener.releaseControl(emptyPrerollAds, midrollFinished, prerollRequestFailed)
    }

    // These setters tell the SDK the state of the main content, not of the ads.
    private fun onPlayingMainContentStatus() {
        fwContext?.setVideoState(IConstants.VideoState.PLAYING)
    }

    private fun onStoppedMainContentStatus() {
        fwContext?.setVideoState(IConstants.VideoState.STOPPED)
    }

    private fun onPausedMainContentStatus() {
        fwContext?.setVideoState(IConstants.VideoState.PAUSED)
    }

    private fun maybeConsumeNextPauseroll(inPiPMode: Boolean, pauseroll: Pauseroll?) {
        pauserollManager?.maybeConsumeNextPauseroll(inPiPMode, pauseroll)
    }

    private fun onCompletedMainContentStatus() {
        // Inform FW that the main content video is completed
        fwContext?.setVideoState(IConstants.VideoState.COMPLETED)
    }

    // Time position classes other than preroll and midroll, including null, map to UNKNOWN.
    private fun getAdsType(timePositionClass: IConstants.TimePositionClass?): AdsType = when (timePositionClass) {
        IConstants.TimePositionClass.PREROLL -> AdsType.PREROLL
        IConstants.TimePositionClass.MIDROLL -> AdsType.MIDROLL
        else -> AdsType.UNKNOWN
    }

    // ---------------------------
    // MidrollManager.Listener
    // ---------------------------
    override fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int) {
        listener.displayMidrollCountdown(firstCountdown, duration)
    }

    override fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause) {
        eventsManager.onMidrollNotPlayed(noMidrollCause)
    }

    override fun onPlayMidroll(totalDurationMidroll: Double) {
        // Keep an already known total duration
        if (this.totalDuration == 0.0) {
            this.totalDuration = totalDurationMidroll
        }
        startMidroll()
    }

    override fun onMidrollUpdates(
        watchTimeValue: Int,
        midrollToRequest: Int,
        midrollReturned: Int,
        midrollCapping: Int
    ) {
        eventsManager.onMidrollUpdates(
            watchTimeValue, midrollToRequest, midrollReturned, midrollCapping
        )
    }

    override fun onMidrollCapping() {
        eventsManager.onMidrollCapping()
    }

    // Midroll scheduling uses the same duration that is sent in the ad request.
    override val videoDurationForMidroll: Int get() = videoDuration

    // Preloads a midroll slot and reports its duration to MidrollManager once the preload event
    // arrives.
    override fun preloadAds(slot: ISlot) {
        // Any earlier preload listener is removed first, so only the latest slot's preload gets
        // reported.
        slotPreloadedListener?.let { fwContext?.removeEventListener(fwConstants?.EVENT_SLOT_PRELOADED(), it) }
        slotPreloadedListener = IEventListener {
            if (it != null) {
                val preloadedSlot = getSlotByIEvent(it)
                // Reports the slot passed to preloadAds, with the duration read from the slot
                // named in the event, or 0.0 if that lookup fails.
                midrollManager?.onPreloadMidrollCompleted(slot, preloadedSlot?.totalDuration ?: 0.0)
                fwContext?.removeEventListener(fwConstants?.EVENT_SLOT_PRELOADED(), slotPreloadedListener)
            }
        }

        fwContext?.addEventListener(fwConstants?.EVENT_SLOT_PRELOADED(), slotPreloadedListener)
        val adInstance = slot.adInstances
        if (adInstance.isNotEmpty()) {
            slot.preload()
        } else {
            // A slot without ads reports at once with the current totalDuration, and no preload
            // listener event follows.
            midrollManager?.onPreloadMidrollCompleted(slot, totalDuration)
        }
        // Makes the midroll's first impression recompute counts and durations.
        firstRun = true
    }

    // ---------------------------
    // PauserollManager.Listener
    // ---------------------------
    override fun onPauserollConsumed(clickThroughUrl: String, trackingUrl: String) {
        // Tracking is reported to the events manager before the listener shows the pauseroll.
        eventsManager.onPauserollStarted(trackingUrl)
        listener.onPauserollConsumed(clickThroughUrl, trackingUrl)
    }

    override fun preloadPauserollImage(imageUrl: String?) {
        listener.preloadPauserollImage(imageUrl)
    }

    // Forwards the cause and the number of pauserolls received to the events manager.
    override fun onPauserollNotPlayed(noPauserollCause: NoPauserollCause, receivedPauserollCount: Int) {
        eventsManager.onPauserollNotPlayed(noPauserollCause, receivedPauserollCount)
    }

    // Needs rootFrameLayout, so it can only be used after initAds.
    private fun isOmSdkEnabled(): Boolean =
        !DeviceUtil.isTVDevice(rootFrameLayout.context.applicationContext)

    companion object {
        // Used as both the minimum and the maximum slot duration, and as the asset duration, in
        // live requests.
        const val PREROLL_LIVE_REQUEST_DURATION = 72.0

        private const val LOG_TAG = "FreeWheelPlayer"

        // Asset duration used when onAdsRetrieved receives none.
        private const val DEFAULT_VIDEO_DURATION = 1800

        // Milliseconds in one second, the delay between countdown updates.
        private const val SECOND = 1_000L

        // Key names and values added to the ad request as key-value configurations.
        const val KEY_PUBLIC_ID = "_fw_vcid2"
        const val KEY_FW_GDPR = "_fw_gdpr"
        const val VALUE_FW_GDPR = "1"
        const val KEY_FW_GOOGLE_ADVERTISING_ID = "_fw_did_google_advertising_id"
        const val KEY_FW_GDPR_CONSENT = "_fw_gdpr_consent"
        private const val KEY_CAPPING = "requiresAdvancedCallbackUrls"

        const val KEY_FW_VIDEO_TYPE = "videotype"
        const val VALUE_FW_VIDEO_TYPE = "preview6h"
    }
}
