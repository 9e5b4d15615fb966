/*
 * Loads the video universes for a territory and publishes them on the view model's video universe
 * stream. AirshipUtils first converts the territory tag to a localisation. The use case then
 * fetches or refreshes depending on isRefresh. On success, the list becomes carousel bloc view
 * elements published as OnSuccess; on failure, OnFailure is published, the loading state advances
 * and a debug log records the result.
 */
package fr.telrobex.presentation.home

import fr.telrobex.domain.commons.Failure
import fr.telrobex.domain.commons.Success
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.presentation.home.viewstate.OnFailure
import fr.telrobex.presentation.home.viewstate.OnSuccess
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class VideoUniverseListLoader(
  private val currentTerritory: String,
  private val isRefresh: Boolean,
  private val viewModel: HomeViewModel
) {

  suspend fun load() {
    // The use case takes this localisation, not the raw territory string.
    val localisation = AirshipUtils.getLocalisationForUrlFromTag(currentTerritory)
    val result =
      if (!isRefresh) viewModel.videoUniverseListUseCase.getVideoUniverse(localisation)
      else viewModel.videoUniverseListUseCase.refreshVideoUniverse(localisation)

    when (result) {
      is Success -> {
        val list = result.value.videoUniverseList
        viewModel._videoUniverseViewElementStream.update {
          OnSuccess(viewModel.videoUniverseViewElementFactory.generateCarouselBlocViewElementList(list))
        }
      }
      is Failure -> {
        viewModel._videoUniverseViewElementStream.update { OnFailure() }
        viewModel.nextLoadingState()
        Timber.d("Vid Univ Failed because : $result")
      }
    }
  }
}
