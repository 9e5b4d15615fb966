/*
 * Retrofit endpoint listing podcasts filtered by station territory and a publication flag, wrapped
 * in Result.
 */
package fr.telrobex.data.radio.api

import fr.telrobex.data.data_entities.radio.RadioUniverse
import fr.telrobex.domain.commons.Result

import retrofit2.http.GET
import retrofit2.http.Query

interface RadioUniverseApi {
    @GET("podcast")
    suspend fun getRadioUniverse(
        @Query("metadata.station__ilike") territory: String,
        @Query("metadata.depublier") isPublished: String
    ): Result<RadioUniverse>
}
