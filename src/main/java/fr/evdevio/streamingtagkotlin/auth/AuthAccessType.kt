package fr.evdevio.streamingtagkotlin.auth

/**
 * Access granted by the auth end point. Only FULL lets a session send hits.
 */
enum class AuthAccessType {
    FULL,
    NONE;
}
