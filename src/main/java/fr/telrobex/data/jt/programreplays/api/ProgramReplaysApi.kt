/*
 * Declares the Retrofit call that fetches a program's contents by path, with the response wrapped
 * in a Result.
 */
package fr.telrobex.data.jt.programreplays.api

import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.domain.commons.Result

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProgramReplaysApi {

    /**
     * programPath fills the URL segment. Callers that pass only the path get size JT_SIZE (5) and
     * platform "apps".
     */
    @GET("generic/program/{programPath}/contents")
    suspend fun getProgramReplays(
        @Path("programPath") programPath: String,
        @Query("size") size: Int = JT_SIZE,
        @Query("platform") platform: String = "apps"
    ): Result<Replays>

    companion object {
        const val JT_SIZE = 5
    }

}
