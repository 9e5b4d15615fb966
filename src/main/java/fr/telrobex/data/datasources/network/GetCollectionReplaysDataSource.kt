/*
 * Fetches a collection's Replays over the network as an RxJava Single, building the request URL
 * from the input's base URL and collection id.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.entities.video.GetCollectionReplaysInputEntity

import io.reactivex.Single

import javax.inject.Inject

open class GetCollectionReplaysDataSource @Inject constructor(
  private val api: ApiService
) : NetworkDataSource<GetCollectionReplaysInputEntity, Replays> {

  override fun fetch(input: GetCollectionReplaysInputEntity?): Single<Replays> {
    return input?.let {
      // baseUrl is joined with no separator, so it must end in a slash; collection id 7 gives
      // <baseUrl>generic/collections/7?platform=apps.
      val url = "${it.baseUrl}generic/collections/${it.collectionId}?platform=apps"
      api.getProgramReplays(url)
    } ?: Single.error(Throwable("Could not load Replays without a proper url."))
  }
}
