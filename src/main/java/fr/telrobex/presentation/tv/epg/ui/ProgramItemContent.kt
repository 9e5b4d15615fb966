/*
 * Lazy-list item content for the program guide section. Once the program state has loaded a
 * non-null element, it draws a title with a yellow bar, the program item and a see-program button,
 * in that order. Program taps go through ProgramDetailsClick and button taps through
 * SeeProgramClick, and both use the same view model. The sheet state and coroutine scope are only
 * passed on, so that the button can open the bottom sheet.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.R
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement
import fr.telrobex.presentation.tv.viewState.TvViewState
import fr.telrobex.presentation.tv.viewmodel.TvViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because SheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProgramItemContent(
    private val programViewElementState: State<TvViewState<ProgramViewElement>>,
    private val modifier: Modifier,
    private val tvViewModel: TvViewModel,
    private val modalBottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val state = programViewElementState.value
        // A loading or error state, or a null result, draws nothing at all, including the title.
        if (state is TvViewState.OnSuccess) {
            state.result?.let { programViewElement ->
                TitleWithYellowBar(
                    modifier = Modifier.padding(
                        top = 16.dp
                    ),
                    titleValue = stringResource(id = R.string.tv_epg_title)
                )
                ProgramItem(
                    modifier = modifier,
                    programViewElement = programViewElement,
                    onProgramItemClicked = ProgramDetailsClick(
                        tvViewModel = tvViewModel
                    )
                )
                SeeProgramButton(
                    onSeeProgramButtonClicked = SeeProgramClick(
                        tvViewModel = tvViewModel,
                        modalBottomSheetState = modalBottomSheetState,
                        coroutineScope = coroutineScope
                    )
                )
            }
        }
    }
}
