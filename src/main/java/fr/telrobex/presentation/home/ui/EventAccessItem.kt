/*
 * Renders one event-access entry of the home list: a 16 dp gap followed by an EventAccessBloc
 * whose background image, colors and label all come from the EventAccessViewState. A click becomes
 * a HotEventAccessClicked action sent to HomeViewModel. That action carries the state's title, url
 * and tracking, so the view model gets the event's data with the click itself.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.eventaccess.viewstate.EventAccessViewState
import fr.telrobex.presentation.home.ui.jo.EventAccessBloc
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

/**
 * The state and view model are fixed at construction, and invoke reads them again on each
 * composition.
 */
internal class EventAccessItem(
    private val eventAccessState: EventAccessViewState,
    private val homeViewModel: HomeViewModel,
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(16.dp))
        // The title is also formatted into the arrow icon's accessibility string, so screen
        // readers name the event the arrow leads to.
        EventAccessBloc(
            backgroundUrl = eventAccessState.colorPalette.backgroundUrl,
            backgroundColor = Color(eventAccessState.colorPalette.background),
            label = eventAccessState.title,
            contentColor = Color(eventAccessState.colorPalette.content),
            iconContentDescription = stringResource(
                R.string.event_access_bloc_arrow_accessibility,
                eventAccessState.title,
            ),
            clickAction = {
                homeViewModel.sendAction(
                    HomeScreenAction.HotEventAccessClicked(
                        eventAccessState.title,
                        eventAccessState.url,
                        eventAccessState.tracking,
                    ),
                )
            },
        )
    }
}
