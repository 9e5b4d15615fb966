package fr.evdevio.streamingtagkotlin.session.disconnected

import android.util.Log
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponseType
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.DisconnectedHitSender
import fr.evdevio.streamingtagkotlin.providers.environment.reachability.observer.ConnectionRecoveryObserver
import fr.evdevio.streamingtagkotlin.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Sends the hits stored while offline when a registered session manager's connection comes back.
 */
internal object DisconnectedModeHandler {

    private const val LOG_TAG = "DISCONNECTED_MODE"

    private val observers = HashMap<SessionManager, ConnectionRecoveryObserver>()
    private val mutex = Mutex()
    private val hitRequestDao by lazy { DisconnectedHitSender().hitRequestDao }

    fun register(sessionManager: SessionManager) {
        val observer = object : ConnectionRecoveryObserver {
            override fun onConnectionRecovered() {
                sendStoredHits(sessionManager)
            }
        }
        synchronized(observers) { observers[sessionManager] = observer }
        sessionManager.environmentDataProvider.addConnectionRecoveryObserver(observer)
    }

    fun unregister(sessionManager: SessionManager) {
        synchronized(observers) { observers.remove(sessionManager) }?.let {
            sessionManager.environmentDataProvider.removeConnectionRecoveryObserver(it)
        }
    }

    /**
     * Stored hits are taken out of the database, then sent in sessions of their own cmsVI; those
     * stored under a generated auth response first try to get a provided one.
     */
    private fun sendStoredHits(sessionManager: SessionManager) {
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                // The sessions' pending sends end first.
                sessionManager.flushSessions()
                val hitRequests = hitRequestDao.getAll()
                Log.d(LOG_TAG, "Sending ${hitRequests.size} stored hits.")
                if (hitRequests.isEmpty()) return@withLock
                hitRequestDao.delete(hitRequests)
                val hits = hitRequests.map { Json.decodeFromString<Hit>(it.serializedHit) }
                val (generated, provided) = hits.partition { it.authResponse.responseType == AuthResponseType.GENERATED }
                sessionManager.sendHits(provided, false)
                sessionManager.sendHits(generated, true)
            }
        }
    }
}
