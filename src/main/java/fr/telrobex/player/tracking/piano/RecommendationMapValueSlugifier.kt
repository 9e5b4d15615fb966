/*
 * Function object that turns a string into a slug through AnalyticsUtil.slugify.
 */
package fr.telrobex.player.tracking.piano

import fr.telrobex.player.util.AnalyticsUtil

private object RecommendationMapValueSlugifier : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = AnalyticsUtil.slugify(value)
}
