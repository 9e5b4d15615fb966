package fr.evdevio.streamingtagkotlin.auth.response

/**
 * PROVIDED: parsed from the auth end point's answer. GENERATED: made locally when no answer came.
 */
enum class AuthResponseType {
    PROVIDED,
    GENERATED;
}
