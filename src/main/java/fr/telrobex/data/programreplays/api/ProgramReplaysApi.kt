package fr.telrobex.data.programreplays.api

import fr.telrobex.data.data_entities.video.Replays
import fr.telrobex.domain.commons.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Fetches a program's replays. By default it asks for JT_SIZE items for the apps platform.
 */
interface ProgramReplaysApi {

    /**
     * Allows to retrieve the replays of a single program
     * @param programPath Path of the program
     * @param size size of list's items
     * @return show details
     */
    @GET("generic/program/{programPath}/contents")
    suspend fun getProgramReplays(@Path("programPath") programPath: String, @Query("size") size: Int = JT_SIZE, @Query("platform") platform: String = "apps", ): Result<Replays>

    companion object {
        // Default page size: callers passing only the path get 5 replays.
        const val JT_SIZE = 5
    }
}
