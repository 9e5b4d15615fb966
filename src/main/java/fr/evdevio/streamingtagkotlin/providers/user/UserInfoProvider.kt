package fr.evdevio.streamingtagkotlin.providers.user

import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import java.util.AbstractMap
import java.util.ArrayList
import java.util.EnumMap

/**
 * Information on the player that will be sent to the service
 *
 */
abstract class UserInfoProvider : Cloneable {
    /**
     * Counter's serial
     */
    lateinit var serial: String

    /**
     * Consent type
     */
    lateinit var consentType: ConsentType

    /**
     * The Streaming type for encoding playback related information
     */
    lateinit var streamingType: StreamingType

    /**
     * Player State callback Function
     *
     * This is the way for the SDK to be notified of a state change
     * for the current stream in the player
     */
    var playerStateCallback: (() -> EventState)? = null

    /**
     * Position callback Function
     *
     * This is the way for the SDK to get the current playing position
     * in the player for the current stream
     */
    var positionCallback: (() -> Int)? = null

    /**
     * Offset callback Function
     *
     * This is the way for the SDK to get the time difference between
     * the measurement time of the current playing position in the player,
     * and the time the current playing position is sent to SDK
     */
    var offsetCallback: (() -> Int)? = null

    /**
     * The Implementation for configuring application-related information.
     */
    lateinit var implementation: Implementation

    /**
     * The Stream Name
     */
    lateinit var streamName: String

    /**
     * The Stream Length
     */
    var streamLength: Int = 0

    /**
     * Map of all custom values
     * This map should contains values keyed as HitParamType
     */
    internal var customerValues: AbstractMap<HitParamType, String> = EnumMap(HitParamType::class.java)

    /**
     * Optional property
     *
     * Client's auth end point
     */
    var authUrl: String? = null

    /**
     * Optional property
     *
     * Fall back collect end point url
     */
    var fallbackCollectUrl: String? = null

    /**
     * Audit levels
     * A list of strings that represent hierarchical levels regarding
     * the property playing
     */
    var multiLevels: MutableList<String> = ArrayList()

    /**
     * Clone a client info
     *
     * @return the duplicated client info
     */
    public override fun clone(): UserInfoProvider {
        // Field values, including callbacks and strings, are copied by reference here.
        val clone = super.clone() as UserInfoProvider
        // super.clone() copies fields shallowly, so the clone gets a fresh EnumMap: custom values
        // put on the clone never reach the original, and the reverse.
        clone.customerValues = EnumMap<HitParamType, String>(HitParamType::class.java).apply {
            putAll(customerValues)
        }
        // The levels list is copied the same way. The strings inside are shared, which is harmless
        // because String is immutable.
        clone.multiLevels = ArrayList(multiLevels)
        return clone
    }

    /**
     * Checks if two client info objects are deeply equal to each other.
     *
     * @param other the other client info object.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using instanceof keeps equals symmetric between
        // different subclasses.
        if (javaClass != other?.javaClass) return false

        other as UserInfoProvider

        // Reading a lateinit property that was never set throws, so equals and hashCode need
        // serial, consentType, streamingType, implementation and streamName to be set.
        if (serial != other.serial) return false
        if (consentType != other.consentType) return false

        if (streamingType != other.streamingType) return false
        // Callbacks are compared through the function objects' own equals. A clone shares the same
        // instances, so it stays equal to its source.
        if (playerStateCallback != other.playerStateCallback) return false
        if (positionCallback != other.positionCallback) return false
        if (offsetCallback != other.offsetCallback) return false
        if (implementation != other.implementation) return false
        if (streamName != other.streamName) return false
        if (streamLength != other.streamLength) return false
        if (customerValues != other.customerValues) return false
        if (authUrl != other.authUrl) return false
        if (fallbackCollectUrl != other.fallbackCollectUrl) return false
        if (multiLevels != other.multiLevels) return false

        return true
    }

    override fun hashCode(): Int {
        // This must use exactly the fields compared in equals, and nullable ones add 0 when null.
        // Add any new field to both methods.
        var result = serial.hashCode()
        result = 31 * result + consentType.hashCode()
        result = 31 * result + streamingType.hashCode()
        result = 31 * result + (playerStateCallback?.hashCode() ?: 0)
        result = 31 * result + (positionCallback?.hashCode() ?: 0)
        result = 31 * result + (offsetCallback?.hashCode() ?: 0)
        result = 31 * result + implementation.hashCode()
        result = 31 * result + streamName.hashCode()
        result = 31 * result + streamLength.hashCode()
        result = 31 * result + customerValues.hashCode()
        result = 31 * result + (authUrl?.hashCode() ?: 0)
        result = 31 * result + (fallbackCollectUrl?.hashCode() ?: 0)
        result = 31 * result + multiLevels.hashCode()
        return result
    }
}
