// Stand-in for the consent SDK's entry point io.didomi.sdk.Didomi (not served by the Maven repository here).
// Only the members the app calls. No notice or preferences screen: it becomes ready after initialize, tells the
// onReady/onError callbacks and the event listeners, and keeps the consent state held in its UserStatus.
package io.didomi.sdk

import android.app.ActivityThread
import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import org.json.JSONArray
import org.json.JSONObject

class Didomi private constructor(private val owner: Application?) {

    private val listeners = mutableListOf<EventListener>()
    private val readyCallbacks = mutableListOf<() -> Unit>()
    private val errorCallbacks = mutableListOf<() -> Unit>()
    private val status = UserStatus()
    private var logLevel = Log.WARN
    private var failed = false

    var isReady = false
        private set

    /** The user's choices; reading them before the SDK is ready throws, as callers expect. */
    val userStatus: UserStatus
        get() {
            if (!isReady) throw DidomiNotReadyException()
            return status
        }

    fun initialize(
        application: Application,
        apiKey: String,
        localConfigurationPath: String?,
        remoteConfigurationUrl: String?,
        providerId: String?,
        disableDidomiRemoteConfig: Boolean
    ) {
        if (isReady) return
        // The only configuration this stand-in can read is a local one from the assets.
        val configOk = apiKey.isNotBlank() && (localConfigurationPath == null ||
            runCatching { application.assets.open(localConfigurationPath).close() }.isSuccess)
        if (!configOk) {
            failed = true
            if (logLevel <= Log.ERROR) Log.e(TAG, "initialization failed")
            listeners.toList().forEach { it.error(ErrorEvent()) }
            errorCallbacks.toList().forEach { it() }
            return
        }
        isReady = true
        if (logLevel <= Log.INFO) Log.i(TAG, "ready")
        listeners.toList().forEach { it.ready(ReadyEvent()) }
        val callbacks = readyCallbacks.toList()
        readyCallbacks.clear()
        callbacks.forEach { it() }
    }

    /** Runs now when ready, else once initialize succeeds. */
    fun onReady(callback: () -> Unit) {
        if (isReady) callback() else readyCallbacks.add(callback)
    }

    /** Runs now when initialization has failed, else if it fails later. */
    fun onError(callback: () -> Unit) {
        if (failed) callback() else errorCallbacks.add(callback)
    }

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    /** Shows the notice (reported to the listeners) while the user has made no choice yet. */
    fun setupUI(activity: FragmentActivity) {
        onReady {
            if (status.vendors.consent.enabled.isEmpty() && status.vendors.consent.disabled.isEmpty() &&
                status.purposes.global.enabled.isEmpty() && status.purposes.global.disabled.isEmpty()
            ) {
                listeners.toList().forEach { it.showNotice(ShowNoticeEvent()) }
            }
        }
    }

    /** The stand-in has no preferences screen; the choices stay as they are. */
    fun showPreferences(activity: FragmentActivity) {
        if (!isReady) throw DidomiNotReadyException()
    }

    /** A script that hands the user's current choices to a web page. */
    fun getJavaScriptForWebView(): String {
        val s = userStatus
        val json = JSONObject()
            .put("vendorsEnabled", JSONArray(s.vendors.consent.enabled.sorted()))
            .put("vendorsDisabled", JSONArray(s.vendors.consent.disabled.sorted()))
            .put("purposesEnabled", JSONArray(s.purposes.global.enabled.sorted()))
            .put("purposesDisabled", JSONArray(s.purposes.global.disabled.sorted()))
        return "window.consentStatus = $json;"
    }

    companion object {
        private const val TAG = "Didomi"
        private var instance: Didomi? = null

        /** One instance per running application (a new one when the application changes, as between tests). */
        @JvmStatic
        @Synchronized
        fun getInstance(): Didomi {
            val app: Application? = ActivityThread.currentApplication()
            val current = instance
            if (current != null && current.owner === app) return current
            return Didomi(app).also { instance = it }
        }
    }
}
