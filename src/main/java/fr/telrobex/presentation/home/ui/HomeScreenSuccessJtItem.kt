/*
 * Renders the video item as a JtItemBloc and routes its actions to the view model through
 * HomeScreenSuccessJtSendAction. The scroll state and first-occurrence flag are passed through as
 * given, so the flag belongs to whoever created the builder.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.ui.videouniverse.jt.JtItemBloc
import fr.telrobex.presentation.model.video.VideoItemModel

internal class HomeScreenSuccessJtItem(
    private val scrollState: LazyListState,
    private val result: VideoItemModel,
    private val homeViewModel: HomeViewModel,
    private val isJTOccurredForTheFirstTime: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        JtItemBloc(
            scrollState = scrollState,
            videoItemModel = result,
            sendAction = HomeScreenSuccessJtSendAction(homeViewModel),
            isVisibleForTheFirstTime = isJTOccurredForTheFirstTime
        )
    }
}
