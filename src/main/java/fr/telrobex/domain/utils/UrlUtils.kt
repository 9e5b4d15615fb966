/*
 * Holds the display names of the territories, which AirshipUtils matches exactly, and builds a
 * territory home page URL from a base URL and a tag.
 */
package fr.telrobex.domain.utils

import fr.telrobex.domain.utils.AirshipUtils.GUADELOUPE_TAG
import fr.telrobex.domain.utils.AirshipUtils.GUYANE_TAG
import fr.telrobex.domain.utils.AirshipUtils.MARTINIQUE_TAG
import fr.telrobex.domain.utils.AirshipUtils.MAYOTTE_TAG
import fr.telrobex.domain.utils.AirshipUtils.NOUVELLECALEDONIE_TAG
import fr.telrobex.domain.utils.AirshipUtils.POLYNESIE_TAG
import fr.telrobex.domain.utils.AirshipUtils.REUNION_TAG
import fr.telrobex.domain.utils.AirshipUtils.SPM_TAG
import fr.telrobex.domain.utils.AirshipUtils.WF_TAG

object UrlUtils {



    const val SAINT_PIERRE_MIQUELON = "Saint-Pierre et Miquelon"
    const val WALLIS_FUTUNA = "Wallis et Futuna"
    const val GUYANE = "Guyane"
    const val GUADELOUPE = "Guadeloupe"
    const val NOUVELLE_CALEDONIE = "Nouvelle-Calédonie"
    const val PORTAIL = "Portail Outre-mer la 1ère"
    const val POLYNESIE = "Polynésie"
    const val MARTINIQUE = "Martinique"
    const val MAYOTTE = "Mayotte"
    const val REUNION = "La Réunion"


    /**
     * For the nine territory tags, appends the tag and a trailing slash, so baseUrl must already
     * end with its own separator; for example, base plus "guyane" gives base + "guyane/". The
     * portal tag and unknown tags return baseUrl unchanged.
     */
    fun getHPUrlFromTag(baseUrl: String, tag: String): String {
        return when (tag) {
            SPM_TAG -> "$baseUrl$tag/"
            WF_TAG -> "$baseUrl$tag/"
            GUYANE_TAG -> "$baseUrl$tag/"
            GUADELOUPE_TAG -> "$baseUrl$tag/"
            NOUVELLECALEDONIE_TAG -> "$baseUrl$tag/"
            POLYNESIE_TAG -> "$baseUrl$tag/"
            MARTINIQUE_TAG -> "$baseUrl$tag/"
            MAYOTTE_TAG -> "$baseUrl$tag/"
            REUNION_TAG -> "$baseUrl$tag/"
            else -> baseUrl
        }
    }

}
