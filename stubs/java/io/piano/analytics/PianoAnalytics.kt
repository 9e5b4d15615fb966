// Stand-in for the analytics SDK's io.piano.analytics.PianoAnalytics (not served by the Maven repository here).
// Only the members the app calls. No network: it keeps its configuration and the privacy mode (stored in the
// application's private preferences, as the mode outlives a launch) and records the events it would send.
package io.piano.analytics

import android.content.Context

class PianoAnalytics private constructor(private val context: Context) {

    enum class PrivacyVisitorMode(private val value: String) {
        OPTIN("optin"),
        OPTOUT("optout"),
        EXEMPT("exempt");

        fun stringValue(): String = value
    }

    private val prefs = context.getSharedPreferences("piano_analytics_privacy", Context.MODE_PRIVATE)
    private var configuration: Configuration? = null
    private val includedProperties = mutableMapOf<String, MutableSet<String>>()
    private val includedEvents = mutableMapOf<String, MutableSet<String>>()
    private val sent = mutableListOf<Event>()

    /** The events sent so far, as the privacy mode let them through. */
    val sentEvents: List<Event> get() = sent.toList()

    fun setConfiguration(configuration: Configuration) {
        this.configuration = configuration
    }

    fun sendEvent(event: Event) = sendEvent(event, null)

    private val setProperties = mutableMapOf<String, Any?>()

    /** The properties set for later events, as setProperties received them. */
    val properties: Map<String, Any?> get() = setProperties.toMap()

    fun setProperties(properties: Map<String, Any?>, persistent: Boolean, events: Array<String>) {
        setProperties += properties
    }

    /** Without a site and collect domain nothing can be sent; opted-out visitors send nothing; exempt visitors
     *  send only the events and properties included for the exempt mode. */
    fun sendEvent(event: Event, configuration: Configuration?) {
        if ((configuration ?: this.configuration) == null) return
        val mode = currentMode()
        val kept = when (mode) {
            PrivacyVisitorMode.OPTOUT.stringValue() -> return
            PrivacyVisitorMode.OPTIN.stringValue(), "" -> event
            else -> {
                if (event.name !in includedEvents[mode].orEmpty()) return
                val allowed = includedProperties[mode].orEmpty()
                Event(event.name, event.properties.filterKeys { it in allowed })
            }
        }
        sent.add(kept)
    }

    fun privacySetMode(mode: String) {
        prefs.edit().putString(KEY_MODE, mode).apply()
    }

    /** Hands the stored mode ("" when none was ever set) to the callback. */
    fun privacyGetMode(callback: (String) -> Unit) {
        callback(currentMode())
    }

    fun privacyIncludeProperties(properties: Array<out String?>, modes: Array<out String?>) {
        modes.filterNotNull().forEach { includedProperties.getOrPut(it) { mutableSetOf() } += properties.filterNotNull() }
    }

    fun privacyIncludeEvents(events: Array<out String?>, modes: Array<out String?>) {
        modes.filterNotNull().forEach { includedEvents.getOrPut(it) { mutableSetOf() } += events.filterNotNull() }
    }

    private fun currentMode(): String = prefs.getString(KEY_MODE, "") ?: ""

    companion object {
        private const val KEY_MODE = "privacy_mode"
        private var instance: PianoAnalytics? = null

        /** One instance per application context. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PianoAnalytics {
            val app = context.applicationContext ?: context
            val current = instance
            if (current != null && current.context === app) return current
            return PianoAnalytics(app).also { instance = it }
        }
    }
}
