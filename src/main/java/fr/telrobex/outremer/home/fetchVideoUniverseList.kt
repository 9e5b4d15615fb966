/*
 * Loads the video universe for a territory and sends either carousel blocks or a failure state to
 * the view model's video universe stream. "portail" gets no special case here. Instead, the
 * territory goes through AirshipUtils.getLocalisationForUrlFromTag, and the use case receives that
 * result.
 */
package fr.telrobex.outremer.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.outremer.home.utils.tryEmitWhenChanged
import fr.telrobex.outremer.home.viewstate.OnFailure
import fr.telrobex.outremer.home.viewstate.OnSuccess

import timber.log.Timber

/**
 * Fetch video universe list and send it to its stream
 *
 * @param currentTerritory : currentTerritory identifier name
 * @param isRefresh : flag mentioning if user requested refresh
 * @param model : Object to inject
 */
suspend fun fetchVideoUniverseList(
    currentTerritory: String,
    isRefresh: Boolean,
    model: HomeViewModel
) {
    val localisationForUrlFromTag = AirshipUtils.getLocalisationForUrlFromTag(currentTerritory)
    // isRefresh false calls getVideoUniverse and true calls refreshVideoUniverse, both with the
    // same localisation value.
    val either = if (!isRefresh) {
        model.videoUniverseListUseCase.getVideoUniverse(localisationForUrlFromTag)
    } else {
        model.videoUniverseListUseCase.refreshVideoUniverse(localisationForUrlFromTag)
    }
    when (either) {
        is Success -> {
            // Only the videoUniverseList field of the success value reaches the factory, which
            // builds the carousel bloc view elements.
            val videoUniverseViewElement =
                model.videoUniverseViewElementFactory.generateCarouselBlocViewElementList(either.value.videoUniverseList)
            tryEmitWhenChanged(
                model._videoUniverseViewElementStream,
                OnSuccess(videoUniverseViewElement)
            )
        }
        is Failure -> {
            tryEmitWhenChanged(
                model._videoUniverseViewElementStream,
                OnFailure()
            )
            // The whole either value is logged at debug level, after the failure state has already
            // been emitted.
            Timber.d("Vid Univ Failed because : $either")
        }
    }
}
