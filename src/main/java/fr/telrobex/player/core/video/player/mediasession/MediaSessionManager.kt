/*
 * Connects an ExoPlayer Player to an Android MediaSessionCompat through MediaSessionConnector. It
 * publishes metadata built from an FtvMedia and forwards commands from outside controllers to a
 * Listener. init must run first: it creates an active session and installs the controller
 * callback, session callback, caption callback, metadata provider and queue navigator. Play,
 * pause, next and previous pass through dispatchMediaSessionAction, which drops them while the
 * session is inactive, while seek and caption changes go straight to the listener. Audio art is
 * loaded once per init, cached and followed by a metadata rebuild, and release tears all of this
 * down.
 */
package fr.telrobex.player.core.video.player.mediasession

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import fr.telrobex.player.R
import fr.telrobex.player.core.init.FtvMedia

internal class MediaSessionManager {

    /**
     * Receives every event coming from the session. hasCaption is polled by captionCallback, and
     * onMediaSessionUpdated gets the string dumps built in callbackMediaController.
     */
    interface Listener {
        fun onAction(action: MediaSessionAction)
        fun onSeekTo(pos: Long)
        fun onCaptionChange(enabled: Boolean)
        fun onMediaSessionUpdated(info: String)
        fun hasCaption(): Boolean
    }

    /**
     * Null before init and after release, so every use goes through safe calls.
     */
    var mediaSession: MediaSessionCompat? = null
        private set

    /**
     * Built on top of mediaSession in init, and it calls the metadata provider and queue navigator
     * set there.
     */
    private var mediaSessionConnector: MediaSessionConnector? = null
    var listener: Listener? = null
    private var playing = false
    /**
     * Target of the art load in progress; onArtLoaded compares against it by identity so callbacks
     * from a load started before the last init or release are ignored.
     */
    private var artTarget: Target? = null
    /**
     * Art reused by every later metadata build until init or release clears it.
     */
    private var artBitmap: Bitmap? = null

