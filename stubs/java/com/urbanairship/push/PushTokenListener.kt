// Stand-in for the push SDK's com.urbanairship.push.PushTokenListener (not served by the Maven repository here): told
// when the device's push token changes.
package com.urbanairship.push

interface PushTokenListener {
    fun onPushTokenUpdated(token: String)
}
