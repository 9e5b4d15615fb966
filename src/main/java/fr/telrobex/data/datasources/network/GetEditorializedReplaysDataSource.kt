/*
 * Fetches the editorialized page for a program as a list of VideoUniverse through the API, and
 * returns a failed Single instead of throwing when the input is null.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.entities.video.GetProgramReplaysInputEntity

import io.reactivex.Single

import javax.inject.Inject

open class GetEditorializedReplaysDataSource @Inject constructor(
  private val api: ApiService
) : NetworkDataSource<GetProgramReplaysInputEntity, List<VideoUniverse>> {

  override fun fetch(input: GetProgramReplaysInputEntity?): Single<List<VideoUniverse>> {
    return input?.let {
      // This is the page endpoint keyed by programPath; baseUrl is joined with no separator, so it
      // must end in a slash.
      val url = "${it.baseUrl}generic/page/${it.programPath}?platform=apps"
      api.getEditorializedReplays(url)
    } ?: Single.error(Throwable("Could not load Replays without a proper url."))
  }
}
