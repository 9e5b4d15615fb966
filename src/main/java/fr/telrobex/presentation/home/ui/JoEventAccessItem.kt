/*
 * Renders the fixed Jo event-access entry: a 16 dp gap and an EventAccessBloc with resource
 * colors, no background image and a label read from the Visible state. A click sends
 * DisplayJoEventScreenAction to HomeViewModel. Unlike the generic event-access item, this action
 * carries no title, url or tracking.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.eventaccess.viewstate.JoEventAccessViewState
import fr.telrobex.presentation.home.ui.jo.EventAccessBloc
import fr.telrobex.presentation.home.viewstate.HomeScreenAction

/**
 * Callers must build this item only with JoEventAccessViewState.Visible. Invoke reads the label
 * through a cast to that variant, and any other state throws ClassCastException.
 */
internal class JoEventAccessItem(
    private val showJoEventAccessState: JoEventAccessViewState,
    private val homeViewModel: HomeViewModel,
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(16.dp))
        // Colors come from resources rather than from the state, so every Jo entry has the same
        // look whatever the state holds.
        EventAccessBloc(
            backgroundUrl = null,
            backgroundColor = colorResource(id = R.color.blue_010F3E),
            label = (showJoEventAccessState as JoEventAccessViewState.Visible).label,
            contentColor = colorResource(id = R.color.yellow_D7BD6F),
            iconContentDescription = stringResource(
                R.string.jo_event_access_bloc_arrow_accessibility,
            ),
            clickAction = {
                homeViewModel.sendAction(
                    HomeScreenAction.DisplayJoEventScreenAction,
                )
            },
        )
    }
}
