package fr.telrobex.player.manager

import android.content.Context
import fr.telrobex.player.core.video.TrackFormat

/**
 * Where the player keeps the user's track choices (audio first, subtitles second).
 */
interface UserPreferencesRepository {

    fun getTracks(context: Context): Pair<TrackFormat?, TrackFormat?>

    fun saveTracks(context: Context, tracks: Pair<TrackFormat?, TrackFormat?>)

    fun clear(context: Context)
}
