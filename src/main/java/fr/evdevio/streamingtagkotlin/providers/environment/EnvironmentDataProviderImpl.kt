/*
 * Fills the environment map at construction from the app's package info, the device configuration
 * and the constructor flags. It then keeps reachability current by observing a
 * ReachabilityLiveData with no lifecycle owner. Each reachability value goes through
 * onReachabilityChange, which writes the reachability and transmission type. That method also
 * notifies connection-recovery observers when the network returns after being unavailable. The
 * constructor starts the retrieval timer as well, so refreshes are forced until a reachable value
 * first arrives.
 */
package fr.evdevio.streamingtagkotlin.providers.environment

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Process
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Observer
import fr.evdevio.streamingtagkotlin.Tag
import fr.evdevio.streamingtagkotlin.enumeration.DeviceType
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.providers.environment.reachability.ReachabilityLiveData
import fr.evdevio.streamingtagkotlin.technical.ContextHolder

class EnvironmentDataProviderImpl(
    enableUserID: Boolean = false,
    deviceID: String?
) : EnvironmentDataProvider() {


    companion object {
        const val LOG_TAG = "ENV_DATA_PROV_IMPL"
    }

    private val reachabilityLiveData = ReachabilityLiveData()

    // Subscribe to Reachability Status Change
    private val reachabilityObserver = Observer<ReachabilityType> { onReachabilityChange(it) }

    init {
        val manager = ContextHolder.context.packageManager
        // Package info for the hosting app, read with flags 0, feeds both version fields below.
        val pInfo = manager.getPackageInfo(ContextHolder.context.packageName, 0)

        setTagName(Tag.name)
        setTagVersion(Tag.version)
        deviceID?.let { setDeviceID(it) }
        deviceType = determineDeviceType().value
        versionName = determineVersionName(pInfo)
        versionCode = determineVersionCode(pInfo)
        // The user ID is stored only when enabled and non-empty; it is the process UID as text,
        // e.g. "10123".
        if (enableUserID) {
            retrieveAndStoreUserID().let {
                if (it.isNotEmpty()) {
                    setUserID(it)
                }
            }
        }

        startObservingReachabilityChanges()

        // No reachability has been recorded yet, so this timer forces a refresh every interval
        // until the first reachable value arrives.
        startConnectionRetrievalTimer()
    }

    override fun startObservingReachabilityChanges() {
        // The hasObservers guard stops repeated starts from registering the observer again.
        if (!reachabilityLiveData.hasObservers()) {
            reachabilityLiveData.observeForever(reachabilityObserver)
        }
    }

    override fun stopObservingReachabilityChanges() {
        // While offline, a WIFI value is injected before unsubscribing. This stops the timer,
        // resets the transmission type to STANDARD and tells observers of a recovery, so the
        // provider is not left offline with no further updates.
        if (!isNetworkAvailable()) {
            Log.d(LOG_TAG, "Optimistic faking of connection retrieval")
            onReachabilityChange(ReachabilityType.WIFI)
        }

        if (reachabilityLiveData.hasObservers()) {
            reachabilityLiveData.removeObserver(reachabilityObserver)
        }
    }

    private fun onReachabilityChange(reachabilityType: ReachabilityType) {
        if (reachabilityType != ReachabilityType.NOT_REACHABLE) {
            Log.d(LOG_TAG, "Network connection retrieved $reachabilityType")

            // Did we re-get connection after a period of disconnection?
            val previousReachability = isNetworkAvailable()

            // Internet Connectivity Retrieved
            setReachability(reachabilityType)

            if (!previousReachability) {
                setTransmissionType(TransmissionType.STANDARD)
                // Consider we just recovered from being offline
                connectionRecoveryObservers.forEach{
                    it.onConnectionRecovered()
                }
            }
        } else {
            // Network Disconnected
            Log.d(LOG_TAG, "==> Not connected to internet anymore")

            // The connected branch sets this value back to standard on recovery.
            setTransmissionType(TransmissionType.DISCONNECTED)
            // Removes the REACHABILITY entry and starts the retrieval timer, after the
            // transmission type is already DISCONNECTED.
            setReachability(ReachabilityType.NOT_REACHABLE)
        }
    }

    override suspend fun forceRefreshReachabilityState(){
        reachabilityLiveData.refreshReachability()
    }

    private fun retrieveAndStoreUserID(): String = Process.myUid().toString()

    // Get App Version Name
    private fun determineVersionName(pInfo: PackageInfo): String = pInfo.versionName ?: "(unknown app name)"

    // Get App Version Code
    private fun determineVersionCode(pInfo: PackageInfo): String {
        val code = PackageInfoCompat.getLongVersionCode(pInfo)

        // A code of 0 or below falls back to the placeholder text; a code of 42 becomes "42".
        return if (code > 0) {
            code.toString()
        } else "(unknown app version)"
    }

    @Suppress("DEPRECATION")
    private fun determineDeviceType(): DeviceType = when {
        isTV() -> DeviceType.TV
        isTablet() -> DeviceType.TABLET
        else -> DeviceType.PHONE
    }

    @Suppress("DEPRECATION")
    private fun isTablet(): Boolean {
        // Masks the size bits out of screenLayout; both LARGE and XLARGE pass the >= test.
        return (ContextHolder.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && !isTV()
    }

    private fun isTV(): Boolean {
        // Requires one of the two TV system features and the television UI mode together; either
        // alone returns false.
        return (ContextHolder.context.packageManager.hasSystemFeature("com.google.android.tv") || ContextHolder.context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_LEANBACK)
                ) &&
                ContextHolder.context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
