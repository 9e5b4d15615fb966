/*
 * Tests whether a network can reach the internet by opening a TCP connection through the caller's
 * socket factory to a fixed host and port, then closing it. The target is fixed once, when the
 * object is first used: the host and port of the back-end URI if that property is set, otherwise
 * values from app resources. It returns true only when the connection completes within one second;
 * any IOException gives false.
 */
package fr.evdevio.streamingtagkotlin.providers.environment.reachability

import android.util.Log
import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URI
import javax.net.SocketFactory

object DoesNetworkHaveInternet {
    const val LOG_TAG = "NETWORK_HAS_INTERNET"
    // With the back-end setting (system property outremer.backend), the ping goes to the back end it names.
    private val BACKEND = System.getProperty("outremer.backend")?.let { URI(it) }
    private val ADDRESS_TO_PING = BACKEND?.host ?: ContextHolder.getString(R.string.reachabilityPingIp)
    private val PORT_TO_PING = BACKEND?.let { if (it.port != -1) it.port else it.toURL().defaultPort } ?: ContextHolder.getInteger(R.integer.reachabilityPingPort)

    @Suppress("BlockingMethodInNonBlockingContext")
    fun execute(socketFactory: SocketFactory): Boolean {
        return try {
            val address=ADDRESS_TO_PING
            val port=PORT_TO_PING
            Log.d(LOG_TAG, "PINGING $address on port ${port}.")
            // A null socket is turned into an IOException, so it ends in the false branch like a
            // failed connection.
            val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
            try {
                // This waits at most 1000 ms. The finally block closes the socket whether the
                // connection succeeds or throws.
                socket.connect(InetSocketAddress(address, port), 1000)
            } finally {
                socket.close()
            }

            Log.d(LOG_TAG, "PING success.")
            true
        } catch (e: IOException) {
            Log.e(LOG_TAG, "No internet connection. $e")
            false
        }
    }
}
