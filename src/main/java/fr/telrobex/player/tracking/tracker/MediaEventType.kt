package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.util.InternalApi

/**
 * Payload-free events are singleton objects and those with data are classes, so a `when` over this
 * sealed type must use `is` for PAUSED and SESSION_UPDATED.
 */
@InternalApi
sealed class MediaEventType {
    /** Start content. */
    object STARTED : MediaEventType()

    /** Content is paused. */
    class PAUSED(val pauseCause: PauseCause) : MediaEventType()

    /** Content is resumed, after a pause. */
    object RESUMED : MediaEventType()

    /** Content is stopped. */
    object STOPPED : MediaEventType()

    /** Content is ended. */
    object COMPLETED : MediaEventType()

    /** User uses arrow back. */
    object BACK_ARROW_PRESSED : MediaEventType()

    /***
     * Triggered when the video session is updated -> seek for VOD, EPG change for Live
     * @param info contains updated and relevant information about the update, e.g. "start_position=123;end_position=456"
     */
    class SESSION_UPDATED(val info: String) : MediaEventType()
}
