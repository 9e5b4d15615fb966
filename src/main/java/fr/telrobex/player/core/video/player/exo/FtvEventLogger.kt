package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.util.logger.Log

/**
 * ExoPlayer's event logger, writing through the player's logger so that it follows the player's
 * log settings.
 */
@Suppress("DEPRECATION")
internal class FtvEventLogger(
    trackSelector: MappingTrackSelector?,
    private val eventsManager: EventsManager
) : EventLogger(trackSelector, LOG_TAG) {

    override fun logd(msg: String) {
        Log.d(LOG_TAG, msg)
    }

    override fun loge(msg: String) {
        Log.e(LOG_TAG, msg)
    }

    companion object {
        private const val LOG_TAG = "FtvEventLogger"
    }
}
