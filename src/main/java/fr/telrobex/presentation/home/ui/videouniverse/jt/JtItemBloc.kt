/*
 * Pairs the JT item display with occurrence tracking, and reports both through the single
 * sendAction callback. A tap on the item's see button sends DisplayJtScreenAction carrying the
 * same model that was rendered.
 */
package fr.telrobex.presentation.home.ui.videouniverse.jt

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.utils.TrackOccurrences

@Composable
fun JtItemBloc(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    videoItemModel: VideoItemModel,
    sendAction: (HomeScreenAction) -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    JtItem(modifier, videoItemModel, onSeeJtClick = {
        sendAction.invoke(
            HomeScreenAction.DisplayJtScreenAction(videoItemModel)
        )
    })

    // Tracking is keyed by jt_key, observes the list scroll state and uses the caller-owned
    // visibility flag. Its onFirst callback sends TrackJTBlocOccurrence.
    TrackOccurrences("jt_key", scrollState, isVisibleForTheFirstTime, onFirst = {
        sendAction.invoke(HomeScreenAction.TrackJTBlocOccurrence)
    })
}
