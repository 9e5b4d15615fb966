/*
 * Declares Retrofit GET calls that each take a full URL from the caller through @Url instead of a
 * fixed path. Each returns an RxJava Single that emits the parsed body once, or an error. Only the
 * podcast calls add an Authorization header.
 */
package fr.telrobex.data.api

import fr.telrobex.data.data_entities.radio.Podcast
import fr.telrobex.data.data_entities.radio.replays.PodcastReplayList
import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.data.data_entities.video.VideoUniverse
import fr.telrobex.data.programgrid.model.ProgramGridModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getProgramReplays(@Url url: String): Single<Replays>

    @GET
    fun getVideoUniverse(@Url url: String): Single<List<VideoUniverse>>

    @GET
    fun getEditorializedReplays(@Url url: String): Single<List<VideoUniverse>>

    @Deprecated(message = "to remove")
    @GET
    fun getDirectTV(@Url url: String): Single<ProgramGridModel>

    /**
     * A null token makes Retrofit leave out the Authorization header entirely.
     */
    @GET
    fun getPodcastDetails(
        @Url url: String,
        @Header("Authorization") token: String?
    ): Single<Podcast>

    @GET
    fun getPodcastReplays(
        @Url url: String,
        @Header("Authorization") token: String?
    ): Single<PodcastReplayList>

}
