package fr.evdevio.streamingtagkotlin.taggers.builders

import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider

/**
 * Self-typed base of the builders: T is the concrete builder.
 */
abstract class TypedStreamingTaggerBuilder<T : TypedStreamingTaggerBuilder<T>>(
    environmentDataProvider: EnvironmentDataProvider,
    implementation: Implementation,
    streamingType: StreamingType
) : StreamingTaggerBuilder(environmentDataProvider, implementation, streamingType)
