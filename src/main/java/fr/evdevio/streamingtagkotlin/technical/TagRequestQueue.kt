package fr.evdevio.streamingtagkotlin.technical

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/**
 * The one Volley queue of the library, for auth requests and hits.
 */
object TagRequestQueue {

    /**
     * Built as Volley.newRequestQueue builds it on current Android versions (HttpURLConnection);
     * that helper also links Volley's old Apache HttpClient stack, which a plain JVM cannot load.
     */
    private val requestQueue: RequestQueue by lazy {
        RequestQueue(
            DiskBasedCache(File(ContextHolder.context.cacheDir, "streamingtag")),
            BasicNetwork(HurlStack())
        ).apply { start() }
    }

    fun addRequest(request: Request<*>) {
        requestQueue.add(request)
    }
}
