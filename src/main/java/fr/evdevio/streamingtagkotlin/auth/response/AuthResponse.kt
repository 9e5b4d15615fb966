/*
 * Holds an authentication result: access level, collect URIs, a numeric cmsVI, whether it was
 * provided or generated, and a server timestamp offset. Instances come either from parsing a
 * server string in the secondary constructor or from generate(); defaults are read from string
 * resources through ContextHolder when the companion object initialises.
 */
package fr.evdevio.streamingtagkotlin.auth.response

import android.net.Uri
import fr.evdevio.streamingtagkotlin.R
import fr.evdevio.streamingtagkotlin.auth.AuthAccessType
import fr.evdevio.streamingtagkotlin.exception.BadAuthResponseFromServer
import fr.evdevio.streamingtagkotlin.technical.ContextHolder
import fr.evdevio.streamingtagkotlin.technical.serializers.UriSerializer
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextULong
import kotlinx.serialization.Serializable

@Serializable
class AuthResponse() {
	var access: AuthAccessType = AuthAccessType.FULL

	@Serializable(with = UriSerializer::class)
	var collectUri: Uri = DEFAULT_COLLECT_URI

	@Serializable(with = UriSerializer::class)
	var compactCollectUri: Uri = DEFAULT_COMPACT_URI

	var cmsVI: String = ""
		private set

	var responseType: AuthResponseType = AuthResponseType.PROVIDED

	var serverTimestampOffset: Long = 0

	constructor(authString: String, serverTimestampOffset: Long?) : this() {
		val matcher = AUTH_REGEX.toRegex().matchEntire(authString) ?: throw BadAuthResponseFromServer("Bad format input string")
		try {
			val (accessStr, collect, cmsViStr) = matcher.destructured
			// valueOf throws on an unknown access name, which the catch wraps.
			this.access = AuthAccessType.valueOf(accessStr.uppercase(Locale.ROOT))
			this.collectUri = Uri.parse(collect)
			this.cmsVI = cmsViStr
			// A null offset leaves the default 0.
			if (serverTimestampOffset != null) this.serverTimestampOffset = serverTimestampOffset
		}
		catch (e: Exception) {
			throw BadAuthResponseFromServer("Auth response is not valid", e)
		}
	}

	companion object {
		private val DEFAULT_COLLECT_URI: Uri = Uri.parse(ContextHolder.getString(R.string.defaultCollectUrl))
		private val DEFAULT_COMPACT_URI: Uri = Uri.parse(ContextHolder.getString(R.string.defaultCompactUrl))
		/**
		 * The host group is greedy, so a host containing | still matches; cmsVI must be quoted
		 * digits.
		 */
		private const val AUTH_REGEX = "access=([^|]*)\\|host=(.*)\\|cmsVI=\"([0-9]+)\""

		/**
		 * Generate an AuthResponse with full access and a random cmsVI
		 * @return the generated AuthResponse
		 */
		fun generate(): AuthResponse {
			val response = AuthResponse()
			response.responseType = AuthResponseType.GENERATED
			response.access = AuthAccessType.FULL
			// The upper bound is exclusive, so values fall in 1 up to one less than the bound.
			response.cmsVI = Random.nextULong(1uL, 638111881101312000uL).toString()
			return response
		}
	}
}
