/*
 * Fetches a page's list of VideoUniverse, where the page path is a fixed segment followed by text
 * derived from the input's tag; a null input gives a failed Single.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.entities.video.GetVideoUniverseInputEntity
import fr.telrobex.domain.utils.AirshipUtils

import io.reactivex.Single

import javax.inject.Inject

open class NetworkVideoUniverseDataSource @Inject constructor(
  private val api: ApiService
) : NetworkDataSource<GetVideoUniverseInputEntity, List<VideoUniverse>> {

  override fun fetch(input: GetVideoUniverseInputEntity?): Single<List<VideoUniverse>> {
    return input?.let {
      // The text from getLocalisationForUrlFromTag is appended with no separator added here.
      val url = "${it.baseUrl}generic/page/la1ere${AirshipUtils.getLocalisationForUrlFromTag(it.tag)}?platform=apps"
      api.getVideoUniverse(url)
    } ?: Single.error(Throwable("Could not load VU without a proper url."))
  }
}
