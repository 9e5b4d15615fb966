/*
 * Network kinds; NOT_REACHABLE is sent as "none".
 */
package fr.evdevio.streamingtagkotlin.enumeration

enum class ReachabilityType constructor(val value: String) {

    WIFI("wifi"),
    GSM("gsm"),
    NOT_REACHABLE("none");
}
