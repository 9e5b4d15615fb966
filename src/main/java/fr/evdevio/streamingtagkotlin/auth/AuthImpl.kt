package fr.evdevio.streamingtagkotlin.auth

import android.net.Uri
import android.util.Log
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.exception.BadAuthResponseFromServer
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import fr.evdevio.streamingtagkotlin.technical.TagRequestQueue

/**
 * @param authUrl Client's auth end point, the library's default one when not given
 */
class AuthImpl(private val authUrl: String = ContextHolder.getString(R.string.defaultAuthUrl)) : Auth {

    companion object {
        const val LOG_TAG = "AUTH_IMPL"
    }

    /**
     * A failed request or an answer that does not parse gives a generated response, so the
     * callback is always called, on the main thread.
     */
    override fun requestSession(serial: String, onAuthResponse: (authResponse: AuthResponse) -> Unit) {
        val uri = Uri.parse(authUrl).buildUpon().appendQueryParameter(HitParamType.SERIAL.value, serial).build()
        Log.d(LOG_TAG, "Request session to URL : $uri")
        val req = StringRequest(
            Request.Method.GET,
            uri.toString(),
            { body ->
                val authResponse = try {
                    AuthResponse(body, null)
                } catch (e: BadAuthResponseFromServer) {
                    Log.e(LOG_TAG, "Bad auth response: $body", e)
                    AuthResponse.generate()
                }
                onAuthResponse(authResponse)
            },
            { error ->
                Log.e(LOG_TAG, "Cannot request session! $error")
                onAuthResponse(AuthResponse.generate())
            })
        TagRequestQueue.addRequest(req)
    }
}
