/*
 * The live variant of the manual behavior: events carry the offset callback's value, or null when
 * none is set.
 */
package fr.evdevio.streamingtagkotlin.behaviors.manual

import fr.evdevio.streamingtagkotlin.behaviors.PollingBehavior
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

/**
 * Live stream: the position is 0 unless given; a timeshifted live sends its offset.
 */
internal class LiveBehavior(
    sessionManager: SessionManager,
    private val userInfoProvider: UserInfoProvider,
    pollingBehavior: PollingBehavior
) : ManualBehavior(sessionManager, pollingBehavior) {

    override fun offset(): Int? = userInfoProvider.offsetCallback?.invoke()

    override fun notifyEvent(eventState: EventState) {
        // With no position given, live events report 0 rather than asking the player.
        notifyEvent(eventState, 0)
    }

    override fun stop() {
        // STOP is sent with position 0, like every position-less live event.
        notifyEvent(EventState.STOP, 0)
    }
}
