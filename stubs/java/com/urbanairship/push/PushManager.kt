// Stand-in for the push SDK's com.urbanairship.push.PushManager (not served by the Maven repository here): keeps the
// user-notifications switch and the push, token and notification listeners the app registers.
package com.urbanairship.push

class PushManager {

    var userNotificationsEnabled = false

    var notificationListener: NotificationListener? = null

    private val pushListeners = mutableListOf<PushListener>()
    private val tokenListeners = mutableListOf<PushTokenListener>()

    fun addPushListener(listener: PushListener) {
        pushListeners.add(listener)
    }

    fun addPushTokenListener(listener: PushTokenListener) {
        tokenListeners.add(listener)
    }
}
