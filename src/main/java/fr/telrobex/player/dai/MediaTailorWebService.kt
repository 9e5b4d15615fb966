/*
 * Declares the Retrofit calls used for MediaTailor sessions and builds the client. getService
 * creates a new service on each call, from a resolved base URL and two timeouts.
 */
package fr.telrobex.player.dai

import android.content.Context
import fr.telrobex.player.util.BackendUrl
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorInitResponse
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

@InternalApi
internal interface MediaTailorWebService {

    @POST
    suspend fun getTrackingUrl(
        @Url url: String?,
        @Query("User-Agent") userAgent: String,
        @Body body: RequestBody
    ): MediaTailorInitResponse?

    @GET
    suspend fun getAds(
        @Url url: String
    ): MediaTailorTracking?

    companion object {

        private const val SERVICE_URL =
            "https://dai-session.example/"
        private const val CONNECTION_TIMEOUT = 30000
        private const val SO_TIMEOUT = 20000

        fun getService(context: Context): MediaTailorWebService =
            RetrofitUtil
                .buildRestAdapter(context, BackendUrl.resolve(SERVICE_URL), CONNECTION_TIMEOUT, SO_TIMEOUT, false)
                .create(MediaTailorWebService::class.java)
    }
}
