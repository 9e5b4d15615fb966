/*
 * Retrofit endpoint that fetches the video universe list for one territory, with the territory
 * text inserted directly into the path.
 */
package fr.telrobex.data.videouniverse.api

import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoUniverseListApi {

    @GET("generic/page/la1ere{territory}?platform=apps")
    suspend fun getVideoUniverse(
        @Path("territory") territory: String
    ): Result<List<VideoUniverse>>
}
