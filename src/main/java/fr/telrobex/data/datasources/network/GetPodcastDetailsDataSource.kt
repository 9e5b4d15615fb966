/*
 * Fetches one podcast's details: it builds the URL from the input's base URL and id, logs it at
 * debug level, then calls the API with that URL and the input's token.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.data_entities.radio.Podcast
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.entities.radio.GetPodcastDetailsInputEntity

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

open class GetPodcastDetailsDataSource @Inject constructor(
  private val api: ApiService
) : NetworkDataSource<GetPodcastDetailsInputEntity, Podcast> {

  companion object {
    /**
     * Emitted as the error of the Single when fetch receives a null input.
     */
    private const val GET_PODCAST_ERROR_MSG = "Could not load RU without a proper url."
  }

  override fun fetch(input: GetPodcastDetailsInputEntity?): Single<Podcast> {
    return input?.let {
      val url = "${it.baseUrl}podcast/${it.id}"
      Timber.d("PODCAST URL ==> $url")
      api.getPodcastDetails(url, it.token)
    } ?: Single.error(Throwable(GET_PODCAST_ERROR_MSG))
  }
}
