/*
 * The replay variant of the manual behavior: hits carry no offset, and events given without a
 * position read the player's position.
 */
package fr.evdevio.streamingtagkotlin.behaviors.manual

import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

/**
 * Replay: an event without position takes the player's one from the position callback.
 */
internal class ReplayBehavior(
    sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : ManualBehavior(sessionManager, pollingBehavior) {

    /**
     * Replay hits never carry the offset parameter.
     */
    override fun offset(): Int? = null

    override fun notifyEvent(eventState: EventState) {
        notifyEvent(eventState, userInfoProvider.positionCallback?.invoke() ?: 0)
    }

    override fun stop() {
        // Goes through the one-argument form, so STOP carries the current player position, or 0
        // without a callback.
        notifyEvent(EventState.STOP)
    }
}
