/*
 * Returns the enabled A/B tests. After a successful fetch, it serves the set cached in
 * ABTestPrefsUtils for one day. Otherwise it asks the web service, and any failure yields an empty
 * list.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.telrobex.player.util.ABTestPrefsUtils
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.service.abtest.ABTestWebService
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.CharsetDecoder
import kotlin.text.Charsets

@InternalApi
class ABTestRetrieverImpl(
    private val webService: ABTestWebService,
    private val context: Context
) : ABTestRetriever {

    override suspend fun retrieve(): List<String> {
        val lastRequestTime = ABTestPrefsUtils.getLastRequestTime(context)
        // A negative difference, as after the clock moved back, also counts as recent and keeps
        // the cache.
        val isLessThanOneDayAgo = System.currentTimeMillis() - lastRequestTime < MIN_BETWEEN_REQUEST
        if (isLessThanOneDayAgo) {
            val savedABTests = ABTestPrefsUtils.getEnabledABTest(context)
            return savedABTests?.toList() ?: listOf()
        }
        return try {
            val response = webService.getABTest()
            // A null body makes !! throw, and malformed UTF-8 makes the reporting decoder throw;
            // both end in the catch below.
            val buffer = BufferedReader(InputStreamReader(response.body()!!.byteStream(), CHARSET_DECODER))
            val type = object : TypeToken<ArrayList<String>>() {}.type
            val enabledTests: List<String> = buffer.use { Gson().fromJson(it, type) }
            ABTestPrefsUtils.saveEnabledABTest(context, enabledTests.toSet())
            // Saved only after the tests, so a failure before this point leaves the previous
            // request time in place.
            ABTestPrefsUtils.saveRequestTime(context, System.currentTimeMillis())
            enabledTests
        } catch (e: Exception) {
            // The request time is not saved here, so the next call asks the web service again.
            listOf()
        }
    }

    companion object {
        //One day in millis
        private const val MIN_BETWEEN_REQUEST = 24 * 60 * 60 * 1000

        /**
         * As a getter, each read builds a new decoder, since a decoder keeps state between reads.
         */
        private val CHARSET_DECODER: CharsetDecoder get() = Charsets.UTF_8.newDecoder()
    }
}
