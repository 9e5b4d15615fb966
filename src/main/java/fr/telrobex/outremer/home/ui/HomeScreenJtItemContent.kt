/*
 * Lazy-list item body for the JT block: it draws the JT item from an already resolved model and
 * reports the block's first appearance through TrackOccurrence. Tapping the item sends a
 * DisplayJtScreenAction that carries the same model.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.model.video.VideoItemModel

internal class HomeScreenJtItemContent(
    private val modifier: Modifier,
    private val safeJtItemModel: VideoItemModel,
    private val scrollState: LazyListState,
    private val isJTOccurredForTheFistTime: MutableState<Boolean>,
    private val homeViewModel: HomeViewModel
) : @Composable
(LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope) = with(p1) {
        JtItem(
            modifier = modifier,
            jtItemModel = safeJtItemModel,
            openJtIntention = HomeScreenOpenJtAction(homeViewModel, safeJtItemModel)
        )
        // Uses the jt_key id and the shared first-time flag; the callback sends
        // TrackJTBlocOccurrence.
        TrackOccurrence(
            id = "jt_key",
            scrollState = scrollState,
            isElementOccurredForTheFisrtTime = isJTOccurredForTheFistTime,
            trackScreenOccurrence = HomeScreenTrackJtOccurrence(homeViewModel)
        )
    }
}
