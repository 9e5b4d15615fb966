/*
 * Signals a failed resume of the current video, with its reason and start position. The enum
 * supplies the reason text used in the message.
 */
package fr.telrobex.player.core.exception

class FtvPlayerResumeException(
    val error: PlayerResumeError,
    val startPosition: Int
) : Exception(
    "Error when FtvPlayerCore trying to resume current video. ${error.message} + $startPosition: $startPosition"
) {
    enum class PlayerResumeError(val message: String) {
        LiveCannotBeResumed("Live video content cannot be resumed."),
        UnidentifiedError("Unidentified error.")
    }
}
