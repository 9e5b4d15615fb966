/*
 * Tracking callback that sends a TrackArticlesBlocsOccurrence action for the HotNews bloc on each
 * call; the hot news slider hands it to TrackOccurrence.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal class HomeScreenTrackHotNewsOccurrence(private val homeViewModel: HomeViewModel) :
    () -> Unit {
    override fun invoke() = homeViewModel.sendAction(
        HomeScreenAction.TrackArticlesBlocsOccurrence(
            blocArticle = BlocArticle.HotNews
        )
    )
}
