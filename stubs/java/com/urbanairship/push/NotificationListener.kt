// Stand-in for the push SDK's com.urbanairship.push.NotificationListener (not served by the Maven repository here):
// told when a push notification is posted and when the user opens it (return true when the app handled the opening).
package com.urbanairship.push

interface NotificationListener {
    fun onNotificationPosted(info: NotificationInfo)

    fun onNotificationOpened(info: NotificationInfo): Boolean
}
