/*
 * Translates territory tags found in remote configuration into the tags the app uses internally.
 * Most tags map to an identical string. The one real change is that "1ere" becomes "portail", and
 * any tag not listed, including "portail" itself, also falls back to "portail".
 * EventAccessEntityMapper runs each exclusion through this mapper.
 */
package fr.telrobex.data.remoteconfig.mapper

import fr.telrobex.domain.commons.Mapper

import javax.inject.Inject

class CurrentTerritoryMapper @Inject constructor() :
        Mapper<String, String>() {

    /**
     * Remote and app tags are kept as separate constants, so changing one of them alters only that
     * side of the mapping in mapFrom.
     */
    companion object {
        private const val GUADELOUPE_APP_TAG = "guadeloupe"
        private const val GUYANE_APP_TAG = "guyane"
        private const val MARTINIQUE_APP_TAG = "martinique"
        private const val MAYOTTE_APP_TAG = "mayotte"
        private const val NOUVELLE_CALEDONIE_APP_TAG = "nouvellecaledonie"
        private const val POLYNESIE_APP_TAG = "polynesie"
        private const val REUNION_APP_TAG = "reunion"
        private const val SAINT_PIERRE_ET_MIQUELON_APP_TAG = "saintpierremiquelon"
        private const val WALLIS_ET_FUTUNA_APP_TAG = "wallisfutuna"
        private const val PORTAL_APP_TAG = "portail"
        private const val EXCLUDE_ALL_APP_TAG = "all"
        private const val EXCLUDE_NONE_APP_TAG = "none"
        private const val GUADELOUPE_REMOTE_CONFIG_TAG = "guadeloupe"
        private const val GUYANE_REMOTE_CONFIG_TAG = "guyane"
        private const val MARTINIQUE_REMOTE_CONFIG_TAG = "martinique"
        private const val MAYOTTE_REMOTE_CONFIG_TAG = "mayotte"
        private const val NOUVELLE_CALEDONIE_REMOTE_CONFIG_TAG = "nouvellecaledonie"
        private const val POLYNESIE_REMOTE_CONFIG_TAG = "polynesie"
        private const val REUNION_REMOTE_CONFIG_TAG = "reunion"
        private const val SAINT_PIERRE_ET_MIQUELON_REMOTE_CONFIG_TAG = "saintpierremiquelon"
        private const val WALLIS_ET_FUTUNA_REMOTE_CONFIG_TAG = "wallisfutuna"
        /**
         * The only remote tag whose value differs from its app counterpart.
         */
        private const val PORTAL_REMOTE_TAG = "1ere"
        private const val EXCLUDE_ALL_REMOTE_TAG = "all"
        private const val EXCLUDE_NONE_REMOTE_TAG = "none"
    }

    override fun mapFrom(from: String): String {
        // Matching is exact and case-sensitive, so "Guyane" is not matched and maps to "portail".
        return when (from) {
            GUADELOUPE_REMOTE_CONFIG_TAG -> GUADELOUPE_APP_TAG
            GUYANE_REMOTE_CONFIG_TAG -> GUYANE_APP_TAG
            MARTINIQUE_REMOTE_CONFIG_TAG -> MARTINIQUE_APP_TAG
            MAYOTTE_REMOTE_CONFIG_TAG -> MAYOTTE_APP_TAG
            NOUVELLE_CALEDONIE_REMOTE_CONFIG_TAG -> NOUVELLE_CALEDONIE_APP_TAG
            POLYNESIE_REMOTE_CONFIG_TAG -> POLYNESIE_APP_TAG
            PORTAL_REMOTE_TAG -> PORTAL_APP_TAG
            REUNION_REMOTE_CONFIG_TAG -> REUNION_APP_TAG
            SAINT_PIERRE_ET_MIQUELON_REMOTE_CONFIG_TAG -> SAINT_PIERRE_ET_MIQUELON_APP_TAG
            WALLIS_ET_FUTUNA_REMOTE_CONFIG_TAG -> WALLIS_ET_FUTUNA_APP_TAG
            // The exclusion markers "all" and "none" pass through unchanged instead of falling
            // back to the portal tag.
            EXCLUDE_ALL_REMOTE_TAG -> EXCLUDE_ALL_APP_TAG
            EXCLUDE_NONE_REMOTE_TAG -> EXCLUDE_NONE_APP_TAG
            else -> PORTAL_APP_TAG
        }
    }
}
