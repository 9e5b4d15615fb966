/*
 * Stand-in for Play services' cast framework (com.google.android.gms.cast.framework.CastSession, with its listener
 * SessionManagerListener): a session with the stand-in cast device, connecting, then connected to it, with the
 * device's media channel (RemoteMediaClient).
 */
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastSession internal constructor(val castDevice: CastDevice) {

    var isConnecting = true
        private set
    var isConnected = false
        private set

    val remoteMediaClient = RemoteMediaClient()

    internal fun connect() {
        isConnecting = false
        isConnected = true
    }

    /** The receiver stops playing; it reports nothing more. */
    internal fun disconnect() {
        isConnected = false
        remoteMediaClient.release()
    }
}

interface SessionManagerListener<T> {
    fun onSessionStarting(session: T)
    fun onSessionStarted(session: T, sessionId: String)
    fun onSessionStartFailed(session: T, error: Int)
    fun onSessionEnding(session: T)
    fun onSessionEnded(session: T, error: Int)
    fun onSessionResuming(session: T, sessionId: String)
    fun onSessionResumed(session: T, wasSuspended: Boolean)
    fun onSessionResumeFailed(session: T, error: Int)
    fun onSessionSuspended(session: T, reason: Int)
}
