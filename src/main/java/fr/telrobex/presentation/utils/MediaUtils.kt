/*
 * Maps a region tag to its station display name, stream URL, logo drawable, map drawable and TV
 * channel ID through exact, case-sensitive string matches. The first four lookups know the same
 * ten tags and send any other tag to the "portail" value (for the map, its unselected drawable),
 * so a mistyped tag gives no error; getTvChannelID knows nine, leaving out "portail". onBackend
 * keeps only URI.rawPath of a URL such as one from getStationUrl, which drops the query and
 * fragment and leaves percent-escapes as written. Trimming the property's trailing slash avoids a
 * double slash, since that path starts with one. URI throws on a malformed URL, but only when the
 * property is set.
 */
package fr.telrobex.presentation.utils

import fr.telrobex.presentation.R
import java.net.URI

object MediaUtils {

    /**
     * Branches mix return with plain expressions; both leave the function with the same string, so
     * either form works when a tag is added.
     */
    fun getStationName(tag: String): String {
        return when (tag) {
            "guyane" -> return "Guyane la 1ère"
            "guadeloupe" -> return "Guadeloupe la 1ère"
            "nouvellecaledonie" -> return "Nouvelle-Calédonie la 1ère"
            "portail" -> return "La 1ère Musique"
            "polynesie" -> "Polynésie la 1ère"
            "mayotte" -> "Mayotte la 1ère"
            "saintpierremiquelon" -> return "Saint-Pierre et Miquelon la 1ère"
            "wallisfutuna" -> return "Wallis et Futuna la 1ère"
            "martinique" -> return "Martinique la 1ère"
            "reunion" -> return "Réunion la 1ère"

            else -> return "La 1ère Musique"
        }
    }

    /**
     * A new tag has to be added here and in the sibling lookups together, otherwise this lookup
     * alone falls back to the "portail" stream.
     */
    fun getStationUrl(tag: String): String {
        return when (tag) {
            "guyane" -> return "https://guyane.stream.example/guyane-128.mp3"
            "guadeloupe" -> return "https://guadeloupe.stream.example/guadeloupe-128.mp3"
            "nouvellecaledonie" -> return "https://nouvelle-caledonie.stream.example/nouvelle-caledonie-128.mp3"
            "portail" -> return "https://outremer.stream.example/outremer-128.mp3"
            "saintpierremiquelon" -> return "https://saint-pierreetmiquelon.stream.example/saint-pierreetmiquelon-128.mp3"
            "wallisfutuna" -> return "https://wallisetfutuna.stream.example/wallisetfutuna-128.mp3"
            "polynesie" -> return "https://polynesie.stream.example/polynesie-128.mp3"
            "mayotte" -> return "https://mayotte.stream.example/mayotte-128.mp3"
            "martinique" -> return "https://martinique.stream.example/martinique-128.mp3"
            "reunion" -> return "https://reunion.stream.example/reunion-128.mp3"

            else -> return "https://outremer.stream.example/outremer-128.mp3"
        }
    }

    /**
     * The back-end setting: with the system property outremer.backend set, a stream URL (or the weather
     * icons' base URL) https://HOST/PATH becomes ${outremer.backend}/PATH, its host dropped; unset, the URL is kept.
     */
    fun onBackend(url: String): String =
        System.getProperty("outremer.backend")?.let { it.trimEnd('/') + URI(url).rawPath } ?: url

    /**
     * Unknown tags, the empty string included, share the "portail" logo.
     */
    fun getStationImage(tag: String): Int {
        return when (tag) {
            "reunion" -> return R.drawable.radio_reunion
            "martinique" -> R.drawable.radio_martinique
            "saintpierremiquelon" -> return R.drawable.radio_spm
            "wallisfutuna" -> R.drawable.radio_wf
            "polynesie" -> return R.drawable.radio_polynesie
            "mayotte" -> return R.drawable.radio_mayotte
            "guyane" -> R.drawable.radio_guyane
            "guadeloupe" -> R.drawable.radio_guadeloupe
            "nouvellecaledonie" -> return R.drawable.radio_nc
            "portail" -> return R.drawable.radio_portail
            else -> return R.drawable.radio_portail
        }
    }

    /**
     * enabled picks the _selected drawable for every known tag; the else branch ignores enabled
     * and always returns the plain "portail" map, unlike the "portail" tag itself.
     */
    fun getOtherTerritoryImage(tag: String, enabled: Boolean): Int {
        return when (tag) {
            "saintpierremiquelon" -> return if (enabled) R.drawable.map_sp_selected else R.drawable.map_sp
            "guyane" -> if (enabled) R.drawable.map_guyane_selected else R.drawable.map_guyane
            "guadeloupe" -> if (enabled) R.drawable.map_guadeloupe_selected else R.drawable.map_guadeloupe
            "polynesie" -> return if (enabled) R.drawable.map_polynesie_selected else R.drawable.map_polynesie
            "mayotte" -> return if (enabled) R.drawable.map_mayotte_selected else R.drawable.map_mayotte
            "wallisfutuna" -> if (enabled) R.drawable.map_wallisfutuna_selected else R.drawable.map_wallisfutuna
            "nouvellecaledonie" -> return if (enabled) R.drawable.map_nc_selected else R.drawable.map_nc
            "martinique" -> return if (enabled) R.drawable.map_martinique_selected else R.drawable.map_martinique
            "reunion" -> return if (enabled) R.drawable.map_reunion_selected else R.drawable.map_reunion
            "portail" -> return if (enabled) R.drawable.map_portail_selected else R.drawable.map_portail
            else -> return R.drawable.map_portail
        }
    }

    /**
     * "portail" and unknown tags both reach the else branch and get an empty string rather than
     * null, so an isEmpty check, not a null check, separates them from known tags.
     */
    fun getTvChannelID(tag: String): String {
        return when (tag) {
            "saintpierremiquelon" -> return "cdd50948-0465-4ac6-ab73-c4da11088121"
            "wallisfutuna" -> return "229852d7-0bdc-46c4-aba4-3764d31beec7"
            "guyane" -> return "f6f03910-bcf3-4fa9-8ee9-0e07587a0be1"
            "guadeloupe" -> return "1d08fa3f-cf00-481d-a53c-a9d4a46c91ff"
            "nouvellecaledonie" -> return "d718bf92-092d-486f-9497-cd8aadeabcee"
            "polynesie" -> return "2416a630-4d98-4954-ad69-18902a030bb1"
            "martinique" -> return "19b91b27-d508-4597-a1dd-b8b920309785"
            "mayotte" -> return "f108af4a-a82a-4637-a008-c74713036565"
            "reunion" -> return "5e959b18-89d2-458b-8db7-1f1fba23b98f"

            else -> return ""
        }
    }
}
