/*
 * Sends hits as HTTP GET requests through Volley. sendHit builds the hit URL, wraps it in a
 * StringRequest and hands it to the shared TagRequestQueue, then returns before any response
 * arrives. The User-Agent is computed once at construction from environment data and added to
 * every request. On success the request is only logged; Volley errors are logged and passed to
 * onError.
 */
package fr.evdevio.streamingtagkotlin.hit.hitsender.network

import android.util.Log
import com.android.volley.toolbox.StringRequest
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.hit.hitsender.HitSender
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.technical.TagRequestQueue
import java.util.HashMap

class NetworkHitSender(environmentDataProvider: EnvironmentDataProvider) : HitSender {

    companion object {
        const val LOG_TAG = "NETWORK_HIT_SENDER"

        /**
         * Missing values become empty strings, so the separators always stay in place. For
         * example, versionName "2.1", versionCode 42, tag version "1.0", tag name "MyTag" and
         * device type "phone" give "2.1/42 eStat SDK v1.0 mytag phone".
         */
        private fun buildUserAgent(envDataProvider: EnvironmentDataProvider): String {
            val appVersionName = if (envDataProvider.versionName != null) envDataProvider.versionName else ""
            val appVersionCode = if (envDataProvider.versionCode != null) envDataProvider.versionCode else ""
            val appID = ((envDataProvider.environmentInfos[HitParamType.TAG_NAME]) ?: "").lowercase()
            val tagVersion = (envDataProvider.environmentInfos[HitParamType.TAG_VERSION]) ?: ""
            val osType = if (envDataProvider.deviceType != null) envDataProvider.deviceType else ""
            // Format => <versionName>"/"<versionCode>" eStat SDK v"<tagVersion>" "<tagNameLowercase>" "<deviceType>
            return "$appVersionName/$appVersionCode eStat SDK v$tagVersion $appID $osType"
        }
    }

    private val customUserAgent: String = buildUserAgent(environmentDataProvider)

    override fun sendHit(hit: Hit, onError: (exception: Exception) -> Unit) {
        val uri = hit.buildUrl()
        Log.d(LOG_TAG, "Send GET request to URL : $uri")
        val req = object : StringRequest(
            Method.GET,
            uri.toString(),
            { Log.d(LOG_TAG, "[SUCCESS] Hit sent") },
            { error ->
                Log.e(LOG_TAG, "[FAILURE] Cannot send hit! $error")
                onError(error)
            }) {
            // Replaces Volley's default empty header map with one that holds only the custom
            // User-Agent.
            override fun getHeaders(): MutableMap<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["User-Agent"] = customUserAgent
                return headers
            }
        }

        TagRequestQueue.addRequest(req)
    }
}
