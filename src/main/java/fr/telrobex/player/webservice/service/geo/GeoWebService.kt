/*
 * Declares one GET for the edgescape geolocation JSON, converted into a GeoResult. Its Retrofit
 * client is built from a resolved base URL with fixed timeouts.
 */
package fr.telrobex.player.webservice.service.geo

import android.content.Context
import fr.telrobex.player.util.BackendUrl
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.geo.GeoResult
import retrofit2.Response
import retrofit2.http.GET

@InternalApi
interface GeoWebService {

    @GET("/ws/edgescape.json")
    suspend fun edgeScape(): Response<GeoResult>

    companion object {

        private const val SERVICE_URL = "https://geo-cdn.example"

        private const val CONNECTION_TIMEOUT = 20000
        private const val SO_TIMEOUT = 10000

        // Only four arguments are passed, so RetrofitUtil's default for its last parameter applies
        // here, unlike the other services, which pass false.
        fun getService(context: Context): GeoWebService =
            RetrofitUtil.buildRestAdapter(context, BackendUrl.resolve(SERVICE_URL), CONNECTION_TIMEOUT, SO_TIMEOUT).create(GeoWebService::class.java)
    }
}
