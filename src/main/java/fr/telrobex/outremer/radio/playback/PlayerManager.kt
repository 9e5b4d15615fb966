/*
 * Builds the MediaDescriptionCompat for a radio station or podcast. The radio icon drawable serves
 * as the icon bitmap and as album art and display icon extras.
 */
package fr.telrobex.outremer.radio.playback

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.core.content.ContextCompat
import fr.telrobex.domain.entities.radio.StationEntity
import fr.telrobex.outremer.R
import fr.telrobex.outremer.view.bottom_nav_bar.toBitmap
import javax.inject.Inject

class PlayerManager @Inject constructor() {

    fun buildStationMediaDescription(
        context: Context,
        station: StationEntity
    ): MediaDescriptionCompat {

        // If the drawable can't be loaded, bitmap is null and null is stored in the icon and both
        // extras.
        val bitmap = ContextCompat.getDrawable(context, R.drawable.ic_player_radio)?.toBitmap()
        val extras = Bundle().apply {
            putParcelable(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
            putParcelable(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)
        }

        // A non-empty uuid gives the generic radio player title with the station name as subtitle.
        // An empty uuid uses the station name as title and podcastTitle as subtitle.
        val title = if (station.uuid != "") context.getString(R.string.radio_player_title) else station.name
        val subTitle = if (station.uuid != "") station.name else station.podcastTitle

        return MediaDescriptionCompat.Builder().apply {
            // No media id is set on the description.
            setMediaId(null)
            setIconBitmap(bitmap)
            setTitle(title)
            setSubtitle(subTitle)
            setExtras(extras)
        }.build()

    }
}
