/*
 * Adds one lazy-list item, keyed jt_key, that shows a single video item through
 * HomeScreenSuccessJtItem and passes on the scroll state, view model and first-occurrence flag.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.model.video.VideoItemModel

internal class HomeScreenSuccessJtBuilder(
    private val scope: LazyListScope,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isJTOccurredForTheFirstTime: MutableState<Boolean>,
) : (VideoItemModel) -> Unit {
    override fun invoke(result: VideoItemModel) {
        // The fixed key keeps the item's identity across recompositions and requires that this
        // builder run only once per list.
        scope.item(
            key = "jt_key",
            content = {
                HomeScreenSuccessJtItem(
                    scrollState,
                    result,
                    homeViewModel,
                    isJTOccurredForTheFirstTime
                ).invoke(this)
            },
        )
    }
}
