/*
 * Declares a Retrofit GET for the A/B test JSON file and builds its client through RetrofitUtil.
 * The base URL goes through BackendUrl.resolve, and fixed connection and socket timeouts apply.
 * The body is returned raw as a ResponseBody, so the caller must parse it.
 */
package fr.telrobex.player.webservice.service.abtest

import android.content.Context
import fr.telrobex.player.util.BackendUrl
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.RetrofitUtil
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

@InternalApi
interface ABTestWebService {

    @GET("abtest/v1.json")
    suspend fun getABTest(): Response<ResponseBody>

    companion object {

        private const val SERVICE_URL = "https://static-cdn.example/mobile-remote-config/"

        private const val CONNECTION_TIMEOUT = 20000
        private const val SO_TIMEOUT = 10000

        fun getService(context: Context) =
            RetrofitUtil.buildRestAdapter(context, BackendUrl.resolve(SERVICE_URL), CONNECTION_TIMEOUT, SO_TIMEOUT, false).create(
                ABTestWebService::class.java
            )
    }
}
