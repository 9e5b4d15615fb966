package fr.evdevio.streamingtagkotlin.technical

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The one Volley queue of the library, for auth requests and hits.
 */
object TagRequestQueue {

    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(ContextHolder.context) }

    fun addRequest(request: Request<*>) {
        requestQueue.add(request)
    }
}
