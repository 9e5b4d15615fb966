/*
 * Holds radio theme slugs, some paired with labels for display, and two formatters for a duration
 * given in whole seconds.
 */
package fr.telrobex.domain.utils

import java.util.Formatter

object RadioUtils {
    const val RADIO_THEME_PODCASTS = "la-selection"
    const val RADIO_THEME_PODCASTS_TO_DISPLAY = "sélection de podcasts"
    const val RADIO_THEME_CULTURE_SOCIETE = "culture-et-societe"
    const val RADIO_THEME_CULTURE_SOCIETE_TO_DISPLAY = "culture et société"
    const val RADIO_THEME_DIVERTISSEMENT = "divertissement"
    const val RADIO_THEME_ACTUALITES = "actualites"
    const val RADIO_THEME_ACTUALITES_TO_DISPLAY = "actualités"
    const val RADIO_THEME_MUSIC = "musique"
    const val RADIO_THEME_HISTORY = "histoire"
    const val RADIO_THEME_ENVIREMENT = "environnement"
    const val RADIO_THEME_PATRIMOINE = "patrimoine"
    const val RADIO_THEME_SERVICES = "services"

    /**
     * Zero-pads each part to two digits. For example, 3725 gives 1 hour, 125 / 60 = 2 minutes and
     * 5 seconds, so "01:02:05". The StringBuilder size is only its starting capacity.
     */
    fun convertTime(duration: Int): String {
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60

        val buf = StringBuilder(8).apply {
            Formatter(this).apply {
                format("%02d:%02d:%02d", hours, minutes, seconds)
            }
        }

        return buf.toString()
    }

    /**
     * Leaves out zero leading units; for example, 65 gives "1 minutes, 5 secondes".
     */
    fun getTimeForAccessibility(duration: Int): String {
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60

        return when {
            hours == 0 && minutes == 0 -> "$seconds secondes"
            hours == 0 -> "$minutes minutes, $seconds secondes"
            else -> "$hours heure, $minutes minutes, $seconds secondes"
        }
    }
}
