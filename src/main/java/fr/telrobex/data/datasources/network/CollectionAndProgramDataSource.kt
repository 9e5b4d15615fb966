package fr.telrobex.data.datasources.network

import fr.telrobex.data.api.CollectionAndProgramApi
import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.commons.Result
import javax.inject.Inject

/**
 * Forwards the id or path unchanged to the API, so neither an empty value nor an unknown one is
 * checked here.
 */
class CollectionAndProgramDataSource @Inject constructor(private val collectionAndProgramApi: CollectionAndProgramApi) {

    /**
     * Allows to retrieve collection information by giving a path or id
     * @param idOrPath an id or a path
     */
    internal suspend fun getCollectionOrProgramByIdOrPath(idOrPath: String): Result<Item> =
        collectionAndProgramApi.getCollectionOrProgramByIdOrPath(idOrPath)
}
