/*
 * Contract supplying a list of recommendations and an optional play icon, which is null unless
 * overridden.
 */
package fr.telrobex.player.core.control

import fr.telrobex.player.core.init.Recommendation

interface FtvRecommendationListener {
    val recommendations: List<Recommendation>
    val customPlayIcon: Int? get() = null
}
