package fr.telrobex.player.core.scheduler

import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.util.MarkerUtils
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prepares a media item before playback by running its lookup steps in a fixed order and reporting
 * progress through eventsManager; every failure is turned into a Scheduler.Result.Error rather
 * than thrown out of execute.
 */
class SchedulerImpl(
    private val abTestRetriever: ABTestRetriever,
    private val geoLocator: GeoLocator,
    private val contentRetriever: ContentRetriever,
    private val tokenizer: Tokenizer,
    private val videoPathValider: VideoPathValider,
    private val daiRetriever: DaiRetriever?,
    private val eventsManager: EventsManager? = null,
    private val coroutineScope: CoroutineScope? = null,
    private val epgRequestState: EpgRequestState
) : Scheduler {

    /**
     * Receives the ad plan from adsRetrieverCall; while it is null the ad identifiers are simply
     * dropped.
     */
    override var listener: Scheduler.Listener? = null

    private fun loadABTests() {
    }

    /**
     * Non-fatal FtvPlayerException errors are reported through onError and replaced by
     * DEFAULT_COUNTRY_CODE. An exception with no error, or a fatal one, is rethrown and ends
     * preparation in execute's catch.
     */
    private suspend fun geolocCall(): String {
        eventsManager?.onMediaInitEvent(MediaInitEventType.GEOLOC_START)
        return try {
            geoLocator.getUserCountryCode()
        } catch (e: FtvPlayerException) {
            val error = e.getError()
            if (error == null || error.fatal) {
                throw e
            }
            eventsManager?.onError(e)
            DEFAULT_COUNTRY_CODE
        }
    }

    /**
     * Only videos use the country code, and a null code is sent as an empty string. K7_END is
     * emitted only if retrieval returns without throwing.
     */
    private suspend fun k7Call(media: FtvMedia, countryCode: String?) {
        eventsManager?.onMediaInitEvent(MediaInitEventType.K7_START)
        when (media) {
            is FtvMedia.FtvVideo -> contentRetriever.retrieveVideo(media, countryCode.orEmpty())
            is FtvMedia.FtvAudio -> contentRetriever.retrieveAudio(media)
        }
        eventsManager?.onMediaInitEvent(MediaInitEventType.K7_END)
    }

    /**
     * Returns true whenever a fetch was attempted, that is timeshiftMode is AUTO and the id is
     * non-empty, even if no segments came back. An empty flatBroadcastTimes is stored as null, so
     * a non-null segmentList always has broadcast times.
     */
    internal suspend fun loadBroadcastTime(ftvVideo: FtvMedia.FtvVideo): Boolean {
        val originalContentId = ftvVideo.infoOeuvre?.id
        val infoOeuvreVideo = ftvVideo.infoOeuvre as? InfoOeuvreVideo
        // Check if Broadcast Time should be fetched
        return if (infoOeuvreVideo?.timeshiftMode != InfoOeuvreVideo.TimeshiftMode.AUTO) {
            false
        } else if (originalContentId.isNullOrEmpty()) {
            false
        } else {
            val segmentList = contentRetriever.retrieveBroadcastTimes(ftvVideo, epgRequestState)
            ftvVideo.internalMedia?.segmentList =
                if (segmentList?.flatBroadcastTimes.isNullOrEmpty()) {
                    null
                } else {
                    segmentList
                }
            true
        }
    }

    internal suspend fun loadHighlights(ftvVideo: FtvMedia.FtvVideo) {
        ftvVideo.internalMedia?.highlightList = contentRetriever.retrieveHighlights(ftvVideo)
    }

    /**
     * Same fatal/non-fatal split as geolocCall but with no fallback value, so TOKENIZER_END is
     * still emitted after a reported non-fatal error.
     */
    private suspend fun tokenize(video: FtvMedia.FtvVideo) {
        eventsManager?.onMediaInitEvent(MediaInitEventType.TOKENIZER_START)
        try {
            tokenizer.tokenize(video)
        } catch (e: FtvPlayerException) {
            val error = e.getError()
            if (error == null || error.fatal) {
                throw e
            }
            eventsManager?.onError(e)
        }
        eventsManager?.onMediaInitEvent(MediaInitEventType.TOKENIZER_END)
    }

    private suspend fun retrieveDAI(video: FtvMedia.FtvVideo, consent: FtvConsent?) {
        eventsManager?.onMediaInitEvent(MediaInitEventType.DAI_RETRIEVER_START)
        // With no daiRetriever this overwrites trackingUrl with null.
        video.trackingUrl =
            daiRetriever?.retrieveDai(video, consent?.freeWheelConsent)
    }

    private fun pathValider(video: FtvMedia.FtvVideo, countryCode: String) {
        eventsManager?.onMediaInitEvent(MediaInitEventType.PATH_VALIDER_START)
        // No end event is sent, and any exception from valid propagates to execute.
        videoPathValider.valid(video, countryCode)
    }

    /**
     * The listener is notified only when ads are enabled and infoOeuvre is an InfoOeuvreVideo;
     * missing identifiers are passed as empty strings.
     */
    private fun adsRetrieverCall(video: FtvMedia.FtvVideo) {
        val isAdsEnabled = AdsConfig.isAdsEnabled(video.adsConfig?.adsOption)

        if (isAdsEnabled) {
            (video.infoOeuvre as? InfoOeuvreVideo)?.let {
                listener?.onAdsPlanReceived(
                    csid = it.csid.orEmpty(),
                    caid = it.caid.orEmpty(),
                    afid = it.afid.orEmpty(),
                    sfid = it.sfid.orEmpty(),
                    duration = it.realDuration,
                    it.preview6h
                )
            }
        }
    }

    private suspend fun executeWithVideo(ftvVideo: FtvMedia.FtvVideo, consent: FtvConsent?) {
        // Geolocation runs first because its country code feeds both k7Call and pathValider.
        val countryCode = geolocCall()
        k7Call(ftvVideo, countryCode)
        // The two launched jobs are not awaited, so execute can return Success before broadcast
        // times or highlights are loaded, and their failures never reach execute's catch. With a
        // null coroutineScope both steps are skipped.
        coroutineScope?.launch(Dispatchers.Main) {
            // The fetch runs on IO and the result is handled back on Main; coroutineScope is
            // smart-cast here because it is a val.
            val hasBroadcastTime = withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
                loadBroadcastTime(ftvVideo)
            }
            // The duration serves as both position arguments; a null or zero duration skips the
            // marker update.
            val position = ftvVideo.internalMedia?.duration ?: 0
            if (hasBroadcastTime && position > 0) {
                val time = TimeshiftUtil.getCurrentProgramBroadcastTime(
                    ftvVideo,
                    null,
                    position,
                    position
                )
                time?.let { broadcastTime ->
                    (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.currentMarkers =
                        MarkerUtils.copyNonNullMarkers(
                            broadcastTime.markers,
                            (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.currentMarkers
                        )
                }
                // Emitted after the broadcast-time work has finished, and only when
                // hasBroadcastTime is true and position is above 0.
                eventsManager?.onMediaInitEvent(MediaInitEventType.BROADCAST_TIME_START)
            }
        }
        coroutineScope?.launch(Dispatchers.IO) {
            if (ftvVideo.isHighlightable()) {
                loadHighlights(ftvVideo)
            }
        }
        val workflow = (ftvVideo.infoOeuvre as? InfoOeuvreVideo)?.video?.workflow
        // DAI retrieval runs before tokenization, and only for videos whose workflow matches
        // WORKFLOW_DAI.
        if (workflow == Workflow.WORKFLOW_DAI.value) {
            retrieveDAI(ftvVideo, consent)
        }
        tokenize(ftvVideo)
        // Downloaded videos never trigger the ad plan callback.
        if (ftvVideo.type != FtvMedia.Type.DOWNLOAD) {
            adsRetrieverCall(ftvVideo)
        }
        pathValider(ftvVideo, countryCode)
    }

    private suspend fun executeWithAudio(ftvAudio: FtvMedia.FtvAudio) {
        k7Call(ftvAudio, null)
    }

    override suspend fun execute(ftvMedia: FtvMedia, consent: FtvConsent?): Scheduler.Result {
        try {
            // Offline media skips every lookup: the current url becomes the manifest url and
            // K7_END is emitted so listeners still see the step end.
            if (ftvMedia.type == FtvMedia.Type.OFFLINE) {
                ftvMedia.internalMedia?.originalManifestUrl = ftvMedia.internalMedia?.url
                eventsManager?.onMediaInitEvent(MediaInitEventType.K7_END)
                return Scheduler.Result.Success(ftvMedia)
            }
            Log.v(LOG_TAG, "Scheduler prepare: $ftvMedia")
            loadABTests()
            if (ftvMedia is FtvMedia.FtvVideo)
                executeWithVideo(ftvMedia, consent)
            else
                executeWithAudio(ftvMedia as FtvMedia.FtvAudio)
            // Captured after all steps, so it holds the url as they left it.
            ftvMedia.internalMedia?.originalManifestUrl = ftvMedia.internalMedia?.url
            return Scheduler.Result.Success(ftvMedia)

        } catch (e: Exception) {
            // Player exceptions pass through unchanged; any other exception is wrapped as
            // UnknowError with the original kept as its cause.
            return if (e is FtvPlayerException) {
                Scheduler.Result.Error(ftvMedia, e)
            } else {
                val playerError = FtvPlayerException(
                    FtvPlayerError.UnknowError,
                    null,
                    e,
                    "Unidentified error when preparing playlistItem : $ftvMedia"
                )
                Scheduler.Result.Error(ftvMedia, playerError)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "SchedulerImpl"
        /**
         * Used only when geolocation fails with a non-fatal error.
         */
        private const val DEFAULT_COUNTRY_CODE = "FR"
    }
}
