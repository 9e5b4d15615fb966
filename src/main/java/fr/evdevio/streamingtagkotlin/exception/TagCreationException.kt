/*
 * Exception whose message always gets the "Streaming Tag creation failed : " prefix; the cause may
 * be null.
 */
package fr.evdevio.streamingtagkotlin.exception

class TagCreationException : Exception {

    constructor(message: String): this(message, null)
    constructor(message: String, throwable: Throwable?): super("Streaming Tag creation failed : $message", throwable)
}
