package fr.evdevio.streamingtagkotlin.session

import android.net.Uri
import android.util.Log
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import fr.evdevio.streamingtagkotlin.auth.Auth
import fr.evdevio.streamingtagkotlin.auth.AuthAccessType
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponseType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.hit.hitsender.HitSender
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.DisconnectedHitSender
import fr.evdevio.streamingtagkotlin.hit.hitsender.network.NetworkHitSender
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.session.reducer.HitReducer
import fr.evdevio.streamingtagkotlin.session.reducer.HitReducerImpl
import fr.evdevio.streamingtagkotlin.session.reducer.observer.HitReducerEventObserver
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * [Session] class responsible of hit sending for a specific Auth Session.
 *
 * @property auth [Auth] instance which has created or can supply an [AuthResponse].
 * @property environmentDataProvider [EnvironmentDataProvider] instance used to send hits.
 * @property serial Collection site serial.
 * @property authResponse Last [AuthResponse] instance for the current session.
 * @property sessionCounter Hit counter for the current session.
 * @property previousPosition previous hit position.
 * @property hitReducer Associated [HitReducer] instance.
 * @property streamingEvents List of buffered [StreamingEvent] while no [authResponse] with a non-blank CMSVI is available.
 * @property lastCompactEventState Last sent compact event [EventState]
 * @property networkHitSender [HitSender] instance used to send hits on the network
 * @property disconnectedHitSender [HitSender] instance used to store hits while offline
 * @property scope The [CoroutineScope] used to launch coroutine tasks.
 * @property mutex The [Mutex] used to avoid session corruption.
 */
