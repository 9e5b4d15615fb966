/*
 * Converts between territory display names from UrlUtils and short lowercase tags, and turns tags
 * into French phrases and URL suffixes. Each conversion is a plain `when` on exact, case-sensitive
 * strings, so any change to a name or tag must be made in every mapping that uses it.
 * getTagFromTerritoryName and getTerritoryNameFromTag are inverses over the same ten values.
 * Unmatched input falls back to "1ere" in getPushTagFromLabel and to an empty string in the other
 * methods.
 */
package fr.telrobex.domain.utils

import fr.telrobex.domain.utils.UrlUtils.GUADELOUPE
import fr.telrobex.domain.utils.UrlUtils.GUYANE
import fr.telrobex.domain.utils.UrlUtils.MARTINIQUE
import fr.telrobex.domain.utils.UrlUtils.MAYOTTE
import fr.telrobex.domain.utils.UrlUtils.NOUVELLE_CALEDONIE
import fr.telrobex.domain.utils.UrlUtils.POLYNESIE
import fr.telrobex.domain.utils.UrlUtils.PORTAIL
import fr.telrobex.domain.utils.UrlUtils.REUNION
import fr.telrobex.domain.utils.UrlUtils.SAINT_PIERRE_MIQUELON
import fr.telrobex.domain.utils.UrlUtils.WALLIS_FUTUNA

object AirshipUtils {

    const val WF_TAG = "wallisfutuna"
    const val SPM_TAG = "saintpierremiquelon"
    const val REUNION_TAG = "reunion"
    const val MAYOTTE_TAG = "mayotte"
    const val MARTINIQUE_TAG = "martinique"
    const val POLYNESIE_TAG = "polynesie"
    const val PORTAIL_TAG = "portail"
    /**
     * Same text as UrlUtils.PORTAIL, so either constant matches the portal's label.
     */
    const val PORTAIL_NAME = "Portail Outre-mer la 1ère"
    const val NOUVELLECALEDONIE_TAG = "nouvellecaledonie"
    /**
     * Unlike the territory tags this value contains a slash; only getPushTagFromLabel returns it,
     * when given JO_EVENT_LABEL.
     */
    const val JO_EVENT_TAG = "sport/jeux-olympiques"
    const val JO_EVENT_LABEL = "Jeux Olympiques 2024"
    const val JO_EVENT_TRACKING_TAG = "JO2024"
    const val GUYANE_TAG = "guyane"
    const val GUADELOUPE_TAG = "guadeloupe"

    /**
     * Maps a display label to its push tag, for example "La Réunion" to "reunion". The portal
     * label has no branch here, so it takes the "1ere" fallback rather than "portail".
     */
    fun getPushTagFromLabel(label: String): String {
        return when (label) {
            MAYOTTE -> MAYOTTE_TAG
            REUNION -> REUNION_TAG
            GUADELOUPE -> GUADELOUPE_TAG
            GUYANE -> GUYANE_TAG
            MARTINIQUE -> MARTINIQUE_TAG
            POLYNESIE -> POLYNESIE_TAG
            NOUVELLE_CALEDONIE -> NOUVELLECALEDONIE_TAG
            SAINT_PIERRE_MIQUELON -> SPM_TAG
            WALLIS_FUTUNA -> WF_TAG
            // The Olympic label is the only non-territory label matched.
            JO_EVENT_LABEL -> JO_EVENT_TAG
            else -> "1ere"
        }
    }

    /**
     * Covers the nine territories plus the portal; anything else, including the Olympic label,
     * gives an empty string.
     */
    fun getTagFromTerritoryName(territory: String): String {
        return when (territory) {
            NOUVELLE_CALEDONIE -> NOUVELLECALEDONIE_TAG
            POLYNESIE -> POLYNESIE_TAG
            REUNION -> REUNION_TAG
            MAYOTTE -> MAYOTTE_TAG
            MARTINIQUE -> MARTINIQUE_TAG
            GUYANE -> GUYANE_TAG
            GUADELOUPE -> GUADELOUPE_TAG
            WALLIS_FUTUNA -> WF_TAG
            SAINT_PIERRE_MIQUELON -> SPM_TAG
            PORTAIL -> PORTAIL_TAG
            else -> ""
        }
    }

    /**
     * Reverses getTagFromTerritoryName for the same ten tags; the Olympic tag and unknown tags
     * give an empty string.
     */
    fun getTerritoryNameFromTag(tag: String): String {
        return when (tag) {
            NOUVELLECALEDONIE_TAG -> NOUVELLE_CALEDONIE
            POLYNESIE_TAG -> POLYNESIE
            REUNION_TAG -> REUNION
            MAYOTTE_TAG -> MAYOTTE
            MARTINIQUE_TAG -> MARTINIQUE
            GUYANE_TAG -> GUYANE
            GUADELOUPE_TAG -> GUADELOUPE
            WF_TAG -> WALLIS_FUTUNA
            SPM_TAG -> SAINT_PIERRE_MIQUELON
            PORTAIL_TAG -> PORTAIL
            else -> ""
        }
    }

    /**
     * Gives the tag's name as a French "de"/"du" phrase for use inside a sentence; only Mayotte
     * keeps a capital letter.
     */
    fun getSwitchTerritoryNameFromTag(tag: String): String {
        return when (tag) {
            NOUVELLECALEDONIE_TAG -> "de la nouvelle-calédonie"
            POLYNESIE_TAG -> "de la polynésie"
            REUNION_TAG -> "de la réunion"
            MAYOTTE_TAG -> "de Mayotte"
            MARTINIQUE_TAG -> "de la martinique"
            GUYANE_TAG -> "de la guyane"
            GUADELOUPE_TAG -> "de la guadeloupe"
            WF_TAG -> "de wallis et futuna"
            SPM_TAG -> "de saint-pierre et miquelon"
            PORTAIL_TAG -> "du portail"
            else -> ""
        }
    }

    /**
     * Returns a suffix that starts with an underscore and uses hyphenated names. The portal and
     * unknown tags give an empty string, so no suffix is added for them.
     */
    fun getLocalisationForUrlFromTag(tag: String): String {
        return when (tag) {
            NOUVELLECALEDONIE_TAG -> "_nouvelle-caledonie"
            POLYNESIE_TAG -> "_polynesie"
            REUNION_TAG -> "_reunion"
            MAYOTTE_TAG -> "_mayotte"
            MARTINIQUE_TAG -> "_martinique"
            GUYANE_TAG -> "_guyane"
            GUADELOUPE_TAG -> "_guadeloupe"
            WF_TAG -> "_wallis-et-futuna"
            SPM_TAG -> "_saint-pierre-et-miquelon"
            else -> ""
        }
    }

}
