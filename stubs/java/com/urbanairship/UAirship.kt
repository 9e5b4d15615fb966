// Stand-in for the push SDK's entry point com.urbanairship.UAirship (not served by the Maven repository here).
// Only the members the app calls: the channel (id, tags, listeners) and the push manager (listeners, the
// notifications switch). No network and no push delivery of its own.
package com.urbanairship

import android.app.ActivityThread
import android.app.Application
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager

class UAirship private constructor(private val owner: Application) {

    val channel = AirshipChannel(owner)
    val pushManager = PushManager()

    companion object {
        private var instance: UAirship? = null

        /** One instance per running application (a new one when the application changes, as between tests). */
        @JvmStatic
        @Synchronized
        fun shared(): UAirship {
            val app: Application = ActivityThread.currentApplication()
            val current = instance
            if (current != null && current.owner === app) return current
            return UAirship(app).also { instance = it }
        }

        @JvmStatic
        fun getPackageName(): String = ActivityThread.currentApplication().packageName
    }
}
