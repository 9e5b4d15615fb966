/*
 * Describes the token HTTP endpoints as a Retrofit interface, and getService builds a client for
 * them on the resolved service URL. Callers use getToken for an endpoint they supply,
 * getDefaultToken for the fixed path, or getDrmToken to post a TokenBody.
 */
package fr.telrobex.player.webservice.service.token

import android.content.Context

import fr.telrobex.player.util.BackendUrl
import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.gateway.TokenBody
import fr.telrobex.player.webservice.model.gateway.TokenResponse
import fr.telrobex.player.webservice.model.token.Token

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface TokenizerWebService {

    @GET
    suspend fun getToken(@Url tokenUrl: String, @Query(value = "url", encoded = true) videoUrl: String?): Token

    /**
     * The leading slash resolves this path against the host root of the base URL, so any path in
     * the base URL is dropped.
     */
    @GET("/esi/TA")
    suspend fun getDefaultToken(@Query(value = "url", encoded = true) url: String?, @Query("format") format: String = FORMAT_JSON): Token

    /**
     * Returns the raw Response, so a non-2xx status reaches the caller as a value instead of an
     * HttpException.
     */
    @POST
    suspend fun getDrmToken(@Url url: String?, @Body tokenBody: TokenBody): Response<TokenResponse>

    companion object {

        private const val SERVICE_URL = "https://token-service.example/"
        const val FORMAT_JSON = "json"

        private const val CONNECTION_TIMEOUT = 30000
        private const val SO_TIMEOUT = 20000
        private const val DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"

        fun getService(context: Context): TokenizerWebService {
            val retrofit = RetrofitUtil.buildRestAdapter(context, BackendUrl.resolve(SERVICE_URL), CONNECTION_TIMEOUT, SO_TIMEOUT, false, DATE_FORMAT)
            return retrofit.create(TokenizerWebService::class.java)
        }
    }
}
