/*
 * Chooses one of four behaviors from the provider's implementation and streaming type. Each call
 * also makes a fresh polling behavior and hands it to the chosen behavior, so two behaviors built
 * here never share a polling timer.
 */
package fr.evdevio.streamingtagkotlin.behaviors

import fr.evdevio.streamingtagkotlin.behaviors.manual.LiveBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.ReplayBehavior
import fr.evdevio.streamingtagkotlin.behaviors.probe.LiveProbeBehavior
import fr.evdevio.streamingtagkotlin.behaviors.probe.ReplayProbeBehavior
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

/**
 * Picks the behavior for the provider's implementation and streaming type.
 */
internal class BehaviorBuilder {

    fun build(sessionManager: SessionManager, userInfoProvider: UserInfoProvider): Behavior {
        // Built before the branch so that each of the four behaviors gets the same constructor
        // shape: session manager, provider and polling.
        val pollingBehavior = PollingBehavior(sessionManager, userInfoProvider)
        // Only REPLAY takes the replay branch; LIVE and LIVE_TIMESHIFTING both fall to the live
        // one.
        val replay = userInfoProvider.streamingType == StreamingType.REPLAY
        // The when has no else, so a new Implementation value will not compile until it gets a
        // branch here.
        return when (userInfoProvider.implementation) {
            Implementation.MANUAL -> if (replay) {
                ReplayBehavior(sessionManager, userInfoProvider, pollingBehavior)
            } else {
                LiveBehavior(sessionManager, userInfoProvider, pollingBehavior)
            }
            Implementation.AUTOMATIC -> if (replay) {
                ReplayProbeBehavior(sessionManager, userInfoProvider, pollingBehavior)
            } else {
                LiveProbeBehavior(sessionManager, userInfoProvider, pollingBehavior)
            }
        }
    }
}
