/*
 * Builds the audio universe section of a lazy list as a function object that takes the audio items
 * to show. Each call adds one keyed row holding a title and the audio bloc. The bloc gets the view
 * model's sendAction and nextLoadingState as callbacks, plus a first-occurrence flag that the
 * caller owns and shares.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.ui.audiouniverse.AudioUniverseBloc
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar

internal class AudioUniverseScopeLambda(
    private val scope: LazyListScope,
    private val scrollState: LazyListState,
    private val homeViewModel: HomeViewModel,
    private val isAudioUniverseOccurredForTheFirstTime: MutableState<Boolean>
) : (List<AudioItemModel>) -> Unit {
    override fun invoke(resultAudioItemModelList: List<AudioItemModel>) {
        // The fixed key keeps this row's identity and remembered state when rows around it change.
        // Calling invoke twice on the same scope would add two rows with one key, which lazy lists
        // reject.
        scope.item(
            key = "audio_universe_key",
        ) {
            TitleWithYellowBar(titleValue = stringResource(id = R.string.audio_universe_title))
            // The flag is passed as MutableState rather than as a value, so the bloc can read and
            // update the copy the caller holds.
            AudioUniverseBloc(
                scrollState = scrollState,
                items = resultAudioItemModelList,
                sendAction = homeViewModel::sendAction,
                onFirstOccurrence = homeViewModel::nextLoadingState,
                isVisibleForTheFirstTime = isAudioUniverseOccurredForTheFirstTime
            )
        }
    }
}
