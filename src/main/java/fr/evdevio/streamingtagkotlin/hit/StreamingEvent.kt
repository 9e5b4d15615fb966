/*
 * Holds one streaming event's position, offset, state and type, plus mutable previous position and
 * rank, as a kotlinx-serializable record.
 */
package fr.evdevio.streamingtagkotlin.hit

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class StreamingEvent(
        val position: Int = 0,
        val offset: Int?,
        val eventState: EventState,
        val eventType: EventType,
        @Transient var userInfoProvider: UserInfoProvider? = null,
        var previousPosition: Int? = null,
        var rank: Int? = null
)
