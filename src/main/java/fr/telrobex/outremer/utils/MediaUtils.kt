/*
 * Maps a territory tag to the assets of its regional service: radio logo, map marker, display
 * name, live stream address and TV channel identifier. Each of the five functions matches the tag
 * exactly and case-sensitively in a when, and each has an else branch, so an unmatched tag gets a
 * fallback value instead of an error. Adding a territory means adding its tag to all five
 * functions, or it silently takes the fallbacks.
 */
package fr.telrobex.outremer.utils

import fr.telrobex.outremer.R

object MediaUtils {

    /**
     * Unknown tags, "portail" included, get the portal radio logo.
     */
    fun getStationImage(tag: String): Int {
        return when (tag) {
            "saintpierremiquelon" -> R.drawable.radio_spm
            "wallisfutuna" -> R.drawable.radio_wf
            "guyane" -> R.drawable.radio_guyane
            "guadeloupe" -> R.drawable.radio_guadeloupe
            "nouvellecaledonie" -> R.drawable.radio_nc
            "polynesie" -> R.drawable.radio_polynesie
            "martinique" -> R.drawable.radio_martinique
            "mayotte" -> R.drawable.radio_mayotte
            "reunion" -> R.drawable.radio_reunion
            else -> R.drawable.radio_portail
        }
    }

    /**
     * Unlike the other lookups, "portail" has its own entry here. The enabled flag picks the
     * selected variant, so ("guyane", true) gives map_guyane_selected, while an unknown tag gets
     * the plain portal map even when enabled is true.
     */
    fun getOtherTerritoryImage(tag: String, enabled: Boolean): Int {
        return when (tag) {
            "saintpierremiquelon" -> if (enabled) R.drawable.map_sp_selected else R.drawable.map_sp
            "wallisfutuna" -> if (enabled) R.drawable.map_wallisfutuna_selected else R.drawable.map_wallisfutuna
            "guyane" -> if (enabled) R.drawable.map_guyane_selected else R.drawable.map_guyane
            "guadeloupe" -> if (enabled) R.drawable.map_guadeloupe_selected else R.drawable.map_guadeloupe
            "nouvellecaledonie" -> if (enabled) R.drawable.map_nc_selected else R.drawable.map_nc
            "portail" -> if (enabled) R.drawable.map_portail_selected else R.drawable.map_portail
            "polynesie" -> if (enabled) R.drawable.map_polynesie_selected else R.drawable.map_polynesie
            "martinique" -> if (enabled) R.drawable.map_martinique_selected else R.drawable.map_martinique
            "mayotte" -> if (enabled) R.drawable.map_mayotte_selected else R.drawable.map_mayotte
            "reunion" -> if (enabled) R.drawable.map_reunion_selected else R.drawable.map_reunion
            else -> R.drawable.map_portail
        }
    }

    /**
     * The names are user-facing text written inline rather than in string resources; an unknown
     * tag gets the generic music service name.
     */
    fun getStationName(tag: String): String {
        return when (tag) {
            "saintpierremiquelon" -> "Saint-Pierre et Miquelon la 1ère"
            "wallisfutuna" -> "Wallis et Futuna la 1ère"
            "guyane" -> "Guyane la 1ère"
            "guadeloupe" -> "Guadeloupe la 1ère"
            "nouvellecaledonie" -> "Nouvelle-Calédonie la 1ère"
            "polynesie" -> "Polynésie la 1ère"
            "martinique" -> "Martinique la 1ère"
            "mayotte" -> "Mayotte la 1ère"
            "reunion" -> "Réunion la 1ère"
            else -> "La 1ère Musique"
        }
    }

    /**
     * Any tag without its own entry, "portail" included, plays the general stream.
     */
    fun getStationUrl(tag: String): String {
        return when (tag) {
            "saintpierremiquelon" -> "https://saint-pierreetmiquelon.ice.infomaniak.ch/saint-pierreetmiquelon-128.mp3"
            "wallisfutuna" -> "https://wallisetfutuna.ice.infomaniak.ch/wallisetfutuna-128.mp3"
            "guyane" -> "https://guyane.ice.infomaniak.ch/guyane-128.mp3"
            "guadeloupe" -> "https://guadeloupe.ice.infomaniak.ch/guadeloupe-128.mp3"
            "nouvellecaledonie" -> "https://nouvelle-caledonie.ice.infomaniak.ch/nouvelle-caledonie-128.mp3"
            "polynesie" -> "https://polynesie.ice.infomaniak.ch/polynesie-128.mp3"
            "martinique" -> "https://martinique.ice.infomaniak.ch/martinique-128.mp3"
            "mayotte" -> "https://mayotte.ice.infomaniak.ch/mayotte-128.mp3"
            "reunion" -> "https://reunion.ice.infomaniak.ch/reunion-128.mp3"
            else -> "https://outremer.ice.infomaniak.ch/outremer-128.mp3"
        }
    }

    /**
     * The identifiers are fixed per territory; an unmatched tag, "portail" included, gets an empty
     * string rather than a default channel.
     */
    fun getTvChannelID(tag: String): String {
        return when (tag) {
            "saintpierremiquelon" -> "cdd50948-0465-4ac6-ab73-c4da11088121"
            "wallisfutuna" -> "229852d7-0bdc-46c4-aba4-3764d31beec7"
            "guyane" -> "f6f03910-bcf3-4fa9-8ee9-0e07587a0be1"
            "guadeloupe" -> "1d08fa3f-cf00-481d-a53c-a9d4a46c91ff"
            "nouvellecaledonie" -> "d718bf92-092d-486f-9497-cd8aadeabcee"
            "polynesie" -> "2416a630-4d98-4954-ad69-18902a030bb1"
            "martinique" -> "19b91b27-d508-4597-a1dd-b8b920309785"
            "mayotte" -> "f108af4a-a82a-4637-a008-c74713036565"
            "reunion" -> "5e959b18-89d2-458b-8db7-1f1fba23b98f"
            else -> ""
        }
    }
}
