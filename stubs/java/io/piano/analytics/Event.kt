// Stand-in for the analytics SDK's io.piano.analytics.Event (not served by the Maven repository here): an event
// name and its properties.
package io.piano.analytics

class Event(val name: String, val properties: Map<String, Any>)
