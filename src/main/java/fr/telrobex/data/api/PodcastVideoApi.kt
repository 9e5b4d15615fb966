/*
 * A suspending Retrofit call fetches one podcast video as an Item from the contents endpoint,
 * keyed by podcastId.
 */
package fr.telrobex.data.api

import fr.telrobex.data.data_entities.video.Item
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface PodcastVideoApi {

    @GET("generic/contents/{podcast_id}?platform=apps")
    suspend fun getPodcastVideoById(@Path("podcast_id") podcastId: String): Result<Item>

}
