/*
 * Fetches a podcast's episode list as a PodcastReplayList, reusing the podcast-details input type:
 * the same base URL, id and token, with /episodes appended to the path.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.data_entities.radio.replays.PodcastReplayList
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

open class GetPodcastReplaysDataSource @Inject constructor(
  private val api: ApiService
) : NetworkDataSource<GetPodcastDetailsInputEntity, PodcastReplayList> {

  companion object {
    private const val GET_PODCAST_ERROR_MSG = "Could not load Podcast Replays without a proper url."
  }

  override fun fetch(input: GetPodcastDetailsInputEntity?): Single<PodcastReplayList> {
    return input?.let {
      // With a base ending in a slash and id 42 this yields <baseUrl>podcast/42/episodes; the URL
      // is logged at debug level before the call.
      val url = "${it.baseUrl}podcast/${it.id}/episodes"
      Timber.d("PODCAST URL ==> $url")
      api.getPodcastReplays(url, it.token)
    } ?: Single.error(Throwable(GET_PODCAST_ERROR_MSG))
  }
}
