/*
 * Builds the media description shown for a live station or a podcast. The radio icon is turned
 * into a bitmap and used as the icon and as the album-art and display-icon extras. The title and
 * subtitle depend on whether the station has a uuid.
 */
package fr.telrobex.presentation.radio.playback

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.core.content.ContextCompat
import fr.telrobex.domain.entities.radio.StationEntity
import fr.telrobex.presentation.R
import fr.telrobex.presentation.view.bottom_nav_bar.toBitmap
import javax.inject.Inject

class PlayerManager @Inject constructor() {
    fun buildStationMediaDescription(context: Context, station: StationEntity): MediaDescriptionCompat {
        // Null if the drawable cannot be loaded; null then goes into both extras keys and the
        // icon.
        val mediaIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_player_radio)?.toBitmap()
        val mediaExtras = Bundle().apply {
            putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mediaIconDrawable)
            putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, mediaIconDrawable)
        }
        return MediaDescriptionCompat.Builder()
            .setMediaId(null)
            .setIconBitmap(mediaIconDrawable)
            .setTitle(if (station.uuid.isNotEmpty()) { context.getString(R.string.radio_player_title) } else { station.name })
            .setSubtitle(if (station.uuid.isNotEmpty()) { station.name } else { station.podcastTitle })
            .setExtras(mediaExtras)
            .build()
    }
}
