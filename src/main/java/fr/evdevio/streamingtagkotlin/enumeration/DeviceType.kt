/*
 * Device kinds, each with the lowercase string that stands for it.
 */
package fr.evdevio.streamingtagkotlin.enumeration

enum class DeviceType constructor(val value: String) {

    PHONE("phone"),
    TABLET("tablet"),
    TV("tv");
}
