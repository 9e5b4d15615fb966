/*
 * Declares the gateway endpoints that fetch video and audio metadata, broadcast time segments and
 * highlights, and builds a Retrofit client for them. getService picks the base URL from the
 * configured environment and passes it through BackendUrl.resolve unless the caller supplies its
 * own URL. Fixed timeouts apply to every call. Device, app and network details travel as query
 * parameters. Metadata bodies come back raw, while segments and highlights are converted into
 * model types.
 */
package fr.telrobex.player.webservice.service.gateway

import android.content.Context
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.util.BackendUrl
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegment
import fr.telrobex.player.webservice.model.highlights.Highlight
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@InternalApi
interface K7WebService {

    /**
     * The leading slash makes the path start at the host root. Because encoded = true, the id is
     * inserted without escaping, so any reserved characters in it reach the server as given.
     */
    @GET("/videos/{video_id}")
    suspend fun getInfoOeuvreVideo(
        @Path(value = "video_id", encoded = true) oeuvreId: String,
        @Query("connection_type") networkType: String,
        @Query("capabilities") capabilities: String,
        @Query("player_version") libraryVersion: String,
        @Query("app_version") appVersion: String,
        @Query("country_code") countryCode: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") model: String,
        @Query("device_type") deviceType: String,
        @Query("screen_w") windowClass: String,
        @Query("package_name") appId: String,
        @Query("diffusion_mode") diffusionFormat: String?,
        @Query("support4k") lowbandwidth: Boolean,
        @Query("offline") download: Boolean
    ): Response<ResponseBody>

    @GET("/audio/{audio_id}")
    suspend fun getInfoOeuvreAudio(
        @Path(value = "audio_id", encoded = true) oeuvreId: String,
        @Query("connection_type") networkType: String,
        @Query("player_version") libraryVersion: String,
        @Query("app_version") appVersion: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") model: String,
        @Query("device_type") deviceType: String,
        @Query("package_name") appId: String
    ): Response<ResponseBody>

    /**
     * Unlike the metadata calls, this body is converted into a list of TimeshiftSegment by the
     * adapter's converter rather than returned raw.
     */
    @GET("/epg/{video_id}")
    suspend fun getBroadcastTime(
        @Path(value = "video_id", encoded = true) id: String,
        @Query("connection_type") networkType: String,
        @Query("player_version") libraryVersion: String,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") deviceModel: String,
        @Query("device_type") deviceType: String,
        @Query("screen_w") windowClass: String,
        @Query("package_name") identifiant: String,
        @Query("diffusion_mode") diffusionFormat: String?,
        @Query("offline") download: Boolean
    ): Response<ArrayList<TimeshiftSegment>>

    @GET
    suspend fun getCustomInfoOeuvre(
        @Url gioUrl: String,
        @Query("connection_type") networkType: String,
        @Query("capabilities") capabilities: String,
        @Query("player_version") libraryVersion: String,
        @Query("app_version") appVersion: String,
        @Query("country_code") countryCode: String?,
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("device") model: String,
        @Query("device_type") deviceType: String,
        @Query("screen_w") windowClass: String,
        @Query("package_name") appId: String,
        @Query("diffusion_mode") diffusionFormat: String?,
        @Query("support4k") lowbandwidth: Boolean,
        @Query("offline") download: Boolean
    ): Response<ResponseBody>

    @GET("/highlights/{video_id}")
    suspend fun getHighlights(@Path(value = "video_id", encoded = true) path: String): Response<List<Highlight>>

    companion object {

        private const val PROD_SERVICE_URL = "https://gateway.example"
        private const val PREPROD_SERVICE_URL = "https://gateway-preprod.example"
        private const val MOCK_SERVICE_URL = "https://mock-gateway.example"

        private const val CONNECTION_TIMEOUT = 30000
        private const val SO_TIMEOUT = 20000

        // This is a getter, not a stored value, so the environment is read on each access and a
        // change affects later getService calls. For example, PREPROD yields the preprod host.
        private val SERVICE_URL: String
            get() = when (FtvPlayerConfiguration.environment) {
                FtvPlayerConfiguration.Environment.PROD -> PROD_SERVICE_URL
                FtvPlayerConfiguration.Environment.PREPROD -> PREPROD_SERVICE_URL
                FtvPlayerConfiguration.Environment.MOCK -> MOCK_SERVICE_URL
            }

        // The default is computed on each call, so a call without url follows the current
        // environment. Passing url skips BackendUrl.resolve.
        fun getService(context: Context, url: String = BackendUrl.resolve(SERVICE_URL)): K7WebService =
            RetrofitUtil.buildRestAdapter(context, url, CONNECTION_TIMEOUT, SO_TIMEOUT, false).create(
                K7WebService::class.java
            )
    }
}
