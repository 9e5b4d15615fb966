package fr.telrobex.player.tracking.piano

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEventContext

/**
 * Tracking context used for keep-alive events once the player resumes.
 */
private class KeepAliveContext(
    override val media: FtvMedia.FtvVideo,
    override val position: Int?,
) : FtvPlayerTrackEventContext
