/*
 * Callback for an event bloc's see-more action that sends the view model a
 * DisplayEventArticleBlocSeeMoreAScreenAction built from the bloc's tag and the event name in its
 * tracking data, both read each time it runs.
 */
package fr.telrobex.presentation.home.ui

import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.model.EventArticleBlocViewElement
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

internal class HomeScreenSuccessEventSeeMore(
    private val homeViewModel: HomeViewModel,
    private val eventArticleBlocViewElement: EventArticleBlocViewElement,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.sendAction(HomeScreenAction.DisplayEventArticleBlocSeeMoreAScreenAction(
            tag = eventArticleBlocViewElement.tag,
            eventName = eventArticleBlocViewElement.tracking.eventName,
        ))
    }
}
