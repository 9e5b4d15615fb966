package fr.telrobex.outremer.internal.network

import com.google.gson.Gson

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instances of the app's web services, all with the same Gson. When the
 * system property "outremer.backend" is set, every request goes to that server instead, keeping
 * its path and query (the host is dropped).
 */
class RetrofitFactory @Inject constructor(private val gson: Gson) {

    fun create(baseUrl: String, callAdapterFactory: CallAdapter.Factory, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(callAdapterFactory)
            .client(toBackend(client))
            .build()

    private fun toBackend(client: OkHttpClient): OkHttpClient {
        val backend = System.getProperty(BACKEND_PROPERTY)?.trimEnd('/') ?: return client
        return client.newBuilder().addInterceptor { chain ->
            val url = chain.request().url
            val query = url.encodedQuery?.let { "?$it" } ?: ""
            chain.proceed(chain.request().newBuilder().url("$backend${url.encodedPath}$query".toHttpUrl()).build())
        }.build()
    }

    companion object {
        private const val BACKEND_PROPERTY = "outremer.backend"
    }
}
