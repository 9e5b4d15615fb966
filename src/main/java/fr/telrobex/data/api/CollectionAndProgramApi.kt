package fr.telrobex.data.api

import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Fetches one collection or program by id or path, always sending platform=apps with the request.
 */
interface CollectionAndProgramApi {

    /**
     * Allows to retrieve information about a single collection or program
     * @param idOrPath collection or program id or path
     * @return Collection details
     */
    @GET("generic/contents/{idOrPath}?platform=apps")
    suspend fun getCollectionOrProgramByIdOrPath(@Path("idOrPath") idOrPath: String): Result<Item>

}
