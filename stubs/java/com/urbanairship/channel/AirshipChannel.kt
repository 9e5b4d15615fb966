// Stand-in for the push SDK's com.urbanairship.channel.AirshipChannel (not served by the Maven repository here).
// Keeps the channel id and the tags in the application's private preferences, as they outlive a launch. The
// channel is created on the main thread after start-up; its listeners then hear of it.
package com.urbanairship.channel

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class AirshipChannel(context: Context) {

    private val prefs = context.getSharedPreferences("airship_channel", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<AirshipChannelListener>()

    /** Null until the channel is created. */
    var id: String? = prefs.getString(KEY_ID, null)
        private set

    /** A copy of the applied tags. */
    val tags: Set<String>
        get() = prefs.getStringSet(KEY_TAGS, emptySet())!!.toSet()

    init {
        if (id == null) {
            Handler(Looper.getMainLooper()).post {
                val newId = UUID.randomUUID().toString()
                prefs.edit().putString(KEY_ID, newId).apply()
                id = newId
                listeners.toList().forEach { it.onChannelCreated(newId) }
            }
        }
    }

    fun addChannelListener(listener: AirshipChannelListener) {
        listeners.add(listener)
    }

    fun editTags() = TagEditor(this)

    internal fun applyTags(added: Set<String>, removed: Set<String>) {
        prefs.edit().putStringSet(KEY_TAGS, tags - removed + added).apply()
    }

    private companion object {
        const val KEY_ID = "channel_id"
        const val KEY_TAGS = "tags"
    }
}
