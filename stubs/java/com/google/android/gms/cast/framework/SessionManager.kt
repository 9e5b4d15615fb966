/*
 * Stand-in for Play services' cast framework (com.google.android.gms.cast.framework.SessionManager): a cast session
 * starts when the stand-in device's route is selected in androidx.mediarouter and ends when it is unselected; the
 * listeners hear each step, and the media notification is up while the session's device has media.
 */
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.MediaNotification
import com.google.android.gms.cast.framework.media.NotificationOptions
import java.util.UUID

class SessionManager internal constructor(
    private val router: MediaRouter,
    context: Context,
    notificationOptions: NotificationOptions?
) : MediaRouter.Callback() {

    private val listeners = mutableListOf<SessionManagerListener<CastSession>>()
    private val notification = notificationOptions?.let { MediaNotification(context, it, this) }

    var currentCastSession: CastSession? = null
        private set

    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, sessionClass: Class<CastSession>) {
        if (listener !in listeners) listeners += listener
    }

    /** Unselects the device's route; [stopCasting] also stops the receiver's playback. */
    fun endCurrentSession(stopCasting: Boolean) {
        router.unselect(if (stopCasting) MediaRouter.UNSELECT_REASON_STOPPED else MediaRouter.UNSELECT_REASON_DISCONNECTED)
    }

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        val session = CastSession(CastDevice.getFromBundle(route.extras)!!)
        currentCastSession = session
        notification?.show(session)
        listeners.toList().forEach { it.onSessionStarting(session) }
        val sessionId = UUID.randomUUID().toString()
        session.connect()
        listeners.toList().forEach { it.onSessionStarted(session, sessionId) }
    }

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        val session = currentCastSession ?: return
        listeners.toList().forEach { it.onSessionEnding(session) }
        session.disconnect()
        notification?.hide(session)
        currentCastSession = null
        listeners.toList().forEach { it.onSessionEnded(session, 0) }
    }
}
