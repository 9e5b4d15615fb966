// Stand-in for the push SDK's com.urbanairship.push.NotificationInfo (not served by the Maven repository here): a
// posted notification and the push it shows.
package com.urbanairship.push

class NotificationInfo(val message: PushMessage, val notificationId: Int)
