/*
 * Maps a fixed set of territory keys to constant program path strings and returns null for any key
 * it does not list. It holds no state and needs no dependencies, so the injected constructor takes
 * no arguments.
 */
package fr.telrobex.data.jt.jtpath.datasource

import javax.inject.Inject

class JtPathDataSourceImpl @Inject constructor() : JtPathDataSource {

    override fun getJTPathByTerritory(territory: String): String? {
        // Matching is exact and case-sensitive: only these nine lowercase keys match, so "Guyane"
        // or "guyane " reaches else and gives null.
        return when (territory) {
            "saintpierremiquelon" -> SAINT_PIERRE_MIQUELON_JT_PROGRAM_PATH
            "wallisfutuna" -> WALLISFUTUNA_JT_PROGRAM_PATH
            "guyane" -> GUYANE_JT_PROGRAM_PATH
            "guadeloupe" -> GUADELOUPE_JT_PROGRAM_PATH
            "nouvellecaledonie" -> NOUVELLE_CALEDONIE_JT_PROGRAM_PATH
            "polynesie" -> POLYNESIE_JT_PROGRAM_PATH
            "martinique" -> MARTINIQUE_JT_PROGRAM_PATH
            "mayotte" -> MAYOTTE_JT_PROGRAM_PATH
            "reunion" -> REUNION_JT_PROGRAM_PATH
            else -> null
        }
    }

    /**
     * The paths are public constants, so other code can use a path directly without calling the
     * lookup.
     */
    companion object {
        const val WALLISFUTUNA_JT_PROGRAM_PATH =
            "la1ere_wallis-et-futuna_journal-wallis-et-futuna"
        const val NOUVELLE_CALEDONIE_JT_PROGRAM_PATH =
            "la1ere_nouvelle-caledonie_journal-de-19h30-de-nouvelle-caledonie"
        const val POLYNESIE_JT_PROGRAM_PATH = "la1ere_polynesie_journal-polynesie"
        const val MAYOTTE_JT_PROGRAM_PATH = "la1ere_mayotte_le-19h-a-mayotte"
        const val MARTINIQUE_JT_PROGRAM_PATH = "la1ere_martinique_journal-martinique"
        const val GUYANE_JT_PROGRAM_PATH = "la1ere_guyane_guyane-soir"
        const val GUADELOUPE_JT_PROGRAM_PATH = "la1ere_guadeloupe_guadeloupe-soir-19h30"
        const val REUNION_JT_PROGRAM_PATH = "la1ere_reunion_le-journal-de-19h-de-la-reunion"
        const val SAINT_PIERRE_MIQUELON_JT_PROGRAM_PATH =
            "la1ere_saint-pierre-et-miquelon_journal-saint-pierre-et-miquelon"
    }
}
