package fr.evdevio.streamingtagkotlin.auth

import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse

/**
 * Opens a measurement session for a serial.
 */
interface Auth {
    /**
     * @param serial Le serial du compteur
     * @param onAuthResponse Callback called once with the response of the auth end point, or a generated one
     */
    fun requestSession(serial: String, onAuthResponse: (authResponse: AuthResponse) -> Unit)
}
