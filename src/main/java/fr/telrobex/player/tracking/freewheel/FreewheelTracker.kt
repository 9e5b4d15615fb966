/*
 * Acts as a track-event listener that calls FreeWheel tracking URLs. invoke ignores any event that
 * is not a FreewheelEvent, trackFreewheelEvent unpacks a SEND_EVENT action, and send runs an HTTP
 * GET on the IO dispatcher within the coroutine context given at construction. The response body
 * is never read, and any failure is logged at debug level and dropped.
 */
package fr.telrobex.player.tracking.freewheel

import android.content.Context
import fr.telrobex.player.tracking.tracker.FreewheelAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.util.logger.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@InternalApi
class FreewheelTracker(
    val context: Context,
    override val coroutineContext: CoroutineContext,
) : ((FtvPlayerTrackEvent) -> Unit), CoroutineScope {

    companion object {
        internal const val LOG_TAG = "FreewheelTracker"

        private const val RESPONSE_TIMEOUT_SEC = 5
        /**
         * Converts 5 s to 5000 ms, the unit connectTimeout takes.
         */
        private const val RESPONSE_TIMEOUT_MS = RESPONSE_TIMEOUT_SEC * 1000
    }

    override fun invoke(event: FtvPlayerTrackEvent) {
        if (event is FtvPlayerTrackEvent.FreewheelEvent) {
            trackFreewheelEvent(event)
        }
    }

    private fun trackFreewheelEvent(event: FtvPlayerTrackEvent.FreewheelEvent)
    {
        when (val action = event.action) {
            is FreewheelAction.SEND_EVENT -> send(action.urlEvent)
        }
    }

    private fun send(urlEvent: String) {
        launch(Dispatchers.IO) {
            try {
                val url = URL(urlEvent)
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                urlConnection.connectTimeout = RESPONSE_TIMEOUT_MS
                urlConnection.setRequestProperty("User-Agent", UserAgentUtils.getUserAgent(context))
                try {
                    urlConnection.connect()
                    // Getting the input stream waits for the response and throws on an HTTP error
                    // status.
                    urlConnection.inputStream.close()
                } finally {
                    // Runs even when connect or the stream throws, so the connection is released
                    // before the outer catch logs.
                    urlConnection.disconnect()
                }
            } catch (e: Exception) {
                Log.d(LOG_TAG, "error", e)
            }
        }
    }
}
