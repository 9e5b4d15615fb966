/*
 * Sealed set of markers for media setup steps. Most cases are singleton objects, compared by
 * identity, and only FIRST_IMPRESSION carries data.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class MediaInitEventType {
    object GEOLOC_START : MediaInitEventType()

    object TOKENIZER_START : MediaInitEventType()

    object TOKENIZER_END : MediaInitEventType()

    object PATH_VALIDER_START : MediaInitEventType()

    object DAI_RETRIEVER_START: MediaInitEventType()

    object BROADCAST_TIME_START : MediaInitEventType()

    object MEDIA_SET : MediaInitEventType()

    object K7_START : MediaInitEventType()

    object K7_END : MediaInitEventType()

    object MEDIA_START : MediaInitEventType()

    /**
     * Every instance is a separate object without value equality, so match it with an is check.
     */
    class FIRST_IMPRESSION(val startPosition: Int, val firstEpgFinished: Boolean) : MediaInitEventType()
}
