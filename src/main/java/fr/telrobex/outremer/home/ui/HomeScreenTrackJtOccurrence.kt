/*
 * Tracking callback that sends TrackJTBlocOccurrence on each call; the JT item content hands it to
 * TrackOccurrence.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal class HomeScreenTrackJtOccurrence(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = homeViewModel.sendAction(HomeScreenAction.TrackJTBlocOccurrence)
}
