/*
 * Passes an id or path straight to the injected API's lookup and hands back its Result unchanged.
 */
package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.CollectionOrProgramOrDiffusionApi
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.commons.Result

import javax.inject.Inject

class CollectionOrProgramOrDiffusionDataSource @Inject constructor(
  private val collectionOrProgramOrDiffusionApi: CollectionOrProgramOrDiffusionApi
) {
  /**
   * Suspends, so it must be called from a coroutine; it is callable only inside this module, and
   * idOrPath reaches the API unchecked.
   */
  internal suspend fun getCollectionOrProgramOrDiffusionByIdOrPath(idOrPath: String): Result<Item> {
    return collectionOrProgramOrDiffusionApi.getCollectionOrProgramByIdOrPath(idOrPath)
  }
}
