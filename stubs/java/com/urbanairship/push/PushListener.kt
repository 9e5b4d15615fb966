// Stand-in for the push SDK's com.urbanairship.push.PushListener (not served by the Maven repository here): told of
// each received push.
package com.urbanairship.push

interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}
