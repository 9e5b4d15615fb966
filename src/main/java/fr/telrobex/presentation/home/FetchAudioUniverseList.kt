/*
 * Loads top podcasts for a territory and publishes the mapped result on the view model's audio
 * stream, writing directly to its backing mutable flow.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnSuccess

import kotlinx.coroutines.flow.update

suspend fun fetchAudioUniverseList(
    currentTerritory: String,
    isRefresh: Boolean,
    viewModel: HomeViewModel
) {
    val territory = if (currentTerritory == "portail") "" else currentTerritory
    val callResult = viewModel.topPodcastsUseCase
        .let {
            if (!isRefresh) {
                it.getTopPodcasts(territory)
            } else {
                it.refreshTopPodcasts(territory)
            }
        }

    when (callResult) {
        is Success -> {
            // The whole result is mapped in one call, not item by item as the article loaders do.
            val topPodcasts = viewModel.audioItemUniverseMapper.mapFrom(callResult.value)
            viewModel._audioViewElementStream.update {
                OnSuccess(topPodcasts)
            }
        }
        is Failure -> {
            // Only the failure path advances the loading state, and it does so before the stream
            // switches to OnFailure.
            viewModel.nextLoadingState()
            viewModel._audioViewElementStream.update {
                OnFailure()
            }
        }
    }
}
