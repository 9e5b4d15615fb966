/*
 * Fetches a program's Replays from its contents endpoint, keyed by programPath, and returns the
 * same Replays type as the collection fetch.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.ApiService
import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.data.datasources.NetworkDataSource
import fr.telrobex.domain.entities.video.GetProgramReplaysInputEntity

import io.reactivex.Single

import javax.inject.Inject

open class GetProgramReplaysDataSource @Inject constructor(
  private val api: ApiService
) : NetworkDataSource<GetProgramReplaysInputEntity, Replays> {

  override fun fetch(input: GetProgramReplaysInputEntity?): Single<Replays> {
    // A null input yields Single.error, so callers see the failure through the stream instead of
    // as an exception.
    return input?.let {
      val url = "${it.baseUrl}generic/program/${it.programPath}/contents?platform=apps"
      api.getProgramReplays(url)
    } ?: Single.error(Throwable("Could not load Replays without a proper url."))
  }
}
