package fr.evdevio.streamingtagkotlin.exception

/**
 * Thrown when a destroyed tagger is used again.
 */
class TaggerDisabledException : Exception("This tagger has been destroyed and cannot be used anymore")
