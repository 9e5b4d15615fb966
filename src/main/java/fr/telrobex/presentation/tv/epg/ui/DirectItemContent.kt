/*
 * Lazy-list item content that draws the live item only once its state has loaded a non-null
 * element. It wires the play/stop button to a click handler bound to that same element.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import fr.telrobex.presentation.tv.viewState.TvViewState
import fr.telrobex.presentation.tv.viewmodel.TvViewModel

class DirectItemContent(
    private val directViewElementState: State<TvViewState<DirectViewElement>>,
    private val tvViewModel: TvViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading the State value inside the composable makes this item recompose when the state
        // changes.
        val state = directViewElementState.value
        // Any state other than OnSuccess, or a null result, renders nothing.
        if (state is TvViewState.OnSuccess) {
            state.result?.let { directViewElement ->
                DirectItem(
                    directViewElement = directViewElement,
                    onPlayStopButtonClicked = DirectTvItemClick(
                        tvViewModel = tvViewModel,
                        directViewElement = directViewElement
                    )
                )
            }
        }
    }
}
