/*
 * Holds the environment values attached to hits in an enum-keyed map and tracks network
 * reachability for subclasses that supply the actual reachability source. setReachability keeps
 * the REACHABILITY entry only while connected. Losing the connection starts a fixed-rate timer
 * that forces a reachability refresh on each tick while offline, and any reachable value cancels
 * that timer. Connection-recovery observers are stored here, but subclasses notify them.
 */
package fr.evdevio.streamingtagkotlin.providers.environment

import android.util.Log
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.providers.environment.reachability.observer.ConnectionRecoveryObserver
import java.util.AbstractMap
import java.util.EnumMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.runBlocking

abstract class EnvironmentDataProvider {

    /**
     * Non-null only while a retrieval task is scheduled; stopConnectionRetrievalTimer clears it,
     * so the next start always creates a fresh Timer.
     */
    private var connectionRetrievalTimer : Timer? = null

    /**
     * Keyed by HitParamType, so each parameter holds at most one value; an absent key means the
     * parameter is not sent.
     */
    val environmentInfos: AbstractMap<HitParamType, String> = EnumMap(HitParamType::class.java)
    var deviceType : String? = null
        protected set

    var versionName: String? = null
        protected set

    var versionCode: String? = null
        protected set

    /**
     * ArrayList allows duplicates, so an observer added twice is notified twice, and each remove
     * call drops only one occurrence.
     */
    protected val connectionRecoveryObservers = ArrayList<ConnectionRecoveryObserver>()

    /**
     * Will simulate a network connection retrieval event until internet is available again.
     */
    fun startConnectionRetrievalTimer(){
        // Cancelling any running timer first keeps at most one retrieval task alive when offline
        // events repeat.
        if (connectionRetrievalTimer != null) {
            stopConnectionRetrievalTimer()
        }

        connectionRetrievalTimer = Timer().apply {
            // The first tick runs one interval after scheduling and then every interval on the
            // Timer's own thread; a tick does nothing while the network is available.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (!isNetworkAvailable()) {
                        Log.d(EnvironmentDataProviderImpl.LOG_TAG, "Connection retrieval timer")
                        // runBlocking lets the suspend refresh run from the plain TimerTask
                        // thread, blocking that thread until the refresh returns.
                        runBlocking {
                            forceRefreshReachabilityState()
                        }
                    }
                }
            }, CONNECTION_RETRIEVAL_INTERVAL, CONNECTION_RETRIEVAL_INTERVAL)
        }
    }

    fun stopConnectionRetrievalTimer() {
        connectionRetrievalTimer?.let { timer ->
            timer.cancel()
            // purge removes the cancelled task from the queue before the reference is dropped.
            timer.purge()
            connectionRetrievalTimer = null
        }
    }

    abstract fun startObservingReachabilityChanges()

    abstract suspend fun forceRefreshReachabilityState()

    abstract fun stopObservingReachabilityChanges()

    fun addConnectionRecoveryObserver(observer: ConnectionRecoveryObserver) {
        connectionRecoveryObservers.add(observer)
    }

    fun removeConnectionRecoveryObserver(observer: ConnectionRecoveryObserver) {
        connectionRecoveryObservers.remove(observer)
    }

    protected fun setTagName(tagName : String) {
        environmentInfos[HitParamType.TAG_NAME] = tagName
    }
    protected fun setTagVersion(tagVersion : String){
        environmentInfos[HitParamType.TAG_VERSION] = tagVersion
    }

    protected fun setDeviceID(deviceID: String) {
        environmentInfos[HitParamType.DEVICE_ID] = deviceID
    }

    protected fun setUserID(userID: String) {
        environmentInfos[HitParamType.USER_ID] = userID
    }

    fun setReachability(reachabilityType : ReachabilityType){
        // Removing the entry, rather than storing the NOT_REACHABLE value, is what makes
        // isNetworkAvailable return false.
        if (reachabilityType == ReachabilityType.NOT_REACHABLE) {
            environmentInfos.remove(HitParamType.REACHABILITY)

            // Simulate a periodic connection retrieval event while the network is disconnected
            startConnectionRetrievalTimer()
        } else {
            // Only keep track of the latest connection type
            environmentInfos[HitParamType.REACHABILITY] = reachabilityType.value

            stopConnectionRetrievalTimer()
        }
    }

    fun setTransmissionType(transmissionType : TransmissionType){
        // STANDARD is the default and is not sent
        if (transmissionType == TransmissionType.STANDARD) {
            environmentInfos.remove(HitParamType.TRANSMISSION_TYPE)
        } else {
            environmentInfos[HitParamType.TRANSMISSION_TYPE] = transmissionType.value
        }
    }

    /**
     * True only when a REACHABILITY entry exists and differs from the NOT_REACHABLE value, so it
     * is false before the first reachable value is recorded.
     */
    fun isNetworkAvailable() = environmentInfos[HitParamType.REACHABILITY] != null && !environmentInfos[HitParamType.REACHABILITY].equals(
        ReachabilityType.NOT_REACHABLE.value)

    companion object {
        // In milliseconds: 30000 gives one forced refresh every 30 seconds while offline.
        const val CONNECTION_RETRIEVAL_INTERVAL = 30000L
    }
}