    fun init(context: Context, player: Player, ftvMedia: FtvMedia) {
        // Cleared first so art from the previous media is never shown for the new one.
        artTarget = null
        artBitmap = null
        mediaSession = MediaSessionCompat(context, context.packageName).apply {
            // Activated at once, otherwise dispatchMediaSessionAction would drop every transport
            // command.
            isActive = true
            controller?.registerCallback(callbackMediaController)
        }

        // mediaSession was assigned just above, so the non-null assertion holds here.
        mediaSessionConnector = MediaSessionConnector(mediaSession!!).apply {
            setCaptionCallback(captionCallback)
        }
        mediaSession?.setCallback(mediaSessionCallback)
        mediaSessionConnector?.setPlayer(player)
        // The connector may call this provider many times per media, for example after each
        // invalidateMediaSessionMetadata, so it must rebuild everything from ftvMedia and the
        // cached art each time.
        mediaSessionConnector?.setMediaMetadataProvider {
            val builder = MediaMetadataCompat.Builder()
            // Any non-video media takes this branch, but only FtvAudio supplies display info, so
            // for other types title, author and imageUrl stay null.
            when (ftvMedia) {
                !is FtvMedia.FtvVideo -> {
                    val title = (ftvMedia as? FtvMedia.FtvAudio)?.displayInfo?.programTitle
                    val author = (ftvMedia as? FtvMedia.FtvAudio)?.displayInfo?.trackTitle
                    val imageUrl = (ftvMedia as? FtvMedia.FtvAudio)?.displayInfo?.imageUrl

                    // The program title fills both subtitle and artist; a null or empty value sets
                    // neither.
                    if (title.isNullOrEmpty().not()) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, title)
                        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, title)
                    }

                    // The track title fills both display title and title.
                    if (author.isNullOrEmpty().not()) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, author)
                        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, author)
                    }

                    // There are three cases. A cached bitmap is attached directly; with no cache
                    // and no load pending, a Picasso load starts; with a load pending, this build
                    // carries no art.
                    imageUrl?.let {
                        if (imageUrl.isNotEmpty()) {
                            // Art loaded earlier is reused. A later load stores the bitmap and asks
                            // the connector to rebuild the metadata.
                            val art = artBitmap
                            if (art != null) {
                                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, art)
                            } else if (artTarget == null) {
                            // Each result goes to onArtLoaded, which caches it and invalidates the
                            // metadata, so the next provider call attaches it through the
                            // cached-bitmap case.
                            Picasso.get()
                                .load(imageUrl)
                                .placeholder(R.drawable.ftv_player_image_fallback)
                                .error(R.drawable.ftv_player_image_fallback)
                                .into(object : Target {
                                    override fun onBitmapLoaded(
                                        bitmap: Bitmap?,
                                        from: Picasso.LoadedFrom?
                                    ) {
                                        bitmap?.let {
                                            builder.putBitmap(
                                                MediaMetadataCompat.METADATA_KEY_ART,
                                                it
                                            )
                                            // Passing this target lets onArtLoaded discard results
                                            // from a stale load.
                                            onArtLoaded(this, it)
                                        }
                                    }

                                    override fun onBitmapFailed(
                                        e: java.lang.Exception?,
                                        errorDrawable: Drawable?
                                    ) {
                                        // The fallback drawable is cached like a real image, so a
                                        // failed URL is not retried until the next init.
                                        errorDrawable?.let {
                                            val errorArt = it.toBitmap()
                                            builder.putBitmap(
                                                MediaMetadataCompat.METADATA_KEY_ART,
                                                errorArt
                                            )
                                            onArtLoaded(this, errorArt)
                                        }
                                    }

                                    // The placeholder goes only into the current builder and is
                                    // never cached.
                                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                        placeHolderDrawable?.let {
                                            builder.putBitmap(
                                                MediaMetadataCompat.METADATA_KEY_ART,
                                                it.toBitmap()
                                            )
                                        }
                                    }
                                }.also { artTarget = it })
                            }
                        }
                    }
                    // Set for every non-video media from infoOeuvre, independent of the audio
                    // display info; the value may be null.
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,  ftvMedia.infoOeuvre?.imageUrl)
                }
                is FtvMedia.FtvVideo -> {
                    var title = ftvMedia.infoOeuvre?.title
                    var subTitle = ftvMedia.infoOeuvre?.additionalTitle
                    val imageUrl = ftvMedia.infoOeuvre?.imageUrl
                    // Without a main title, the additional title is shown as the title
                    if (title.isNullOrEmpty() && subTitle.isNullOrEmpty().not()) {
                        title = subTitle
                        subTitle = null
                    }

                    if (title.isNullOrEmpty().not()) {
                        builder.putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                            title
                        )
                    }

                    // The subtitle fills both title and display subtitle; display title is left to
                    // the main title.
                    if (subTitle.isNullOrEmpty().not()) {
                        builder.putString(
                            MediaMetadataCompat.METADATA_KEY_TITLE,
                            subTitle
                        )
                        builder.putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                            subTitle
                        )
                    }

                    // Icon URI priority is infoOeuvre.imageUrl, then castThumbnailUrl, then
                    // ftvMedia.imageUrl, which is used even if empty.
                    if (imageUrl.isNullOrEmpty()) {
                        if (ftvMedia.castThumbnailUrl.isNullOrEmpty()) {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                ftvMedia.imageUrl
                            )
                        } else {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                ftvMedia.castThumbnailUrl
                            )
                        }
                    } else {
                        builder.putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                            imageUrl
                        )
                    }
                }
            }
            // The duration is multiplied by 1000 to give milliseconds, so 90 becomes 90000; with
            // no internalMedia it is 0.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (ftvMedia.internalMedia?.duration ?: 0) * 1000L)
            builder.build()
        }

        mediaSessionConnector?.setQueueNavigator(queueNavigator)
    }

    /**
     * After release or a new init, artTarget is null or a different object, so a late callback
     * neither overwrites the cache nor touches the new connector.
     */
    private fun onArtLoaded(target: Target, bitmap: Bitmap) {
        if (artTarget !== target) return
        artBitmap = bitmap
        mediaSessionConnector?.invalidateMediaSessionMetadata()
    }

    /**
     * Advertises next and previous with no real queue: the item id is unknown and queue callbacks
     * do nothing. Skips become NEXT or PREVIOUS actions.
     */
    private val queueNavigator: MediaSessionConnector.QueueNavigator = object : MediaSessionConnector.QueueNavigator {
        override fun getSupportedQueueNavigatorActions(player: Player): Long =
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS

        override fun onTimelineChanged(player: Player) { }

        override fun onCurrentMediaItemIndexChanged(player: Player) { }

        override fun getActiveQueueItemId(player: Player?): Long = MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()

        override fun onSkipToPrevious(player: Player) {
            dispatchMediaSessionAction(MediaSessionAction.PREVIOUS)
        }

        override fun onSkipToQueueItem(player: Player, id: Long) { }

        override fun onSkipToNext(player: Player) {
            dispatchMediaSessionAction(MediaSessionAction.NEXT)
        }

        // Returning false leaves custom commands unhandled.
        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false
    }

    private val callbackMediaController = object: MediaControllerCompat.Callback() {
        // The metadata bundle is flattened to text such as "{key=value, key=value}" for the
        // listener.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            metadata?.let {
                it.bundle?.let { bundle ->
                    bundle.keySet()?.joinToString(", ", "{", "}") { key -> "$key=${bundle.get(key)}" }
                        ?.let { info -> listener?.onMediaSessionUpdated(info) }
                }
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            state?.let { listener?.onMediaSessionUpdated(it.toString()) }
        }
    }

    /**
     * Only records a flag read by isPlaying; null counts as not playing. The session's active
     * state is left unchanged.
     */
    fun onPause(videoPlaying: Boolean?) {
        playing = videoPlaying ?: false
    }

    fun onResume() {
        // The let runs only when a session exists; reactivating lets transport commands through
        // again.
        mediaSession?.isActive?.let {
            mediaSession?.isActive = true
        }
    }

    fun onStop() {
        // After this, dispatchMediaSessionAction drops transport commands, while seek and caption
        // changes still reach the listener.
        mediaSession?.isActive?.let {
            mediaSession?.isActive = false
        }
    }

    fun release() {
        // The player is detached and the controller callback unregistered before the session is
        // released. Clearing artTarget makes any pending Picasso callback a no-op in onArtLoaded.
        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        mediaSession?.controller?.unregisterCallback(callbackMediaController)
        mediaSession?.release()
        mediaSession = null
        playing = false
        listener = null
        artTarget = null
        artBitmap = null
    }

    /**
     * Transport commands go through the active-session gate; seek positions and caption toggles
     * are passed to the listener without it.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        override fun onPlay() {
            dispatchMediaSessionAction(MediaSessionAction.PLAY)
        }

        override fun onPause() {
            dispatchMediaSessionAction(MediaSessionAction.PAUSE)
        }

        override fun onSkipToNext() {
            dispatchMediaSessionAction(MediaSessionAction.NEXT)
        }

        override fun onSkipToPrevious() {
            dispatchMediaSessionAction(MediaSessionAction.PREVIOUS)
        }

        override fun onSeekTo(pos: Long) {
            listener?.onSeekTo(pos)
        }

        override fun onSetCaptioningEnabled(enabled: Boolean) {
            listener?.onCaptionChange(enabled)
        }
    }

    private val captionCallback = object : MediaSessionConnector.CaptionCallback {
        // Without a listener, captions are reported as unavailable.
        override fun hasCaptions(player: Player) = listener?.hasCaption() ?: false
        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false
        // Does nothing; caption toggles reach the listener through mediaSessionCallback.
        override fun onSetCaptioningEnabled(player: Player, enabled: Boolean) { }
    }
    /**
     * Reflects the last value given to onPause, not the player's live state.
     */
    val isPlaying: Boolean get() = playing


    private fun dispatchMediaSessionAction(action: MediaSessionAction) {
            // An inactive session drops the action. With no session, the let is skipped, so the
            // action still reaches any listener.
            mediaSession?.isActive?.let {
                if(!it) return
            }
            listener?.onAction(action)
    }
}
