package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

/**
 * Load error policy of the player's media sources: ExoPlayer's defaults, with a few more attempts
 * for a live manifest.
 */
internal class FtvLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy(MIN_LOADABLE_RETRY_COUNT) {

    companion object {
        private const val MIN_LOADABLE_RETRY_COUNT = 5
    }
}
