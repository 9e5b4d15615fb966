// Stand-in for the consent SDK's io.didomi.sdk.exceptions.DidomiNotReadyException (not served by the Maven
// repository here): thrown when the user status is read before the SDK is ready.
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("The consent SDK is not ready")
