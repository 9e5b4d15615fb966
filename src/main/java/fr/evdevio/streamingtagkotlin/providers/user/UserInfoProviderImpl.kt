/*
 * A provider whose five core values are copied from its constructor arguments into the base
 * class's properties during construction.
 */
package fr.evdevio.streamingtagkotlin.providers.user

import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType

/**
 * User info provider built from a tagger's configuration.
 */
class UserInfoProviderImpl(
    streamingType: StreamingType,
    serial: String,
    consentType: ConsentType,
    implementation: Implementation,
    streamName: String
) : UserInfoProvider() {

    /**
     * Runs after the base constructor, so these assignments replace whatever initial values the
     * base gave.
     */
    init {
        this.streamingType = streamingType
        this.serial = serial
        this.consentType = consentType
        this.implementation = implementation
        this.streamName = streamName
    }
}
