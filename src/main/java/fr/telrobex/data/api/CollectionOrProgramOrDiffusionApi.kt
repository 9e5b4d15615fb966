/*
 * A suspending Retrofit call puts idOrPath, URL-encoded by default, into the contents path, always
 * with platform=apps.
 */
package fr.telrobex.data.api

import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface CollectionOrProgramOrDiffusionApi {

    @GET("generic/contents/{idOrPath}?platform=apps")
    suspend fun getCollectionOrProgramByIdOrPath(@Path("idOrPath") idOrPath: String): Result<Item>

}
