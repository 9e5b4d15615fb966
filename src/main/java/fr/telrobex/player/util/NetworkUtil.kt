package fr.telrobex.player.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.util.logger.Log
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection
import java.net.URL

/**
 * Class which contains network-related utility methods
 * Define this class as internal/InternalApi so consumers wont use it
 */
@InternalApi
object NetworkUtil {

    /**
     * Both timeouts are in milliseconds, so one check can block for about 20 s in the worst case.
     */
    private const val TIMEOUT_CONNECT = 10000
    private const val TIMEOUT_READ = 10000
    private const val RESPONSE_204 = 204
    private const val NETWORK_NOT_CONNECTED = "not_connected"
    private const val NETWORK_UNKNOWN = "unknown"
    private const val NETWORK_WIFI = "wifi"
    private const val NETWORK_MOBILE = "mobile"

    /**
     * These are compared against code / RESPONSE_DIVIDER, which gives the status class. For
     * example, 404 / 100 = 4 (RESPONSE_4XX) and 503 / 100 = 5 (RESPONSE_5XX).
     */
    const val RESPONSE_403 = 403
    const val RESPONSE_4XX = 4
    const val RESPONSE_5XX = 5
    const val RESPONSE_2XX = 2
    const val RESPONSE_DIVIDER = 100

    private const val LOG_TAG = "NetworkUtil"

    /**
     * Checks if device is connected without being redirected (checks for internet portal)
     *
     * @return true if working Internet connection
     */
    @JvmStatic
    fun isConnectedNoRedirect(): Boolean {
        var conn: HttpURLConnection? = null
        var ret = false
        try {
            // This endpoint answers with an empty 204 when the internet is reachable. A portal
            // that intercepts the request answers with some other code.
            conn = URL("http://clients3.google.com/generate_204").openConnection() as HttpURLConnection
            // A portal's redirect must show up as its own 3xx code instead of being followed to
            // the login page.
            conn.instanceFollowRedirects = false
            conn.connectTimeout = TIMEOUT_CONNECT
            conn.readTimeout = TIMEOUT_READ
            conn.useCaches = false
            // Reading the stream sends the request. For error statuses it throws IOException,
            // which leaves ret false.
            conn.inputStream
            // Only an exact 204 counts as connected. A 200 or 3xx from a portal returns false.
            ret = conn.responseCode == RESPONSE_204
        } catch (e: IOException) {
            // Any IOException, such as no route, a DNS failure or a timeout, makes the check
            // return false.
            Log.w(LOG_TAG, "Walled garden check - probably not a portal: exception ${e}")
        } finally {
            // The connection is released on both success and failure.
            conn?.disconnect()
        }
        return ret
    }

    /**
     * Installs a process-wide cookie manager that accepts all cookies, but only if none is set. An
     * existing handler is kept, and repeated calls do nothing.
     */
    fun enabledDefaultCookieManager() {
        if (CookieHandler.getDefault() == null) {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            CookieHandler.setDefault(cookieManager)
        }
    }

    /**
     * Gets the connection type: wifi, mobile, unknown or not_connected.
     *
     *
     * This doesn't actually test the internet connection though.  This is simply asking the
     * system what it thinks the active connection is.  If you are looking for an actual internet
     * connection, then use [isConnectedNoRedirect]
     *
     * @return string representing your connection state
     */
    @JvmStatic
    fun getConnectionType(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (DeviceUtil.hasMarshmallow()) {
            getConnectionTypeApi23(connectivityManager)
        } else {
            getConnectionTypeBelowApi23(connectivityManager)
        }
    }

    /**
     * Check to see if there is an active network connection. This doesn't check that the
     * connection actually gives access to the internet.
     *
     * @return true if there is an active network connection
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (DeviceUtil.hasMarshmallow()) {
            isConnectedApi23(connectivityManager)
        } else {
            isConnectedBelowApi23(connectivityManager)
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnectedBelowApi23(connectivityManager: ConnectivityManager): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }

    private fun isConnectedApi23(connectivityManager: ConnectivityManager): Boolean {
        // On API 23+, any active network counts as connected. The NetworkInfo state is not
        // consulted.
        return connectivityManager.activeNetwork != null
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun getConnectionTypeApi23(connectivityManager: ConnectivityManager): String {
        if (!isConnectedApi23(connectivityManager)) {
            return NETWORK_NOT_CONNECTED
        }

        // Capabilities can be null if the network drops between the two calls. The result then
        // stays unknown.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        var connectionType = NETWORK_UNKNOWN
        if (activeNetwork != null) {
            // Cellular is tested before Wi-Fi, so a network that reports both transports returns
            // mobile.
            if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                connectionType = NETWORK_MOBILE
            else if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                connectionType = NETWORK_WIFI
        }
        return connectionType
    }

    @Suppress("DEPRECATION")
    private fun getConnectionTypeBelowApi23(connectivityManager: ConnectivityManager): String {
        if (!isConnectedBelowApi23(connectivityManager)) {
            return NETWORK_NOT_CONNECTED
        }
        // Not null here, because the check just above returned early otherwise.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo!!
        // Any other type, such as ethernet, maps to unknown.
        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_MOBILE -> NETWORK_MOBILE
            ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
            else -> NETWORK_UNKNOWN
        }
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        // This is true only when the system reports Wi-Fi as the active transport. Internet access
        // is not tested.
        return NETWORK_WIFI == getConnectionType(context)
    }

    @JvmStatic
    fun isNetworkErrorCode(code: Int): Boolean {
        // Matches the code against FtvPlayerError's network-access errors. The list is rebuilt on
        // every call.
        return listOf(
            FtvPlayerError.NetworkAccessUnresolvedError,
            FtvPlayerError.NetworkAccessTimeout,
            FtvPlayerError.NetworkAccessRedirectError,
            FtvPlayerError.NetworkAccessUnknownHostError,
        ).any { it.code == code }
    }

    @JvmStatic
    fun isHttpDataSourceErrorCode(code: Int): Boolean {
        return listOf(
            FtvPlayerError.HttpDataSourceExceptionOpen,
            FtvPlayerError.HttpDataSourceExceptionRead,
            FtvPlayerError.HttpDataSourceExceptionClose,
        ).any { it.code == code }
    }

}
