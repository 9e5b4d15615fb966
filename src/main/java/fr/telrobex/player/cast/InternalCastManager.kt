/*
 * Sets the internal contract between the player and the cast layer. The manager supplies the route
 * button view and the cast overlay, is told when a video is set, and can stop casting. The player
 * registers a PlayerListener to receive its callbacks.
 */
package fr.telrobex.player.cast

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import fr.telrobex.player.core.init.FtvMedia.FtvVideo
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.util.InternalApi

@InternalApi
internal interface InternalCastManager : CastManager {
    var playerListener: PlayerListener?

    fun provideMediaRoute(activityContext: Context, colorStateList: ColorStateList? = null): View

    fun getCastOverlayLayout(context: Context): CastOverlay

    fun onVideoSet(ftvVideo: FtvVideo)

    /**
     * Lets the manager report connection changes and read the player's current video, preferred
     * tracks, autostart flag and playback position.
     */
    interface PlayerListener {
        fun onCastConnected()

        fun onCastDisconnected(completedVideo: FtvVideo?)

        fun updateOverlay(deviceName: String, castingThisVideo: Boolean)

        fun getFtvVideo(): FtvVideo?

        fun getUserPrefTracks(): Pair<TrackFormat?, TrackFormat?>?

        fun isAutoStart(): Boolean

        fun getPlaybackPosition(): Int?
    }

    fun stopCast()
}
