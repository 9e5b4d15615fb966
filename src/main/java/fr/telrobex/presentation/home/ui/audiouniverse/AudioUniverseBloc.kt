/*
 * Renders the audio program carousel for the home list and reports when it appears. Each entry is
 * drawn as a PodcastItem, a click requests that entry's details, and the see-all button requests
 * the audio universe, all through sendAction. TrackOccurrences receives the same scroll state and
 * the audio_universe_key key, passes on the caller's first-time flag and callback, and sends a
 * tracking action for each occurrence.
 */
package fr.telrobex.presentation.home.ui.audiouniverse

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.ui.components.CarouselBloc
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.radio.ui.PodcastItem
import fr.telrobex.presentation.utils.TrackOccurrences

@Composable
fun AudioUniverseBloc(
    modifier: Modifier = Modifier,
    scrollState: LazyListState,
    items: List<AudioItemModel>,
    sendAction: (HomeScreenAction) -> Unit,
    onFirstOccurrence: () -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    // The slot lambda ignores the carousel index. On a click it takes the id from the clicked item
    // but the title, label and order from the captured audioEmission, and it does nothing when
    // that id is null.
    CarouselBloc(
        modifier = modifier,
        sliderItems = items,
        sliderTitle = stringResource(R.string.home_audio_program_title),
        sliderButtonTitle = stringResource(R.string.home_see_all),
        onSeeAllClicked = {
            sendAction(HomeScreenAction.DisplayAudioUniverse)
        }
    ) { _, audioEmission ->

        PodcastItem(
            audioEmission,
            0,
            onClick = {
                it.emission.id?.let { emissionId ->
                    sendAction(HomeScreenAction.DisplayAudioDetails(emissionId, audioEmission.title, audioEmission.label, audioEmission.order))
                }
            },
            modifier = Modifier,
            textColor = colorResource(R.color.white_F2F2F2),
            sizeCel = dimensionResource(R.dimen.podcast_in_home_screen),
        )
    }

    TrackOccurrences(
        itemKey = "audio_universe_key",
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime,
        onFirst = onFirstOccurrence,
        onEach = { sendAction(HomeScreenAction.TrackAudioBlocOccurrence) }
    )
}
