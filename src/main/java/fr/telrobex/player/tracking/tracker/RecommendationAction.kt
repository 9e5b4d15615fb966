/*
 * Sealed set of recommendation events. The displayed and not-displayed cases carry a count with a
 * list of origins, while a click carries one origin.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.video.NoRecommendationCause

sealed class RecommendationAction {
    class DISPLAYED(val number: Int, val origin: List<String>) : RecommendationAction()

    class NOT_DISPLAYED(
        val cause: NoRecommendationCause,
        val number: Int,
        val origin: List<String>
    ) : RecommendationAction()

    class CLICKED(val origin: String) : RecommendationAction()

    class PLAY_AGAIN(val fromRecommendationLayout: Boolean) : RecommendationAction()
}
