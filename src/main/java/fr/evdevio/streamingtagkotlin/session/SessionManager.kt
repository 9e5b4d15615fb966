package fr.evdevio.streamingtagkotlin.session

import android.util.Log
import fr.evdevio.streamingtagkotlin.auth.Auth
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.disconnected.DisconnectedModeHandler
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manager class that will receive all the StreamingEvent and send them to the sessions
 */
internal class SessionManager(
    private var auth: Auth,
    environmentDataProvider: EnvironmentDataProvider,
    userInfoProvider: UserInfoProvider
) {
    /**
     * The provider of the environment data
     */
    var environmentDataProvider: EnvironmentDataProvider = environmentDataProvider

    /**
     * The strategy used to get the UserInfo data
     */
    private var userInfoProvider: UserInfoProvider

    /**
     * Current session, meaning the session that handles the current view
     */
    private var currentSession: Session? = null

    /**
     * A list of all active sessions
     */
    private val activeSessions = Collections.synchronizedList(ArrayList<Session>())

    /**
     * The mutex preventing concurrent calls
     */
    private val mutex = Mutex()

    companion object {
        private const val LOG_TAG = "SESSION_MANAGER"
    }

    init {
        this.userInfoProvider = userInfoProvider
        DisconnectedModeHandler.register(this)
    }

    fun send(streamingEvent: StreamingEvent) {
        // Opt-out is checked before the lock is taken, so such events never create a session or
        // reach one.
        if (userInfoProvider.consentType == ConsentType.OPT_OUT) {
            Log.d(LOG_TAG, "OptOut event: not sent")
            return
        }
        // runBlocking makes send synchronous. The calling thread waits for the lock, so events
        // from several threads are handled one at a time.
        runBlocking {
            mutex.withLock {
                Log.i(LOG_TAG, "Handle event $streamingEvent")
                // This is a snapshot copy, so later changes to the provider do not alter an event
                // already handed to a session.
                streamingEvent.userInfoProvider = userInfoProvider.clone()

                if (currentSession == null) {
                    /*
                     * In case we need a new session, we refresh all the currently active
                     * sessions to drop the expired ones
                     */
                    refreshActiveSessions()
                }
                // refreshActiveSessions always assigns currentSession, so it is set here.
                currentSession!!.send(streamingEvent)

                /*
                 * In case we have a stop we close the session
                 * We keep the session in the list until next refresh meaning until next event
                 */
                if (EventType.STATE === streamingEvent.eventType
                    && EventState.STOP === streamingEvent.eventState
                ) {
                    // The next event starts a new session. This one stays in activeSessions until
                    // then.
                    currentSession = null
                }
            }
        }
    }

    /**
     * Refresh the activeSessions list and update the current session
     */
    private fun refreshActiveSessions() {
        Log.d(LOG_TAG, "Creating a new session.")
        currentSession =
            Session(auth, environmentDataProvider, userInfoProvider.serial)

        /* Add to head of active sessions */
        activeSessions.add(0, currentSession!!)

        /* Clear expired sessions */
        activeSessions.removeAll { it.isExpired() }
        Log.d(LOG_TAG, "Active sessions count: ${activeSessions.size}")
    }

    /**
     * Used in disconnected mode meaning the current session don't need to be created
     *
     * This method creates as many sessions as there are cmsVI values in the hits list
     * and sends the hits accordingly
     *
     * @param hits a list of hits to be sent
     */
    fun sendHits(hits: List<Hit>, tryNewAuth: Boolean) {
        /* Group hits by CMS VI to construct session for each */
        val hitsByCms = mutableMapOf<String, MutableList<Hit>>()
        for (hit in hits) {
            // mutableMapOf keeps insertion order, so groups are sent in order of first appearance.
            // Every group holds at least one hit, which makes hitGroup[0] valid. An empty list
            // sends nothing.
            val cmsVI = hit.authResponse.cmsVI
            hitsByCms.getOrPut(cmsVI) { mutableListOf() }.add(hit)
        }

        /* Create the corresponding sessions and send hits */
        for (hitGroup in hitsByCms.values) {
            val cmsVI = hitGroup[0].authResponse.cmsVI
            val responseType = hitGroup[0].authResponse.responseType
            Log.d(LOG_TAG, "Sending ${hitGroup.size} hits for $cmsVI ($responseType).")

            // The serial and auth response come from the first hit of the group only.
            val session = Session(
                auth,
                environmentDataProvider,
                hitGroup[0].serial,
                hitGroup[0].authResponse
            )
            /* Add to active sessions without becoming current session, allows suppressing
             * expired */
            activeSessions.add(session)
            session.send(hitGroup, tryNewAuth)
        }
    }

    suspend fun flushSessions(): List<AuthResponse?> {
        // This returns one AuthResponse per active session, in list order. Only sessions other
        // than the current one are flushed with terminate = true.
        return mutex.withLock {
            activeSessions.map { session ->
                if (session == currentSession) {
                    session.flush()
                } else {
                    session.flush(terminate = true)
                }
            }
        }
    }

    /**
     * Destroy session manager
     */
    @Throws(InterruptedException::class)
    fun destroy() {
        DisconnectedModeHandler.unregister(this)
    }
}
