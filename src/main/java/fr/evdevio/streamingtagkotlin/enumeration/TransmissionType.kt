/*
 * Code-string constants; find returns the one whose value equals the argument, or null for no
 * match or null input.
 */
package fr.evdevio.streamingtagkotlin.enumeration

enum class TransmissionType constructor(val value: String) {

    STANDARD(""),
    DISCONNECTED("d");

    companion object {

        fun find(value: String?): TransmissionType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
