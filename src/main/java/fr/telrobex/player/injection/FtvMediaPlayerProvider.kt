/*
 * Contract for turning a media into an IFtvMediaPlayer. The caller prepares and passes in every
 * collaborator: the ExoPlayer builder, track selector, event logger, cache, preferences and media
 * session manager. Because of that, the implementation can be swapped without changing the caller.
 */
package fr.telrobex.player.injection

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.EventLogger
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.video.player.IFtvMediaPlayer
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.manager.UserPreferencesRepository

/**
 * Builds the media player that plays a media.
 */
internal interface FtvMediaPlayerProvider {
    /**
     * cache is the only nullable input; every other part must be supplied.
     */
    fun createPlayer(
        context: Context,
        config: FtvPlayerAttrs,
        media: FtvMedia,
        playerBuilder: ExoPlayer.Builder,
        listener: IFtvMediaPlayer.Listener,
        cache: Cache?,
        trackSelector: DefaultTrackSelector,
        eventLogger: EventLogger,
        userPreferencesRepository: UserPreferencesRepository,
        mediaSessionManager: MediaSessionManager
    ): IFtvMediaPlayer
}
