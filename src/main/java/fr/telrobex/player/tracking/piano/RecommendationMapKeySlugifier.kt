/*
 * Function object that turns a string into a slug through AnalyticsUtil.slugify.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.util.AnalyticsUtil

private object RecommendationMapKeySlugifier : (String) -> CharSequence {
    override fun invoke(key: String): CharSequence = AnalyticsUtil.slugify(key)
}
