package fr.telrobex.player.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.util.logger.Log
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A utility class used to build a rest adapter with the provided endpoints and Converters for Gson.
 * The given timeouts will be used as connect & read timeout for the clients.
 * Caching is enabled by default and uses CACHE_SIZE_DEFAULT as cache size.
 * Http calls are logged when logs are enabled in FtvPlayerConfiguration.
 */
@InternalApi
object RetrofitUtil {

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private const val CACHE_SIZE_DEFAULT = 5 * 1024 * 1024 // 5 MiB default
    private const val LOG_TAG = "RetrofitUtil"

    /**
     * Create a regular rest adapter for the provided endpoint. You can provide a specific Date format for Gson to deserialise objects with a date format.
     *
     * @param endPoint endpoint used as root for the rest adapter
     * @param cacheEnabled true if you want to activate the caching during queries.
     * @param dateFormat Date Format of the dates received in your json result (optional), (ex : "dd/MM/yyyy")
     * @return a standard rest adapter
     */
    @JvmOverloads
    fun buildRestAdapter(
        context: Context,
        endPoint: String,
        connectionTimeout: Int,
        socketTimeout: Int,
        cacheEnabled: Boolean = true,
        dateFormat: String? = null,
    ): Retrofit {
        // Each call builds its own OkHttpClient, with cache, logging and User-Agent configured for
        // that adapter only.
        val client = getTimeoutedClient(
            context,
            connectionTimeout,
            socketTimeout,
            cacheEnabled,
            getLoggingInterceptor(),
            getUserAgentInterceptor(context),
        )

        val gson: Gson
        val converterFactory: GsonConverterFactory
        // A null or empty format falls back to Gson's default date handling.
        if (!dateFormat.isNullOrEmpty()) {
            gson = GsonBuilder().setDateFormat(dateFormat).create()
            converterFactory = GsonConverterFactory.create(gson)
        } else {
            converterFactory = GsonConverterFactory.create()
        }

        // Retrofit rejects a base URL that is malformed or whose path does not end with "/".
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Retrofit configurator logger, logging bodies only when logs are enabled in FtvPlayerConfiguration.
     *
     * @return an OkHttp's LoggingInterceptor configured.
     */
    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        // The log setting is read once, when the adapter is built. Toggling it later does not
        // affect adapters that already exist.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level =
            if (FtvPlayerConfiguration.logEnabled) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * Builds a custom OkHttp3 using the given attributes.
     *
     * @param connectionTimeout connection timeout for the client
     * @param socketTimeout     socket timeout for the client
     * @param cacheEnabled      true if you want to enable a cache for your calls
     * @param httpLoggingInterceptor logging interceptor to see calls logs
     * @return a Client OkHttp with custom connect and read timeouts
     */
    private fun getTimeoutedClient(
        context: Context,
        connectionTimeout: Int,
        socketTimeout: Int,
        cacheEnabled: Boolean,
        httpLoggingInterceptor: HttpLoggingInterceptor?, userAgentInterceptor: Interceptor?
    ): OkHttpClient {
        // If the cache cannot be created, the error is logged and the client runs without a cache.
        // A null cache disables HTTP caching.
        val cache = if (cacheEnabled) {
            try {
                val cacheDirectory = File(context.cacheDir.absolutePath, "PlayerHttpCache")
                Cache(cacheDirectory, CACHE_SIZE_DEFAULT.toLong())
            } catch (e: Exception) {
                Log.w(LOG_TAG, "Error when configuring cache for okhttp : ", e)
                null
            }
        } else null

        val builder = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(connectionTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(socketTimeout.toLong(), TimeUnit.MILLISECONDS)
        // Interceptors run in the order they are added. Logging runs before the User-Agent
        // interceptor, so the logged request does not show the header set there.
        httpLoggingInterceptor?.let { builder.addInterceptor(it) }
        userAgentInterceptor?.let { builder.addInterceptor(it) }
        return builder.build()
    }

    private fun getUserAgentInterceptor(context: Context): Interceptor {
        // header() replaces any User-Agent already on the request. The value is read again for
        // every request.
        return Interceptor { chain ->
            val oldRequest = chain.request()
            val newRequest = oldRequest.newBuilder()
                .header(
                    "User-Agent", UserAgentUtils.getUserAgent(context)
                )
                .build()
            chain.proceed(newRequest)
        }
    }
}