class Session internal constructor(
    private val auth: Auth,
    internal val environmentDataProvider: EnvironmentDataProvider,
    private val serial: String,

    var authResponse: AuthResponse? = null,
    private var sessionCounter: Int = 1,
    private var previousPosition: Int = 0,
    private var hitReducer: HitReducer = HitReducerImpl(),
    private var streamingEvents: ArrayList<StreamingEvent> = ArrayList(),
    private var lastCompactEventState: EventState? = null,
    var networkHitSender: HitSender = NetworkHitSender(environmentDataProvider),
    internal val disconnectedHitSender: HitSender = DisconnectedHitSender(),
    internal val mutex: Mutex = Mutex(),


    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    internal val sendings: MutableList<Job> = Collections.synchronizedList(ArrayList<Job>()),
    var terminated: Boolean = false,
) : HitReducerEventObserver {

    companion object {
        private const val LOG_TAG = "SESSION"
    }

    /**
     * Milliseconds. A send still running after 8 s is cancelled by withTimeout, so its job
     * completes and flush does not wait on it.
     */
    private val HIT_SENDING_TIMEOUT = 8000L


    init {
        hitReducer.addEventObserver(this)
        // A session is requested only when no auth response was passed in.
        if (authResponse == null) {
            auth.requestSession(serial) { newAuthResponse ->
                Log.d(
                    LOG_TAG,
                    "Received auth response. Type: ${newAuthResponse.responseType} - CMSVI: ${newAuthResponse.cmsVI}"
                )
                // Only the first response is kept, so one set in the meantime, for instance a
                // PROVIDED response from send(hits, true), is not overwritten. Buffered events are
                // released either way.
                if (authResponse == null) {
                    authResponse = newAuthResponse
                }
                sendBufferedEvents()
            }
        }
    }

    /**
     * Events are buffered while there is no auth response or its CMSVI is blank; only a response
     * with a non-blank CMSVI lets them through to sendInSession.
     */
    suspend fun send(streamingEvent: StreamingEvent) {
        if(terminated){
            Log.d(LOG_TAG, "Trying to send event in terminated session: $streamingEvent")
            return
        }
        if (authResponse == null) {
            streamingEvents.add(streamingEvent)
            Log.d(LOG_TAG, "Buffering event. Buffer size:${streamingEvents.size}")
        } else if (authResponse!!.cmsVI.isBlank()) {
            streamingEvents.add(streamingEvent)
            Log.d(LOG_TAG, "Buffering event. Buffer size:${streamingEvents.size}")
        } else {
            // Holding the mutex keeps concurrent sends from interleaving their updates of
            // sessionCounter, previousPosition and the reducer.
            mutex.withLock {
                sendInSession(streamingEvent)
            }
        }
    }

    /**
     * Send events which have been buffered while no {@link this#authResponse} with a non-blank CMSVI was available.
     */
    private fun sendBufferedEvents() {
        Log.d(LOG_TAG, "Sending buffered events: ${streamingEvents.size}")
        val bufferedEvents = streamingEvents
        streamingEvents = ArrayList()
        // Each buffered event goes through send again, in order, so it is buffered a second time
        // if the CMSVI is still blank.
        scope.launch {
            bufferedEvents.forEach {
                send(it)
            }
        }
    }

    /**
     * Handle [StreamingEvent] depending on its [StreamingEvent.eventType].
     * @param streamingEvent
     */
    private fun sendInSession(streamingEvent: StreamingEvent) {
        // Without FULL access the event is dropped. No hit is built and the counters do not move.
        if (authResponse!!.access != AuthAccessType.FULL) {
            return
        }

        val provider = streamingEvent.userInfoProvider
        // Rank and previous position are stamped only when both are unset. An event that already
        // carries them keeps its own values.
        if (streamingEvent.previousPosition == null && streamingEvent.rank == null) {
            streamingEvent.apply {
                rank = sessionCounter
                previousPosition = this@Session.previousPosition
            }
        }

        // When offline, only REPLAY content switches to compact, disconnected handling. Other
        // streaming types keep standard mode.
        if (!environmentDataProvider.isNetworkAvailable()) {
            if (provider!!.streamingType == StreamingType.REPLAY) {
                environmentDataProvider.setTransmissionType(TransmissionType.DISCONNECTED)
                sendCompactMode(streamingEvent)
            } else {
                environmentDataProvider.setTransmissionType(TransmissionType.STANDARD)
                sendStandardMode(streamingEvent)
            }
        } else {
            environmentDataProvider.setTransmissionType(TransmissionType.STANDARD)
            sendStandardMode(streamingEvent)
        }

        // After a STOP, every later send call returns at its terminated check.
        if (streamingEvent.eventState === EventState.STOP) {
            Log.d(LOG_TAG, "Session ${authResponse?.cmsVI ?: "unknown"} ends.")
            terminated = true
        }
    }

    private fun sendCompactMode(streamingEvent: StreamingEvent) {
        Log.d(LOG_TAG, "Handle compact event: $streamingEvent")
        val eventType = streamingEvent.eventType
        val eventState = streamingEvent.eventState
        if (eventType === EventType.POLLING) {
            // Polling events are ignored in compact mode
            return
        } else if (sessionCounter == 1
            || (streamingEvent.position != previousPosition
                    && (eventState === EventState.STOP || eventState === EventState.PAUSE))
        ) {
            val event =
                StreamingEvent(
                    streamingEvent.position,
                    streamingEvent.offset,
                    EventState.PLAY,
                    eventType,
                    streamingEvent.userInfoProvider,
                    streamingEvent.previousPosition,
                    streamingEvent.rank
                )
            buildHitAndSend(event)
        } else if (eventState === EventState.PLAY && lastCompactEventState === EventState.PAUSE) {
            previousPosition = streamingEvent.position
        }
        // This is recorded for every non-polling compact event, whether or not a hit was sent.
        lastCompactEventState = eventState
    }

    private fun sendStandardMode(streamingEvent: StreamingEvent) {
        Log.d(LOG_TAG, "Handle standard event: $streamingEvent")
        val eventType = streamingEvent.eventType
        val eventState = streamingEvent.eventState
        if (eventType === EventType.POLLING) {
            var currentEvent = streamingEvent
            // While the reducer runs, polling hits take the state of the reducer's first event
            // rather than their own.
            if (hitReducer.isStarted()) {
                val firstEvent = hitReducer.firstEvent
                currentEvent = StreamingEvent(
                    streamingEvent.position,
                    streamingEvent.offset,
                    firstEvent!!.eventState,
                    streamingEvent.eventType,
                    streamingEvent.userInfoProvider,
                    streamingEvent.previousPosition,
                    streamingEvent.rank
                )
            }
            buildHitAndSend(currentEvent)
        } else if (eventState === EventState.STOP) {
            buildHitAndSend(streamingEvent)
            hitReducer.stopReducer()
        } else if (!hitReducer.isStarted()) {
            buildHitAndSend(streamingEvent)
            hitReducer.startReducer(streamingEvent)
        } else {
            hitReducer.setLastEvent(streamingEvent)
        }
    }

    /**
     * Send {@param hit} in the current session, through the disconnected sender when offline.
     * @param hit
     */
    private fun doSend(hit: Hit) {
        // lateinit lets the coroutine body refer to its own Job so it can remove itself from
        // sendings; the Job starts only once assigned and listed.
        lateinit var sending: Job
        sending = scope.launch(start = CoroutineStart.LAZY) {
            withTimeout(HIT_SENDING_TIMEOUT) {
                if (environmentDataProvider.isNetworkAvailable()) {
                    networkHitSender.sendHit(hit, onError = {
                        if (it is TimeoutError || it is NoConnectionError) {
                            Log.d(
                                LOG_TAG,
                                "Hit timeout or connection error ==> Switch to disconnected mode"
                            )
                            environmentDataProvider.setTransmissionType(TransmissionType.DISCONNECTED)
                            environmentDataProvider.setReachability(ReachabilityType.NOT_REACHABLE)
                            disconnectedHitSender.sendHit(hit)
                        } else {
                            Log.w(
                                LOG_TAG,
                                "Unable to send hit. Hit won't be registered as a disconnected hit.",
                                it
                            )
                        }
                    })
                } else {
                    disconnectedHitSender.sendHit(hit)
                    // Reachability is refreshed so the next check can leave the offline state.
                    environmentDataProvider.forceRefreshReachabilityState()
                }
                sendings.remove(sending)
            }
        }
        sendings.add(sending)
        sending.start()
    }

    /**
     * Handle an event sent by a connected [HitReducer].
     * @param reducedHitEvent
     */
    override fun onHitReduced(reducedHitEvent: StreamingEvent) {
        buildHitAndSend(reducedHitEvent)
    }

    private fun buildHit(streamingEvent: StreamingEvent): Hit {
        val provider = streamingEvent.userInfoProvider
        val currentCollectUri = determineCurrentCollectUri(provider!!.fallbackCollectUrl)

        val transmissionTypeName =
            environmentDataProvider.environmentInfos[HitParamType.TRANSMISSION_TYPE]
        // The transmission type is read back from the environment infos. An unknown or missing
        // name falls back to STANDARD.
        val transmissionType =
            TransmissionType.find(transmissionTypeName) ?: TransmissionType.STANDARD

        return Hit(
            streamingEvent.userInfoProvider!!,
            environmentDataProvider.environmentInfos,
            streamingEvent,
            currentCollectUri,
            streamingEvent.rank ?: sessionCounter,
            streamingEvent.previousPosition ?: previousPosition,
            authResponse!!,
            transmissionType
        )
    }

    /**
     * Online, the auth collect URI is used, or the non-blank fallback URL when the auth response
     * was GENERATED. Offline, the compact collect URI is always used.
     */
    private fun determineCurrentCollectUri(fallbackUrl: String?): Uri? {
        var currentCollectUri: Uri? = authResponse!!.collectUri
        if (environmentDataProvider.isNetworkAvailable()) {
            if (!fallbackUrl.isNullOrBlank() && authResponse!!.responseType === AuthResponseType.GENERATED) {
                currentCollectUri = Uri.parse(fallbackUrl) ?: currentCollectUri
            }
        } else {
            currentCollectUri = authResponse!!.compactCollectUri
        }
        return currentCollectUri
    }

    /**
     * Build a [Hit] from {@param streamingEvent} and send it in the [Session].
     * @param streamingEvent
     */
    private fun buildHitAndSend(streamingEvent: StreamingEvent) {
        val hit = buildHit(streamingEvent)
        doSend(hit)
        // The counter and position advance only after a hit is dispatched, so a dropped or
        // buffered event leaves them unchanged.
        sessionCounter++
        previousPosition = hit.streamingEvent.position
    }

    /**
     * Send hits that have already been built.
     * @param hits Hits to send.
     * @param tryToGetProvidedAuth Must a provided auth be searched before sending the hits.
     */
    fun send(hits: List<Hit>, tryToGetProvidedAuth: Boolean = false) {
        if(terminated){
            Log.d(LOG_TAG, "Trying to send hit in terminated session.")
            return
        }
        if (tryToGetProvidedAuth) {
            auth.requestSession(serial) { newAuthResponse ->
                Log.d(
                    LOG_TAG,
                    "Received auth response to send hits. Type: ${newAuthResponse.responseType} - CMSVI: ${newAuthResponse.cmsVI} (old: ${authResponse?.cmsVI})"
                )
                // Only a PROVIDED response replaces the session's response and is written into the
                // hits. The hits are sent in every case.
                if (newAuthResponse.responseType == AuthResponseType.PROVIDED) {
                    authResponse = newAuthResponse
                    hits.forEach {
                        it.setAuthResponse(newAuthResponse)
                    }
                }
                sendHits(hits)
            }
        } else {
            sendHits(hits)
        }

    }

    private fun sendHits(hits: List<Hit>) {
        Log.d(LOG_TAG, "Sending ${hits.size} made hits in session ${authResponse?.cmsVI ?: "unknown"}.")
        hits.forEach {
            doSend(it)
            // A STOP hit ends the session. Hits after it are not sent and no flush is launched.
            if (it.streamingEvent.eventState === EventState.STOP) {
                Log.d(LOG_TAG, "Session ${authResponse?.cmsVI ?: "unknown"} ends.")
                terminated = true
                return
            }
        }
        // Once every hit is dispatched, the session is flushed and marked terminated.
        scope.launch {
            this@Session.flush(true)
        }
    }

    /**
     * A terminated session whose sends have all ended can be dropped.
     */
    fun isExpired(): Boolean = terminated && sendings.isEmpty()

    /**
     * Waits for all pending sends while holding the mutex, then returns the current auth response,
     * which may be null.
     */
    suspend fun flush(terminate: Boolean = false): AuthResponse? {
        Log.d(LOG_TAG, "Flushing session ${authResponse?.cmsVI ?: "unknown"}.")
        return mutex.withLock {
            synchronized(sendings) { sendings.toList() }.joinAll()
            if (terminate) {
                terminated = true
            }
            authResponse
        }
    }

}
