/*
 * Tracking callback that sends one TrackArticlesBlocsOccurrence action for the HeadlineArticle
 * bloc each time it is invoked; it keeps no first-time guard of its own.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal class HomeScreenTrackHeadlineOccurrence(private val homeViewModel: HomeViewModel) :
    () -> Unit {
    override fun invoke() = homeViewModel.sendAction(
        HomeScreenAction.TrackArticlesBlocsOccurrence(BlocArticle.HeadlineArticle)
    )
}
