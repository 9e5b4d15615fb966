/*
 * Exception with an optional message and cause, both handed directly to Exception.
 */
package fr.evdevio.streamingtagkotlin.exception

class BadAuthResponseFromServer(message: String? = null, cause: Throwable? = null): Exception(message, cause) {

}
