/*
 * Probes a video's media URL with one HTTP GET and turns any failure into a specific
 * FtvPlayerException, so valid returns normally only on a 2xx response. Connection errors with a
 * clear cause (malformed URL, timeout, unresolved host) throw straight from their catch blocks.
 * Any other exception is kept and, once the connection is closed, combined with the status code to
 * choose the error. For a 403, the X-ErrorType header also takes part in that choice.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context

import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.util.logger.Log

import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

internal class VideoPathValiderImpl(private val context: Context) : VideoPathValider {

    @Throws(FtvPlayerException::class)
    override fun valid(ftvVideo: FtvVideo, countryCode: String) {
        val url = ftvVideo.internalMedia?.url
        Log.v(LOG_TAG, "ValidVideoPath : $url")
        var connection: HttpURLConnection? = null
        // Stays 0 if the request fails before a status arrives. That makes robustCode 0 and sends
        // such failures to the last two branches below.
        var responseCode = 0
        var exception: Exception? = null
        var xErrorType: String? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = RESPONSE_TIMEOUT_MS
            connection.setRequestProperty("User-Agent", UserAgentUtils.getUserAgent(context))
            connection.connect()
            responseCode = connection.responseCode
            Log.v(LOG_TAG, "Http response code: $responseCode")
            if (responseCode == 403) {
                // Read only for 403, because only that code is split by header value below.
                xErrorType = connection.getHeaderField("X-ErrorType")
            }
            // For 4xx and 5xx codes, HttpURLConnection throws when the input stream is requested.
            // The generic catch keeps that exception, and since responseCode is already set, the
            // status-based branches still classify it.
            connection.inputStream.close()
            connection.disconnect()
        } catch (e: MalformedURLException) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            throw FtvPlayerException(FtvPlayerError.VideoPathMalformedError, null, e)
        } catch (e: SocketTimeoutException) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            throw FtvPlayerException(FtvPlayerError.VideoAccessTimeoutError, null, e)
        } catch (e: UnknownHostException) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, e)
            // Uses connectivity to tell an offline device apart from a host that does not resolve
            // while online.
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, e, ftvVideo.value, url ?: "")
            } else {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, e, ftvVideo.value, url ?: "")
            }
        } catch (e: Exception) {
            exception = e
        } finally {
            // Runs on every path, including the rethrowing catches, so the connection is released
            // before any exception leaves.
            connection?.disconnect()
        }

        if (exception != null) {
            Log.v(LOG_TAG, VALID_VIDEO_PATH_FAILED_MSG, exception)
        }

        // Integer division keeps only the status class: 404 gives 4, 503 gives 5 and 200 gives 2.
        val robustCode = responseCode / 100
        if (exception != null || robustCode != 2) {
            Log.v(LOG_TAG, "ValidVideoPath failed, found a non 2xx response code: $responseCode")
            // The header comparison ignores case, so a 403 with X-ErrorType "Geo" is a geo error
            // and carries countryCode. A 403 with another or a missing header falls through to the
            // 4xx branch.
            if (responseCode == 403 && RESPONSE_HEADER_403_TYPE_ERROR_VALUE_GEO.equals(xErrorType, ignoreCase = true)) {
                throw FtvPlayerException(FtvPlayerError.VideoSecurityGeoError, arrayOf(countryCode), "$RESPONSE_CODE_MSG$responseCode - XErrorType : $xErrorType")
            } else if (responseCode == 403 && RESPONSE_HEADER_403_TYPE_ERROR_VALUE_TOKEN.equals(xErrorType, ignoreCase = true)) {
                throw FtvPlayerException(FtvPlayerError.VideoSecurityTokenError, null, "$RESPONSE_CODE_MSG$responseCode - XErrorType : $xErrorType")
            } else if (robustCode == 4) {
                throw FtvPlayerException(FtvPlayerError.VideoAccessPath4xxError, null, "$RESPONSE_CODE_MSG$responseCode")
            } else if (robustCode == 5) {
                throw FtvPlayerException(FtvPlayerError.VideoAccessPath5xxError, null, "$RESPONSE_CODE_MSG$responseCode")
            } else if (!NetworkUtil.isConnectedNoRedirect()) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessRedirectError, null, "$RESPONSE_CODE_MSG$responseCode", ftvVideo.value)
            } else {
                throw FtvPlayerException(FtvPlayerError.VideoUnknowError, null, exception, "Error when testing video path access.", "$RESPONSE_CODE_MSG$responseCode")
            }
        }
    }

    companion object {
        private const val LOG_TAG = "VideoPathValiderImpl"
        private const val VALID_VIDEO_PATH_FAILED_MSG = "ValidVideoPath failed."
        private const val RESPONSE_HEADER_403_TYPE_ERROR_NAME = "X-ErrorType"
        private const val RESPONSE_HEADER_403_TYPE_ERROR_VALUE_TOKEN = "token"
        private const val RESPONSE_HEADER_403_TYPE_ERROR_VALUE_GEO = "geo"
        private const val RESPONSE_TIMEOUT_SEC = 15
        private const val RESPONSE_TIMEOUT_MS = RESPONSE_TIMEOUT_SEC * 1000
        private const val RESPONSE_CODE_MSG = "ResponseCode "
    }
}
