/*
 * Loads top podcasts for a territory and sends either the mapped result or a failure state to the
 * view model's audio stream. The refresh flag chooses between the use case's get and refresh
 * calls. "portail" is sent as an empty territory.
 */
package fr.telrobex.outremer.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.outremer.home.utils.tryEmitWhenChanged
import fr.telrobex.outremer.home.viewstate.OnFailure
import fr.telrobex.outremer.home.viewstate.OnSuccess

/**
 * Fetch top podcasts and send them to the audio stream
 */
suspend fun fetchAudioUniverseList(
    currentTerritory: String,
    isRefresh: Boolean,
    model: HomeViewModel
) {
    // The portal territory is requested with an empty territory
    val territory = if (currentTerritory == "portail") "" else currentTerritory
    val either = if (!isRefresh) {
        model.topPodcastsUseCase.getTopPodcasts(territory)
    } else {
        model.topPodcastsUseCase.refreshTopPodcasts(territory)
    }
    when (either) {
        is Success -> {
            // The whole podcast value goes to the mapper in one call, not item by item as with
            // articles.
            val audioViewElementList = model.audioItemUniverseMapper.mapFrom(either.value)
            tryEmitWhenChanged(
                model._audioViewElementStream,
                OnSuccess(audioViewElementList)
            )
        }
        is Failure -> {
            // Nothing is logged on this path, and the stream gets an OnFailure built with no
            // arguments.
            tryEmitWhenChanged(
                model._audioViewElementStream,
                OnFailure()
            )
        }
    }
}
