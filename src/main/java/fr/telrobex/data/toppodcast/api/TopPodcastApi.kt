/*
 * Declares the Retrofit GET endpoint that fetches top podcasts for one territory, put into the
 * request path.
 */
package fr.telrobex.data.toppodcast.api

import fr.telrobex.data.data_entities.radio.AudioData
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface TopPodcastApi {

    @GET("api/app/podcasts/{territory}/")
    suspend fun getTopPodcast(@Path("territory") territory: String): Result<List<AudioData>>
}
